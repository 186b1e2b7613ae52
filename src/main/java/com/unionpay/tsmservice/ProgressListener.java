/*
 * Declares a Binder-facing callback with start, progress and cancel notifications, each of which
 * may throw RemoteException.
 */
package com.unionpay.tsmservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface ProgressListener extends IInterface {
    void onCancel() throws RemoteException;

    void onProgress(int progress) throws RemoteException;

    void onStart() throws RemoteException;
}
