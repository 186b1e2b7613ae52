package com.didi.sdk.foundation.protobuf;

/**
 * The product a driver's location and map requests are said to come from.
 */
public enum SourceType {
    /**
     * The only constant, so every SourceType value is this one.
     */
    SourceTypeHonghu
}
