package com.didi.payment.sign.sdk.server.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The sign server's answer to binding a channel: the sign status it reached (0 not signed, 1
 * signed) and, while the wallet app must still confirm, the url that opens it.
 */
public class SignResult {
    @SerializedName("errno")
    public int errNo;
    @SerializedName("errmsg")
    public String errMsg;
    @SerializedName("status")
    public int status;
    /**
     * Opened so the wallet app can confirm. After that the sign status is polled until it reads 1.
     */
    @SerializedName("sign_url")
    public String signUrl;
}
