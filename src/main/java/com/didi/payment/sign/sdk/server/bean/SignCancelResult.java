package com.didi.payment.sign.sdk.server.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The sign server's answer to cancelling a channel's sign: the status left (0 not signed).
 */
public class SignCancelResult {
    @SerializedName("errno")
    public int errNo;
    @SerializedName("errmsg")
    public String errMsg;
    /**
     * Read together with errno. 0 means the channel is no longer signed.
     */
    @SerializedName("status")
    public int status;
}
