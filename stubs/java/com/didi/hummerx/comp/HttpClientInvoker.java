// Stand-in for the native side of the hummerx HttpClient component (outside code); see BaseInvoker.
package com.didi.hummerx.comp;

public class HttpClientInvoker extends BaseInvoker {
    public HttpClientInvoker() {
        super("HttpClient", "get", "post", "download", "upload");
    }
}
