package com.unionpay.tsmservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calls a progress callback that lives in another process: onProgress is sent as transaction 1.
 * When the remote side does not know the transaction, the default implementation, if one is set,
 * gets the call instead.
 */
class TsmProgressCallbackProxy implements ITsmProgressCallback {
    static ITsmProgressCallback sDefaultImpl;

    private final IBinder remote;

    TsmProgressCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onProgress(int progress) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // This token must match the one the remote side checks, or the call is rejected.
            data.writeInterfaceToken("com.unionpay.tsmservice.ITsmProgressCallback");
            data.writeInt(progress);
            // Flag 0 makes the call wait for the reply, which lets readException rethrow an
            // exception raised on the remote side.
            if (!remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0) && sDefaultImpl != null) {
                sDefaultImpl.onProgress(progress);
                return;
            }
            reply.readException();
        } finally {
            // Both parcels go back to the pool even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }
}
