package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A card application as the secure element holds it: AID, secure element id and status.
 * Parcelled field by field in the order declared.
 */
public class SeAppDetail implements Parcelable {
    public static final Parcelable.Creator<SeAppDetail> CREATOR = new SeAppDetailCreator();

    public String appAid;
    public String seId;
    public String status;

    /**
     * Reads the AID, then the secure element id, then the status, in the order they are written.
     */
    public SeAppDetail(Parcel parcel) {
        appAid = parcel.readString();
        seId = parcel.readString();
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
        dest.writeString(seId);
        dest.writeString(status);
    }
}
