/*
 * Compile-time constants for this build: a release build type with debug and logging turned off,
 * plus its version and package name.
 */
package com.didi.map.sug;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.96.004";
    public static final String FLAVOR = "";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.didi.map.sug";
    public static final boolean LOG_ENABLED = false;
}
