package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An amount of money: its currency code and its value as text.
 * Parcelled field by field in the order declared.
 */
public class Amount implements Parcelable {
    public static final Parcelable.Creator<Amount> CREATOR = new AmountCreator();

    public String currencyCode;
    public String value;

    /**
     * Reads in the order writeToParcel writes. Reordering either side alone shifts every field.
     */
    public Amount(Parcel parcel) {
        currencyCode = parcel.readString();
        value = parcel.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currencyCode);
        dest.writeString(value);
    }
}
