package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the secure element's application list.
 * Parcelled field by field in the order declared.
 */
public class SeAppListItem implements Parcelable {
    public static final Parcelable.Creator<SeAppListItem> CREATOR = new SeAppListItemCreator();

    public String appAid;
    public String appName;
    public String appVersion;

    /**
     * Same field order as writeToParcel. A null name or version comes back as null.
     */
    public SeAppListItem(Parcel parcel) {
        appAid = parcel.readString();
        appName = parcel.readString();
        appVersion = parcel.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appAid);
        dest.writeString(appName);
        dest.writeString(appVersion);
    }
}
