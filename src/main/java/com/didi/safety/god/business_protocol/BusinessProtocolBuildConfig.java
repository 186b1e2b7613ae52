package com.didi.safety.god.business_protocol;

public final class BusinessProtocolBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.didi.safety.god.business_protocol";
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.didi.safety.god.business_protocol";
  public static final int VERSION_CODE = -1;
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "";
  /**
   * Carries the protocol version on its own, since VERSION_NAME here is empty and VERSION_CODE is
   * -1.
   */
  public static final String SDK_VERSION_NAME = "2.0.8.22.4";
}
