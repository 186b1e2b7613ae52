// Stand-in for the cross-platform engine tracking SDK's model (outside code): who is tracked.
package com.didi.crossplatform.track.model;

public class TrackModel {
    public String engine;
    public String appId;
    public String nativeVersion;
}
