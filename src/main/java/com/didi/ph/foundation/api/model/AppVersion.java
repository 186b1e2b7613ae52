/*
 * Declares a read-only app version given as a name, an integer code and a long timestamp.
 */
package com.didi.ph.foundation.api.model;

public interface AppVersion {

    String getVersionName();

    int getVersionCode();

    long getTimestamp();
}
