package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * The common head of the POI service's answers: errno 0 is success.
 */
public class HttpResultBase implements Serializable {
    /**
     * Any errno other than 0 is a failure, and errmsg carries the reason.
     */
    public int errno;
    public String errmsg;
}
