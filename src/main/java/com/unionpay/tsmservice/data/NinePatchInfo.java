package com.unionpay.tsmservice.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A nine-patch image for the secure keyboard: the bitmap (may be null) and its nine-patch chunk.
 */
public class NinePatchInfo implements Parcelable {
    public static final Parcelable.Creator<NinePatchInfo> CREATOR = new NinePatchInfoCreator();

    public Bitmap bitmap;
    public byte[] chunk;

    public NinePatchInfo(Parcel parcel) {
        // Bitmap's class loader lets readParcelable rebuild the bitmap. A null bitmap is written
        // as null and read back as null.
        bitmap = parcel.readParcelable(Bitmap.class.getClassLoader());
        // A null chunk is written as null and read back as null.
        chunk = parcel.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bitmap, flags);
        dest.writeByteArray(chunk);
    }
}
