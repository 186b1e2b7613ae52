package com.didichuxing.security.eid.bean;

/**
 * Body of the record request: the outcome of reading the card in a session.
 */
public class RecordParam {
    public String token;
    public String sessionId;
    public String reqId;
    /**
     * A primitive, so an unset resultCode is sent as 0.
     */
    public int resultCode;
}
