package com.didi.sdk.foundation.net;

/**
 * The common part of every backend answer: errno 0 is success, errmsg says why not.
 */
public class BaseNetResponse {

    /**
     * 0 on success. NetService sets -1 when the answer did not come and -2 when it could not be
     * read.
     */
    public int errno;

    public String errmsg;

    public BaseNetResponse() {
    }

    public BaseNetResponse(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }

    @Override
    public String toString() {
        return "BaseNetResponse{errno=" + errno + ", errmsg=" + errmsg + "}";
    }
}
