/*
 * Lets Android rebuild VirtualCardInfo objects from a Parcel and allocate VirtualCardInfo arrays
 * whose slots start as null; createFromParcel and newArray meet the untyped Creator interface by
 * delegating to the typed methods.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;

final class VirtualCardInfoCreator implements
		android.os.Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return readVirtualCardInfo(parcel);
	}

	public final VirtualCardInfo readVirtualCardInfo(Parcel parcel) {
		return new VirtualCardInfo(parcel);
	}

	public final VirtualCardInfo[] createVirtualCardInfoArray(int size) {
		return new VirtualCardInfo[size];
	}

	@Override
	public final Object[] newArray(int size) {
		return createVirtualCardInfoArray(size);
	}

}
