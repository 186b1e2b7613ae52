package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for AppStatus; each parcel is read by AppStatus's own constructor.
 */
final class AppStatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return createAppStatus(parcel);
    }

    public final AppStatus createAppStatus(Parcel parcel) {
        return new AppStatus(parcel);
    }

    /**
     * Returns an array of nulls of the requested length for the Parcel framework to fill.
     */
    public final AppStatus[] newAppStatusArray(int i) {
        return new AppStatus[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return newAppStatusArray(i);
    }
}
