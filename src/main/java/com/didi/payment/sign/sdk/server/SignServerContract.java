package com.didi.payment.sign.sdk.server;

import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;

/**
 * The sign server's calls: bind a payment channel for password-free pay, cancel it, poll its
 * status while the wallet app confirms, and query the current status.
 */
public interface SignServerContract {
    /**
     * Results come only through the callback. A status of 1 in the result means the channel is
     * signed.
     */
    void bindChannel(int channelId, int bindType, String appId, String url, String params,
                     RpcService.RpcCallback<SignResult> callback);

    void cancelSign(int channelId, int actionType, RpcService.RpcCallback<SignCancelResult> callback);

    void pollSignStatus(int channelId, int pollingTimes, int actionType,
                        RpcService.RpcCallback<SignStatus> callback);

    /**
     * No channel id is passed, so the channel is read from the channel_id of the answer.
     */
    void querySignStatus(RpcService.RpcCallback<SignStatus> callback);
}
