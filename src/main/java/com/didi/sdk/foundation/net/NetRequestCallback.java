package com.didi.sdk.foundation.net;

/**
 * The answer to a request, read as T (the callback's type argument; a String callback gets the raw body), on the
 * request's thread. id is the request's path. An answer that came back but is not read as T, or did not come, is an
 * error with a BaseNetResponse saying why.
 */
public interface NetRequestCallback<T> {

    /**
     * id is the request's path, empty when none was set. response is null when a non-String
     * callback gets an empty body.
     */
    void onReceiveResponse(String id, T response);

    void onReceiveError(String id, BaseNetResponse response);
}
