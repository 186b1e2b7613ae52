package com.didi.payment.sign.sdk.sign;

/**
 * The end of one sign flow: a SignResultCodes result code and its message.
 */
public class SignFlowResult {
    /**
     * One of the SignResultCodes codes. The message explains it to the caller.
     */
    public int code;
    public String message;
}
