package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message from the TSM service: its id, dates, priority and content.
 * Parcelled field by field in the order declared.
 */
public class MessageDetail implements Parcelable {
    public static final Parcelable.Creator<MessageDetail> CREATOR = new MessageDetailCreator();

    public String messageId;
    public String messageDate;
    public String expirationDate;
    public String messagePriority;
    public String content;

    /**
     * Five strings, read in the order they are written. Adding a field means adding it at the same
     * place on both sides.
     */
    public MessageDetail(Parcel parcel) {
        messageId = parcel.readString();
        messageDate = parcel.readString();
        expirationDate = parcel.readString();
        messagePriority = parcel.readString();
        content = parcel.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(messageDate);
        dest.writeString(expirationDate);
        dest.writeString(messagePriority);
        dest.writeString(content);
    }
}
