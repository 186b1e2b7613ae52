package com.didichuxing.security.eid.bean;

/**
 * Answer of the guide request: the text that guides the driver through reading the card.
 */
public class GuideResult {
    public int code;
    public String message;
    /**
     * Null when the answer carries no guide key.
     */
    public String guide;
}
