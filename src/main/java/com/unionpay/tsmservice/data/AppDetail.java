package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A card application on the secure element: its AID, name and version.
 * Parcelled field by field in the order declared.
 */
public class AppDetail implements Parcelable {
    public static final Parcelable.Creator<AppDetail> CREATOR = new AppDetailCreator();

    public String appAid;
    public String appName;
    public String appVersion;

    /**
     * Must read in the same order as writeToParcel. A null string written comes back as null.
     */
    public AppDetail(Parcel parcel) {
        appAid = parcel.readString();
        appName = parcel.readString();
        appVersion = parcel.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appAid);
        dest.writeString(appName);
        dest.writeString(appVersion);
    }
}
