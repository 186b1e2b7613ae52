/*
 * Compile-time constants describing this module's build: package name and an equal deprecated
 * legacy name, version code 1, version name 1.0.6, an empty flavor, the release build type and
 * debug set to false.
 */
package com.didichuxing.security.model.carface;

/**
 * All fields are static final constants, so Java inlines their values into code that reads them at
 * compile time.
 */
public final class CarfaceBuildConfig {

    /**
     * "com.didichuxing.security.model.carface"
     */
    public static final String appPackageName = "com.didichuxing.security.model.carface";

    /**
     * "com.didichuxing.security.model.carface"
     */
    @Deprecated
    public static final String legacyPackageName = "com.didichuxing.security.model.carface";

    /**
     * 1
     */
    public static final int versionCode = 1;

    /**
     * ""
     */
    public static final String flavor = "";

    /**
     * "release"
     */
    public static final String buildType = "release";

    /**
     * false
     */
    public static final boolean debug = false;

    /**
     * "1.0.6"
     */
    public static final String versionName = "1.0.6";
}
