package com.kf.universal.base.http.model;

/**
 * A failed universal-pay request: the server's errno and message, or -1 when the request did not
 * get an answer that could be read.
 */
public class Error {
    public final int errno;
    public final String errmsg;

    public Error(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }
}
