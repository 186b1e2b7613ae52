package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub that receives progress callbacks from another process and dispatches them to
 * onProgress.
 */
public abstract class TsmProgressCallbackStub extends Binder implements ITsmProgressCallback {
    public TsmProgressCallbackStub() {
        // Registers this object under the descriptor so queryLocalInterface returns it for
        // in-process callers.
        attachInterface(this, "com.unionpay.tsmservice.ITsmProgressCallback");
    }

    public static ITsmProgressCallback getDefaultImpl() {
        return TsmProgressCallbackProxy.sDefaultImpl;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    /**
     * A null binder yields null; a binder from this process is returned directly; a remote binder
     * is wrapped in a proxy.
     */
    public static ITsmProgressCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.unionpay.tsmservice.ITsmProgressCallback");
        // A local interface of another type falls through to the proxy, so the cast below only
        // runs on a matching instance.
        if (queryLocalInterface == null || !(queryLocalInterface instanceof ITsmProgressCallback)) {
            return new TsmProgressCallbackProxy(iBinder);
        }
        return (ITsmProgressCallback) queryLocalInterface;
    }

    /**
     * The default can be set only once: a second call throws, and a null argument returns false
     * without setting anything.
     */
    public static boolean setDefaultImpl(ITsmProgressCallback iTsmProgressCallback) {
        if (TsmProgressCallbackProxy.sDefaultImpl == null) {
            if (iTsmProgressCallback != null) {
                TsmProgressCallbackProxy.sDefaultImpl = iTsmProgressCallback;
                return true;
            }
            return false;
        }
        throw new IllegalStateException("setDefaultImpl() called twice");
    }

    @Override // android.os.Binder
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Code 1 carries a single int. The descriptor is checked before reading, so a mismatched
        // caller fails without reaching onProgress.
        if (i == 1) {
            parcel.enforceInterface("com.unionpay.tsmservice.ITsmProgressCallback");
            onProgress(parcel.readInt());
            parcel2.writeNoException();
            return true;
        } else if (i != INTERFACE_TRANSACTION) {
            return super.onTransact(i, parcel, parcel2, i2);
        } else {
            parcel2.writeString("com.unionpay.tsmservice.ITsmProgressCallback");
            return true;
        }
    }
}
