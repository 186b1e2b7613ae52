// Stand-in for the native side of the hummerx KopHttpClient component (outside code); see BaseInvoker.
package com.didi.hummerx.comp;

public class KopHttpClientInvoker extends BaseInvoker {
    public KopHttpClientInvoker() {
        super("KopHttpClient", "post", "download", "upload");
    }
}
