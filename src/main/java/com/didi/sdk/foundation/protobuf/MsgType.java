package com.didi.sdk.foundation.protobuf;

/**
 * The typed commands a push message can be sent under.
 */
public enum MsgType {
}
