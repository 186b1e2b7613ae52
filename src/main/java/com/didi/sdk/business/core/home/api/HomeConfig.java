/*
 * Holds fixed build values for the home API module: application id, product code, release build
 * type, flavor names and version.
 */
package com.didi.sdk.business.core.home.api;

public final class HomeConfig {
  public static final String APPLICATION_ID = "com.didi.sdk.business.core.home.api";

  public static final boolean DEBUG = false;

  public static final String PRODUCT_CODE = "hh";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR_ARM_ALL = "armAll";

  public static final String FLAVOR_KF = "kf";

  public static final String FLAVOR_KF_ARM_ALL = "kfArmAll";

  /**
   * The alias holds the same value as FLAVOR_KF, "kf".
   */
  public static final String FLAVOR_KF_ALIAS = "kf";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";
}
