package com.didi.ph.foundation.build;

public final class BuildConfig {
  public static final boolean debug = false;
  // Fields from build type: release
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final String applicationId = "com.didi.ph.foundation.sdk";
  public static final String versionName = "1.0";
  public static final int versionCode = 1;
}
