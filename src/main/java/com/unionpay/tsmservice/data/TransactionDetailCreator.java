/*
 * Parcelable.Creator that rebuilds TransactionDetail objects by handing the Parcel to
 * TransactionDetail's Parcel constructor, keeping the typed array for newArray.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createTransactionDetail(parcel);
    }

    public final TransactionDetail createTransactionDetail(Parcel parcel) {
        return new TransactionDetail(parcel);
    }

    /**
     * Returns a TransactionDetail array with every element null; a negative size throws
     * NegativeArraySizeException.
     */
    public final TransactionDetail[] newTransactionDetailArray(int size) {
        return new TransactionDetail[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return newTransactionDetailArray(size);
    }
}
