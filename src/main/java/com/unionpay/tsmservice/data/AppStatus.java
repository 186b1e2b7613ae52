package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The status of one card application, by its AID.
 * Parcelled field by field in the order declared.
 */
public class AppStatus implements Parcelable {
    public static final Parcelable.Creator<AppStatus> CREATOR = new AppStatusCreator();

    public String appAid;
    public String status;

    /**
     * Field order must match writeToParcel; if one side is swapped alone, the AID and the status
     * are read into each other.
     */
    public AppStatus(Parcel parcel) {
        appAid = parcel.readString();
        status = parcel.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appAid);
        dest.writeString(status);
    }
}
