// Stand-in for the risk SDKs' base library: the interceptor that signs their requests for the gateway. The
// RPC stand-in sends requests as they are, so it adds nothing.
package com.didichuxing.dfbasesdk.http;

public class BizAccessInterceptor {
}
