/*
 * Compile-time constants for the omega API module's build: its application id, release build type,
 * debug disabled, version 1 named "1.0", and the flavor names.
 */
package com.didi.sdk.business.omega.api;

public final class OmegaConfig {
  public static final String APPLICATION_ID = "com.didi.sdk.business.omega.api";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  /**
   * Equals FLAVOR_KF, so a comparison of FLAVOR with FLAVOR_KF holds, while comparisons with
   * armAll, hh or kfArmAll fail.
   */
  public static final String FLAVOR = "kf";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR_KF = "kf";
  public static final String FLAVOR_ARM_ALL = "armAll";
  public static final String FLAVOR_HH = "hh";
  public static final String FLAVOR_KF_ARM_ALL = "kfArmAll";
}
