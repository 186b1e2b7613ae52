package com.didi.payment.sign.sdk.server.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The sign server's answer to a poll or query of a channel's sign status; status 0 is not signed
 * and 1 is signed.
 */
public class SignStatus {
    @SerializedName("errno")
    public int errNo;
    @SerializedName("errmsg")
    public String errMsg;
    /**
     * Names the channel the status is for, since a query is sent without one.
     */
    @SerializedName("channel_id")
    public int channelId;
    @SerializedName("status")
    public int status;
}
