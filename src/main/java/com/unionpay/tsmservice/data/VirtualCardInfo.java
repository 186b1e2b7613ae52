package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A virtual card: its pan id, device pan, card type and issuer.
 * Parcelled field by field in the order declared.
 */
public class VirtualCardInfo implements Parcelable {
    public static final Parcelable.Creator<VirtualCardInfo> CREATOR = new VirtualCardInfoCreator();

    public String panId;
    public String dpan;
    public String cardType;
    public String issuerName;

    /**
     * The pan id, device pan, card type and issuer are read in the written order. Swapping two
     * lines on one side alone swaps those values.
     */
    public VirtualCardInfo(Parcel parcel) {
        panId = parcel.readString();
        dpan = parcel.readString();
        cardType = parcel.readString();
        issuerName = parcel.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(panId);
        dest.writeString(dpan);
        dest.writeString(cardType);
        dest.writeString(issuerName);
    }
}
