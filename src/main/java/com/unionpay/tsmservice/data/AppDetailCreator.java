/*
 * Parcelable.Creator that rebuilds AppDetail objects by handing the Parcel to AppDetail's Parcel
 * constructor.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppDetailCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createAppDetail(parcel);
    }

    public final AppDetail createAppDetail(Parcel parcel) {
        return new AppDetail(parcel);
    }

    /**
     * Returns an AppDetail array with every element null; a negative size throws
     * NegativeArraySizeException.
     */
    public final AppDetail[] newAppDetailArray(int size) {
        return new AppDetail[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return newAppDetailArray(size);
    }
}
