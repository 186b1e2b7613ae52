/*
 * Build constants for com.didi.common: a release build with DEBUG set to false.
 */
package com.didi.common;

public final class CommonBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.common";
  public static final String BUILD_TYPE = "release";
}
