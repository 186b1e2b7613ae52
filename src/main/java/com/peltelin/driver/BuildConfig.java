package com.peltelin.driver;

/**
 * Automatic generated class, Do not modify!
 */
public final class BuildConfig {

    public static final String applicationId = "com.peltelin.driver";
    public static final String buildType = "release";
    public static final String versionName = "1.24.10";
    public static final int versionCode = 367;

    public static final boolean debug = false;

}
