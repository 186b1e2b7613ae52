/*
 * Parcelable.Creator that rebuilds MessageDetail objects by handing the Parcel to MessageDetail's
 * Parcel constructor.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createMessageDetail(parcel);
    }

    public final MessageDetail createMessageDetail(Parcel parcel) {
        return new MessageDetail(parcel);
    }

    /**
     * Returns a MessageDetail array with every element null; a negative size throws
     * NegativeArraySizeException.
     */
    public final MessageDetail[] newMessageDetailArray(int size) {
        return new MessageDetail[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return newMessageDetailArray(size);
    }
}
