// Stand-in for the TSM wallet app's service binder (a device-side host, not rebuilt): a client
// hands it the binder of its progress callback, and it reports an operation's progress to that
// callback across the binder, as transaction 1, the way the wallet app does.
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

public class TsmServiceBinder extends Binder {
    /**
     * Reports each step's percentage, in order, to the callback behind the given binder.
     */
    public void runOperation(IBinder progressCallback, int... steps) throws RemoteException {
        ITsmProgressCallback callback = new TsmProgressCallbackProxy(progressCallback);
        for (int step : steps) {
            callback.onProgress(step);
        }
    }
}
