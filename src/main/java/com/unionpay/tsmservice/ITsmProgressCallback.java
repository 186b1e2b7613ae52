package com.unionpay.tsmservice;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The progress callback that the TSM service calls across processes, with the percentage done.
 */
public interface ITsmProgressCallback extends IInterface {
    /**
     * The call crosses a process boundary, so a dead remote side shows up as a RemoteException.
     */
    void onProgress(int progress) throws RemoteException;
}
