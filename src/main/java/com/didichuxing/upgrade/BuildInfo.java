/*
 * Build constants for the upgrade library: a release build with no flavor, version 1 ("1.0"),
 * debug off, and a library version string.
 */
package com.didichuxing.upgrade;

public final class BuildInfo {
    public static final String APPLICATION_ID = "com.didichuxing.upgrade";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_VERSION = "2.2.32-androidx";
}
