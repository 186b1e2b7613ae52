/*
 * Declares a generic hook that takes a Request with one header name and value and returns a
 * Request of the same type V.
 */
package com.didi.ph.foundation.api.model;

import com.didichuxing.kop.request.Request;

public interface RequestDecorator {

    /**
     * 注入特殊Request
     */
    <V> Request<V> withHeader(Request<V> request, String headerName, String headerValue);

}
