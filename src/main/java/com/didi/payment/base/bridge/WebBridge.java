/*
 * Singleton forwarding send and listen to a BridgeDelegate fetched once from ServiceLocator; with
 * no delegate, both calls do nothing.
 */
package com.didi.payment.base.bridge;

import android.content.Context;

import com.didi.payment.base.util.ServiceLocator;

public class WebBridge  {

    private BridgeDelegate delegate;

    private WebBridge() {
        // Looked up only once, on the first getInstance, so a delegate registered later is never
        // seen here.
        delegate = ServiceLocator.getInstance().getService(BridgeDelegate.class);
    }

    public static WebBridge getInstance(){
        return InstanceHolder.instance;
    }

    public void send(Context context, String tag, BridgeCallback callback) {
        if (delegate != null) delegate.send(context,tag,callback);
    }

    public void listen(BridgeCallback callback){
        if (delegate != null) delegate.listen(callback);
    }

    private static class InstanceHolder{
        private static final WebBridge instance = new WebBridge();
    }
}
