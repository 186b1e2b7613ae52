/*
 * Lets Android rebuild SeAppListItem objects from a Parcel and allocate SeAppListItem arrays;
 * createFromParcel and newArray meet the untyped Creator interface by delegating to the typed
 * methods.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;

final class SeAppListItemCreator implements
		android.os.Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return readSeAppListItem(parcel);
	}

	public final SeAppListItem readSeAppListItem(Parcel parcel) {
		return new SeAppListItem(parcel);
	}

	public final SeAppListItem[] createSeAppListItemArray(int size) {
		return new SeAppListItem[size];
	}

	@Override
	public final Object[] newArray(int size) {
		return createSeAppListItemArray(size);
	}

}
