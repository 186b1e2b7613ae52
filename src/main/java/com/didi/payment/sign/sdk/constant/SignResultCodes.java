/*
 * Holds integer result codes for the signing flow: 0 for success, and larger values for sign,
 * verification and risk-control failures.
 */
package com.didi.payment.sign.sdk.constant;

public class SignResultCodes {
    public static class ResultCode {
        public final static int successCode = 0;
        public final static int signFailedCode = 101;
        public final static int verifyFailedCode = 10006;
        public final static int riskControlCode = 10608;
    }
}
