/*
 * Declares the push-messaging operations a service exposes, annotated with @Api. They cover
 * registering and removing receivers, listeners, callbacks and DPush/TPush clients, controlling
 * the connection lifecycle, and sending payloads under a command. Most setters have a remove
 * counterpart taking the same type, though setReceiver pairs with unregisterReceiver instead. The
 * interface itself fixes no call order or shared state.
 */
package com.didi.sdk.business.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.DPushClient;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TPushClient;
import com.didichuxing.foundation.service.annotation.Api;
import com.squareup.wire.Message;

import java.math.BigInteger;

@Api
public interface MessageApi {

    void setReceiver(BroadcastReceiver receiver);

    void setListener(DmcDiPushListener<?> listener);

    void setCallback(OnStartPushListener listener);

    void setCommonListener(CommonDiPushListener listener);

    void setDpushClient(DPushClient client);

    void setTpushClient(TPushClient tPushClient);

    void setEnabled(boolean enabled);

    void connect();

    void disconnect();

    void reset();

    boolean isConnected();

    void start();

    void stop();

    void flush();

    String getSetting(Context context, String name);

    /**
     * The four send variants differ only in payload form: BinaryMsg, Wire Message, raw bytes, or a
     * MsgType in place of the int command. All four return a BigInteger.
     */
    BigInteger send(int command, BinaryMsg msg);

    BigInteger sendMessage(int command, Message msg);

    BigInteger sendBytes(int command, byte[] bytes);

    BigInteger sendTyped(MsgType type, Message msg);

    void unregisterReceiver(BroadcastReceiver receiver);

    void sendBroadcast(Intent intent);

    void removeListener(DmcDiPushListener<?> listener);

    void removeCallback(OnStartPushListener listener);

    /**
     * Takes the same PushConfig type that getConnection returns, and has no matching setter here.
     */
    void removeSession(PushConfig session);

    void removeDpushClient(DPushClient client);

    void removeCommonListener(CommonDiPushListener listener);

    void removeTpushClient(TPushClient tPushClient);

    void subscribe(String topic);

    void setLogging(boolean logging);

    void pause();

    void resume();

    boolean isRunning();

    void clearCache();

    boolean isAuthorized();

    void refresh();

    PushConfig getConnection();

    /**
     * Interface fields are implicitly public static final, so these codes are compile-time
     * constants usable in switch statements. CODE_NONE is zero.
     */
    interface Command {

        int CODE_NONE = 0x0000;

        int CODE_HELLO = 0x0001;

        int CODE_HEARTBEAT = 0x0002;

        int CODE_RETRY = 0x0003;

        int CODE_ACK = 0x0004;

        int CODE_DEVICE_INFO = 0x000d;

        int CODE_RESUME = 0x0016;

        int CODE_PAUSE = 0x0023;

        int CODE_CLOSE = 0x0036;

        int CODE_REGISTER = 0x07d0;

        int CODE_SEND = 0x07d1;

        int CODE_BROADCAST = 0x07d2;

        int CODE_CONFIG = 0x006f;

        int CODE_SHUTDOWN = 0x0072;

        int CODE_SUBSCRIBE = 0x012d;
        int CODE_ROUTE_UPDATE = 0x012f;

        int CODE_QUERY = 0x00ca;

        int CODE_LOGIN_REQUEST = 0x0802;

        int CODE_LOGIN_RESPONSE = 0x0803;

        int CODE_STATUS = 0x080c;

        int CODE_PUSH_ACK = 0x0819;

        int CODE_SYNC_REQUEST = 0x0816;

        /**
         * All codes are distinct but listed out of numeric order. For example, CODE_PUSH_ACK
         * (0x0819) falls between CODE_CHANNEL_DATA (0x0818) and CODE_CHANNEL_CLOSE (0x081a), so
         * scan every entry for clashes before adding one.
         */
        int CODE_CHANNEL_OPEN = 0x0817;
        int CODE_CHANNEL_DATA = 0x0818;
        int CODE_CHANNEL_CLOSE = 0x081a;
        int CODE_CHANNEL_ACK = 0x081b;
        int CODE_PULL_REQUEST = 0x081c;
        int CODE_NOTIFY = 0x0829;
    }
}
