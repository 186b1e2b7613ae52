/*
 * Builds Amount objects from an Android Parcel through Amount's Parcel constructor and allocates
 * Amount arrays; the untyped Creator methods just forward to the typed ones.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;

final class AmountCreator implements
		android.os.Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return readAmount(parcel);
	}

	public final Amount readAmount(Parcel parcel) {
		return new Amount(parcel);
	}

	public final Amount[] createAmountArray(int size) {
		return new Amount[size];
	}

	@Override
	public final Object[] newArray(int size) {
		return createAmountArray(size);
	}

}
