package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An update of the TSM service app: its type, description and download url.
 * Parcelled field by field in the order declared.
 */
public class UpdateInfo implements Parcelable {
    public static final Parcelable.Creator<UpdateInfo> CREATOR = new UpdateInfoCreator();

    public String type;
    public String desc;
    public String downloadUrl;

    /**
     * The type, description and url are read in the order they are written.
     */
    public UpdateInfo(Parcel parcel) {
        type = parcel.readString();
        desc = parcel.readString();
        downloadUrl = parcel.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(desc);
        dest.writeString(downloadUrl);
    }
}
