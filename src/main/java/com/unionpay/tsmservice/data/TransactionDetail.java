package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One transaction of a card: id, type, date, amount, currency and merchant.
 * Parcelled field by field in the order declared.
 */
public class TransactionDetail implements Parcelable {
    public static final Parcelable.Creator<TransactionDetail> CREATOR = new TransactionDetailCreator();

    public String transId;
    public String transType;
    public String transDate;
    public String amount;
    public String currencyCode;
    public String merchantName;

    /**
     * The amount and currency stay text here. Reading must follow the written order exactly, or
     * every later field shifts.
     */
    public TransactionDetail(Parcel parcel) {
        transId = parcel.readString();
        transType = parcel.readString();
        transDate = parcel.readString();
        amount = parcel.readString();
        currencyCode = parcel.readString();
        merchantName = parcel.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transId);
        dest.writeString(transType);
        dest.writeString(transDate);
        dest.writeString(amount);
        dest.writeString(currencyCode);
        dest.writeString(merchantName);
    }
}
