/*
 * Names five integer channel-type codes, with typeDefault at 1. The values are not contiguous and
 * none of them repeat.
 */
package com.didi.payment.sign.sdk.open.constant;

public class OpenSignCodes {
    public static class ChannelType {
        public final static int typeDefault = 1;
        public final static int typeWallet = 24;
        public final static int typeBankCard = 13;
        public final static int typeFaceAuth = 36;
        public final static int typeAgreement = 28;
    }
}
