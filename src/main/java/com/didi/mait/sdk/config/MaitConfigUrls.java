/*
 * Holds the fixed hosts, paths and file-name patterns for package configuration, and assembles
 * description-file addresses from them. The getters that take env return constants whatever env
 * is. getConfigUrl picks a name pattern by type and fills it with the package name and a version
 * suffix.
 */
package com.didi.mait.sdk.config;

import android.text.TextUtils;

/**
 * 分包配置地址拼接工具
 */
public class MaitConfigUrls {
    public static final String MODULE_PREFIX = "mait";

    public static final String MODE_LAZY = "lazy";
    public static final String MODE_NORMAL = "normal";

    public static final String ENV_PREVIEW = "preview";

    public static final String MODULE_NAME = "mait";

    public static final String PACKAGES_PATH = "packages";
    public static final String PACKAGES_DIR = PACKAGES_PATH;
    public static final String CONFIG_FILE_NAME = "config.json";
    public static final String SUCCESS_MARKER_SUFFIX = ".SUCCESS";

    public static final String CONFIG_BASE_URL = "https://s3-storage.example/mait/config/";
    public static final String CONFIG_BASE_URL_FALLBACK = "https://s3-storage.example/mait/config/";

    public static final String STAR_HOST = "https://star.example";
    public static final String STAR_HOST_FALLBACK = "https://star.example";

    public static final String UPLOAD_URL = STAR_HOST + "/upload/getPublicUrls.node";

    public static final String CONFIG_NAME_FORMAT = "mait_%s_android%s.json";

    // 稳定版本
    public static final String STABLE_CONFIG_NAME_FORMAT = "mait_%s_android%s_stable.json";

    // 预览版本
    public static final String PREVIEW_CONFIG_NAME_FORMAT = "mait_%s_preview.json";

    public static final String PUBLIC_URLS_ENDPOINT = "https://star.example/upload/getPublicUrls.node";

    public static String getStarHost(int env) {
        return STAR_HOST;
    }

    public static String getPackagesDir(int env) {
        return PACKAGES_DIR;
    }

    public static String getUploadUrl(int env) {
        return UPLOAD_URL;
    }

    /**
     * 获取分包组件的描述文件地址
     *
     * @param packageName 分包名字
     * @param version     应用内的分包版本version
     * @param type        2：稳定版；3：预览版；其他：普通版
     * @param env         未使用
     */
    public static String getConfigUrl(String packageName, String version,
                                      int type, int env) {
        // An empty version drops the suffix entirely, and any other version gets an underscore in
        // front. So version 1.2 for package foo gives mait_foo_android_1.2.json, and no version
        // gives mait_foo_android.json.
        if (TextUtils.isEmpty(version)) {
            version = "";
        } else {
            version = "_" + version;
        }
        switch (type) {
            case 2:
                // Type 2 with package foo and version 1.2 yields the base URL plus
                // mait_foo_android_1.2_stable.json.
                return String.format(CONFIG_BASE_URL + STABLE_CONFIG_NAME_FORMAT, packageName, version);
            case 3:
                // The preview pattern has only one placeholder, so the version is left out of the
                // name: mait_foo_preview.json.
                return String.format(CONFIG_BASE_URL +  PREVIEW_CONFIG_NAME_FORMAT, packageName);
        }
        return String.format(CONFIG_BASE_URL + CONFIG_NAME_FORMAT, packageName, version);
    }
}
