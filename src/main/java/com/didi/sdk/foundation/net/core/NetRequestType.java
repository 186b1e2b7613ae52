package com.didi.sdk.foundation.net.core;

/**
 * The HTTP method of a request.
 */
public enum NetRequestType {
    /**
     * GET is the builder's default. NetService sends anything but POST as GET, with params in the
     * query.
     */
    GET, POST
}
