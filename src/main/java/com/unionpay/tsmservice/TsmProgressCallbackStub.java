/*
 * Receives integer progress updates over Android Binder and passes them to the subclass's
 * onProgress. The constructor registers this object under the interface descriptor, asInterface
 * gives callers either that local object or a proxy, and onTransact unpacks parcels sent through
 * such a proxy. A fallback implementation is kept in a static field of the proxy class.
 */
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class TsmProgressCallbackStub extends Binder implements ITsmProgressCallback {
    public TsmProgressCallbackStub() {
        attachInterface(this, "com.unionpay.tsmservice.ITsmProgressCallback");
    }

    public static ITsmProgressCallback getDefaultImpl() {
        return TsmProgressCallbackProxy.sDefaultImpl;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * When the binder lives in this process, the object registered in the constructor is returned
     * directly, so calls skip parceling; otherwise the binder is wrapped in a proxy, and a null
     * binder yields null.
     */
    public static ITsmProgressCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.unionpay.tsmservice.ITsmProgressCallback");
        if (local == null || !(local instanceof ITsmProgressCallback)) {
            return new TsmProgressCallbackProxy(binder);
        }
        return (ITsmProgressCallback) local;
    }

    /**
     * A null impl returns false and stores nothing; once a value is stored, any further call
     * throws, even one passing null.
     */
    public static boolean setDefaultImpl(ITsmProgressCallback impl) {
        if (TsmProgressCallbackProxy.sDefaultImpl == null) {
            if (impl != null) {
                TsmProgressCallbackProxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
        throw new IllegalStateException("setDefaultImpl() called twice");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // enforceInterface rejects parcels written for another descriptor before the single int is
        // read; INTERFACE_TRANSACTION is answered with the descriptor, and every other code goes
        // to Binder.
        if (code == FIRST_CALL_TRANSACTION) {
            data.enforceInterface("com.unionpay.tsmservice.ITsmProgressCallback");
            onProgress(data.readInt());
            reply.writeNoException();
            return true;
        } else if (code != INTERFACE_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        } else {
            reply.writeString("com.unionpay.tsmservice.ITsmProgressCallback");
            return true;
        }
    }
}
