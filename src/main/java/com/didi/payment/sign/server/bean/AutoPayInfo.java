package com.didi.payment.sign.server.bean;

/**
 * The channel that pays automatically once signed.
 */
public class AutoPayInfo {
    /**
     * The payment channel that is charged automatically once the sign is done.
     */
    public int channelId;
    public String name;
}
