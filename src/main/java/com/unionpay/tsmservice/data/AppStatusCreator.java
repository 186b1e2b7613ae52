/*
 * Parcelable.Creator that rebuilds AppStatus objects by handing the Parcel to AppStatus's Parcel
 * constructor.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createAppStatus(parcel);
    }

    public final AppStatus createAppStatus(Parcel parcel) {
        return new AppStatus(parcel);
    }

    /**
     * Returns an AppStatus array with every element null; a negative size throws
     * NegativeArraySizeException.
     */
    public final AppStatus[] newAppStatusArray(int size) {
        return new AppStatus[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return newAppStatusArray(size);
    }
}
