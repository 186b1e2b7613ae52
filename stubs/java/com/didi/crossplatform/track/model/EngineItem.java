// Stand-in for the cross-platform engine tracking SDK's item (outside code): one engine stage.
package com.didi.crossplatform.track.model;

public class EngineItem {
    public String action;
    public String label;
    public String errorCode;
    public boolean success;
    public long costTime;

    public enum CommonIndicator {
        UPDATE_CONFIG, DOWNLOAD_BUNDLE, UNZIP_BUNDLE
    }
}
