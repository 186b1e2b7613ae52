/*
 * Parcelable.Creator that rebuilds NinePatchInfo objects by handing the Parcel to NinePatchInfo's
 * Parcel constructor.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createNinePatchInfo(parcel);
    }

    public final NinePatchInfo createNinePatchInfo(Parcel parcel) {
        return new NinePatchInfo(parcel);
    }

    /**
     * Returns a NinePatchInfo array with every element null; a negative size throws
     * NegativeArraySizeException.
     */
    public final NinePatchInfo[] newNinePatchInfoArray(int size) {
        return new NinePatchInfo[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return newNinePatchInfoArray(size);
    }
}
