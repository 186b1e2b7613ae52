/*
 * Build constants for com.didi.casper.core: a release build with the DEBUG flag off.
 */
package com.didi.casper.core;

public final class CasperBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.casper.core";
  public static final String BUILD_TYPE = "release";
}
