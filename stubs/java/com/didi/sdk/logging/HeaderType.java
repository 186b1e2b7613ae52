// Stand-in for the logging SDK: the header a logger writes before its lines.
package com.didi.sdk.logging;

public enum HeaderType {
    NONE, SHORT, FULL
}
