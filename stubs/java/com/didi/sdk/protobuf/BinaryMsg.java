// Stand-in for the push SDK's raw binary message type: nothing in the app builds or reads one.
package com.didi.sdk.protobuf;

public final class BinaryMsg {
}
