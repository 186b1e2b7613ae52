/*
 * Lets Android rebuild UpdateInfo objects from a Parcel and allocate UpdateInfo arrays;
 * createFromParcel and newArray meet the untyped Creator interface by delegating to the typed
 * methods.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;

final class UpdateInfoCreator implements
		android.os.Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return readUpdateInfo(parcel);
	}

	public final UpdateInfo readUpdateInfo(Parcel parcel) {
		return new UpdateInfo(parcel);
	}

	public final UpdateInfo[] createUpdateInfoArray(int size) {
		return new UpdateInfo[size];
	}

	@Override
	public final Object[] newArray(int size) {
		return createUpdateInfoArray(size);
	}

}
