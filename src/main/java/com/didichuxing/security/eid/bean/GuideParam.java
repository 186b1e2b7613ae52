package com.didichuxing.security.eid.bean;

/**
 * Body of the guide request, for the session the first request gave.
 */
public class GuideParam {
    /**
     * Set both; sessionId ties this request to its session.
     */
    public String token;
    public String sessionId;
}
