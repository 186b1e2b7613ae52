package com.didi.payment.sign.server.bean;

/**
 * The sign state of one payment channel as the sign page shows it.
 */
public class SignInfo {
    /**
     * One instance per channel; the channel id tells them apart.
     */
    public int channelId;
    public int status;
    public String name;
}
