package com.didichuxing.security.eid.bean;

/**
 * Body of the session-id request: the driver's token and the business the eID check is for.
 */
public class EidSessionIdParam {
    /**
     * Public and mutable: set both before the request is built.
     */
    public String token;
    public String bizCode;
}
