package com.didi.thirdpartylogin;

public final class BuildConfig {
  public static final String applicationId = "com.didi.thirdpartylogin";
  @Deprecated
  public static final String legacyApplicationId = "com.didi.thirdpartylogin";
  public static final int versionCode = 1;
  public static final String flavor = "";
  public static final String buildType = "release";
  public static final boolean debug = false;
  public static final String versionName = "1.0";
}
