package com.didi.safety.god;

public final class SdkBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.didi.safety.god";
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.didi.safety.god";
  public static final int VERSION_CODE = 1;
  public static final String FLAVOR = "didi";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "5.1.49.41";
  /**
   * Mirrors VERSION_NAME, so both always report the same SDK version string.
   */
  public static final String SDK_VERSION_NAME = VERSION_NAME;
}
