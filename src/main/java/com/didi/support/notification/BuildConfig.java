package com.didi.support.notification;

public final class BuildConfig {
    public static final String applicationId = "com.didi.support.notification";
    public static final String buildType = "release";
    public static final String versionName = "1.0";
    public static final int versionCode = 1;
    public static final String flavor = "";
    public static final boolean debug = false;
}
