package com.didi.tools.performance;

/**
 * 编译配置信息字段
 */
public final class BuildConfig {
  public static final boolean debug = false;
  public static final String packageName = "com.didi.tools.performance";
  /**
   * Field from build type: release
   */
  public static final String buildType = "release";
  public static final String versionName = "1.0";
  public static final int versionCode = 1;
}
