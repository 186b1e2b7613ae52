package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for TransactionDetail; each parcel is read by TransactionDetail's own
 * constructor.
 */
final class TransactionDetailCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return createTransactionDetail(parcel);
    }

    public final TransactionDetail createTransactionDetail(Parcel parcel) {
        return new TransactionDetail(parcel);
    }

    /**
     * Returns an array of nulls of the requested length for the Parcel framework to fill.
     */
    public final TransactionDetail[] newTransactionDetailArray(int i) {
        return new TransactionDetail[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return newTransactionDetailArray(i);
    }
}
