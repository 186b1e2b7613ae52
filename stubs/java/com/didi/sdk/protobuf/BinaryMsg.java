// Stand-in for the push protocol's binary message, the type MessageApi's send takes.
package com.didi.sdk.protobuf;

public class BinaryMsg {
}
