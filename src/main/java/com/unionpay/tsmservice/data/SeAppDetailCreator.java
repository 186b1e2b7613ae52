package com.unionpay.tsmservice.data;

import android.os.Parcel;

/**
 * Lets Android rebuild SeAppDetail objects from a Parcel and allocate SeAppDetail arrays;
 * createFromParcel and newArray meet the untyped Creator interface by delegating to the typed
 * methods.
 */
final class SeAppDetailCreator implements
		android.os.Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return readSeAppDetail(parcel);
	}

	public final SeAppDetail readSeAppDetail(Parcel parcel) {
		return new SeAppDetail(parcel);
	}

	public final SeAppDetail[] createSeAppDetailArray(int size) {
		return new SeAppDetail[size];
	}

	@Override
	public final Object[] newArray(int size) {
		return createSeAppDetailArray(size);
	}

}
