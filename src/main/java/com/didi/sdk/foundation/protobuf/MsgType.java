package com.didi.sdk.foundation.protobuf;

/**
 * The types of push messages sent by type rather than by command code; the tree names none.
 */
public enum MsgType {
}
