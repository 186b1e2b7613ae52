package com.didichuxing.security.eid.bean;

/**
 * Answer of the session-id request.
 */
public class SessionIdResult {
    public int code;
    public String message;
    /**
     * Null when the answer has no sessionId; code then stays 0.
     */
    public String sessionId;
}
