package xcrash.config;

public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "xcrash.lib";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
