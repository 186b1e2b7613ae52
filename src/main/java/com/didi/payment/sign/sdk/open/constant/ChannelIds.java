/*
 * Defines five numeric payment-channel ids and a check that tells whether a given id is one of
 * them.
 */
package com.didi.payment.sign.sdk.open.constant;

public class ChannelIds {

    public static final int alipayChannel = 134;
    public static final int wechatSignChannel = 133;
    public static final int qqChannel = 183;
    public static final int wechatChannel = 194;
    public static final int netbankChannel = 408;

    /**
     * Returns true only for the five ids above, so 194 passes while 100 or a negative id returns
     * false.
     */
    public static boolean isSupportedChannel(int channelId){
        if (alipayChannel == channelId ||
                wechatSignChannel == channelId ||
                qqChannel == channelId ||
                netbankChannel == channelId ||
                wechatChannel == channelId){
            return true;
        }
        return false;
    }
}
