/*
 * Rebuilds UpdateInfo objects for the Parcelable framework by passing the Parcel to UpdateInfo's
 * Parcel constructor, and allocates UpdateInfo arrays of the requested size.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator<UpdateInfo> {
    UpdateInfoCreator() {
    }

    @Override
    public UpdateInfo createFromParcel(Parcel parcel) {
        return new UpdateInfo(parcel);
    }

    @Override
    public UpdateInfo[] newArray(int size) {
        return new UpdateInfo[size];
    }
}
