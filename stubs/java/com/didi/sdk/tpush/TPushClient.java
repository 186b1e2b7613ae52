// Stand-in for the second push channel's client; the app's push runs over DPushClient.
package com.didi.sdk.tpush;

public final class TPushClient {
}
