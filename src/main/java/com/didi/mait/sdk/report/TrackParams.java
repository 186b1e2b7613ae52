/*
 * Builds statistics payloads for SDK stages (init, local and remote install, remote download,
 * current config, module download, cancel and install, and resource load) and posts them as JSON
 * to a stats endpoint. Every report method fills an attrs map, turns it into a JSON string with
 * toJson, stores that string under attrs in the map from buildCommonParams, and passes the result
 * to send. send prepares URL, headers and body on the calling thread, then queues the POST on the
 * shared single-thread SENDER executor. The flavor argument flows into getHostUrl, getStatUrl and
 * getTrackerName.
 */
package com.didi.mait.sdk.report;

import android.text.TextUtils;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.sdk.business.api.RequestEnvService;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TrackParams {

    /**
     * Value sent in the referer header by buildHeaders, through getHostUrl.
     */
    public static final String HOST_URL = "https://stats.example";
    public static final String HOST = "https://stats.example";

    private static final String SDK_EVENT_NAME = "tech_mait_sdk";
    /**
     * Sent as the package name field pn of every payload, through getTrackerName.
     */
    public static final String TRACKER_NAME = "mait_tracker";
    /**
     * Short field names of the outer payload, filled by buildCommonParams; the names that follow
     * are mostly fields of the nested attrs JSON.
     */
    private static final String KEY_EVENT = "e";
    private static final String KEY_PACKAGE_NAME = "pn";
    private static final String KEY_USER_AGENT = "ua";
    private static final String KEY_OS_TYPE = "ot";
    /** 宿主版本 */
    private static final String KEY_NATIVE_VERSION = "native_version";
    /** 离线包版本 */
    private static final String KEY_STATIC_VERSION = "static_version";
    /** 离线包模块id和模块列表 */
    private static final String KEY_MODULE_ID = "module_id";
    private static final String KEY_MODULE_VERSION = "module_version";
    private static final String KEY_MODULES = "modules";
    /** 接入app标识 */
    private static final String KEY_APP_ID = "app_id";
    /**
     * KEY_STATUS goes inside attrs, while KEY_URL and KEY_ATTRS are written to the outer payload.
     */
    private static final String KEY_STATUS = "status";
    private static final String KEY_URL = "url";
    private static final String KEY_ATTRS = "attrs";
    /** 初始化 */
    private static final String EVENT_INIT = "tech_mait_sdk_init";
    /** 本地静态资源安装或升级 */
    private static final String EVENT_LOCAL_INSTALL = "tech_mait_sdk_local_install";
    /** 远程配置的静态离线包下载 */
    private static final String EVENT_REMOTE_DOWNLOAD = "tech_mait_sdk_remote_download";
    /** 远程配置的静态资源安装 */
    private static final String EVENT_REMOTE_INSTALL = "tech_mait_sdk_remote_install";
    /** 当前静态资源 */
    private static final String EVENT_CUR_CONFIG = "tech_mait_sdk_cur_config";
    /** 模块下载 */
    private static final String EVENT_MODULE_DOWNLOAD = "tech_mait_sdk_module_download";
    private static final String EVENT_MODULE_CANCEL_INSTALL = "tech_mait_sdk_module_cancel_install";
    /** 模块安装 */
    private static final String EVENT_MODULE_INSTALL = "tech_mait_sdk_module_install";
    /** 资源加载 */
    private static final String EVENT_LOAD = "tech_mait_sdk_load";


    /**
     * Status values written by the methods that derive status themselves: 0 for success or a
     * present config, -1 otherwise.
     */
    private static final int NO_ERROR = 0;
    private static final int FAILED_STATUS = -1;

    private static final String GOLDEN_STAT_URL = "https://stats.example/golden/stat";

    public static final String TRACKER_KEY = "mait_tracker";

    /**
     * Target of every post, passed through RequestEnvService.resolve in send before use.
     */
    private static final String STAT_URL = "https://stats.example/golden/stat";

    /**
     * One daemon worker named mait-stat runs every post, so posts go out one at a time in
     * submission order and never block the caller; being a daemon it does not keep the process
     * alive, so posts still queued at exit are not sent.
     */
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "mait-stat");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Returns HOST_URL whatever flavor is passed, so every flavor gets the same referer.
     */
    private static String getHostUrl(int flavor) {
        return HOST_URL;
    }

    /**
     * Likewise returns STAT_URL for every flavor.
     */
    private static String getStatUrl(int flavor) {
        return STAT_URL;
    }

    /**
     * Likewise returns TRACKER_NAME for every flavor.
     */
    private static String getTrackerName(int flavor) {
        return TRACKER_NAME;
    }

    /**
     * Serializes with a new Gson per call; if Gson throws, the exception is dropped and the
     * initial empty string is returned, so the caller sends an empty attrs value or body rather
     * than failing.
     */
    private static String toJson(Object object) {
        String result = "";
        try {
            result = new Gson().toJson(object);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 构建打点请求headers
     */
    private static Map<String, String> buildHeaders(int flavor) {
        // A new map per send, so headers set for one post never leak into another.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // The referer is the stats host picked by the flavor passed in.
        headers.put("referer", getHostUrl(flavor));
        return headers;
    }

    /**
     * 构建打点公共参数
     *
     * @param eventName 自定义event的name字段，用以区分不同的打点类型
     */
    private static Map<String, Object> buildCommonParams(String eventName, int flavor) {
        // Fresh map per event; callers add attrs, and reportLoad also url, before sending.
        Map<String, Object> commonParams = new HashMap<>();
        commonParams.put(KEY_PACKAGE_NAME, getTrackerName(flavor));
        // Mait.userAgent is read when the event is built, so each event carries the user agent
        // current at report time.
        commonParams.put(KEY_USER_AGENT, Mait.userAgent);
        commonParams.put(KEY_OS_TYPE, "android");
        commonParams.put(KEY_EVENT, eventName);
        return commonParams;
    }

    /**
     * 发送打点: posts the payload as JSON to the stat url, off the calling thread; a failed post is dropped.
     */
    private static void send(Map<String, Object> params, int flavor) {
        // The URL is resolved on the calling thread, so the address a queued post uses is fixed
        // when the event is reported.
        String url = RequestEnvService.getInstance().resolve(getStatUrl(flavor));
        Map<String, String> headers = buildHeaders(flavor);
        // Encoding params to UTF-8 bytes here fixes the body at call time, so later changes to the
        // params map cannot reach the request.
        byte[] body = toJson(params).getBytes(StandardCharsets.UTF_8);
        SENDER.execute(() -> {
            try {
                // Each post opens a new connection on the worker thread.
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                // try-with-resources closes the output stream even if write throws; the
                // IOException then reaches the outer catch.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                // Reading the response code makes the request complete; the code itself is
                // discarded, so an error status is treated the same as success.
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                // the stat is lost
            }
        });
    }

    /**
     * Joins modules as id:version pairs separated by commas; for ids 3 and 5 with versions 1.2 and
     * 2.0 the loop builds 3:1.2,5:2.0, and the trailing comma is then cut to give 3:1.2,5:2.0.
     */
    public static String formatModules(BundleConfig config) {
        String modules = "";
        // A null config, a null module list or an empty list all yield the empty string.
        if (config != null && config.modules != null) {
            for (BundleConfig.Module module : config.modules) {
                // A null version is appended as the text null by string concatenation.
                modules += String.valueOf(module.id) + ":" + module.version + ",";
            }
        }
        // Only a non-empty result has a trailing comma, so the substring is skipped when nothing
        // was appended.
        return TextUtils.isEmpty(modules) ? modules : modules.substring(0, modules.length() - 1);
    }

    /**
     * 构建独立的init打点
     *
     * @param appVersion 宿主版本名
     */
    public static void reportInit(String appId, String appVersion, int status, int flavor) {
        // Only app_id and native_version go into the init attrs.
        Map<String, String> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, appVersion);
        // attrs is serialized to a JSON string before being stored, so the outer body carries it
        // as an escaped string, e.g. "attrs":"{\"app_id\":\"x\"}", not as a nested object.
        String attrsStr = toJson(attrs);
        Map<String, Object> params = buildCommonParams(EVENT_INIT, flavor);
        params.put(KEY_ATTRS, attrsStr);
        send(params, flavor);
    }

    /**
     * 本地静态资源安装或升级
     *
     * @param appId 接入方标识
     * @param nativeVersion 宿主版本
     * @param assetsConfig 本地静态离线包配置信息
     * @param cacheConfig 本地缓存静态离线包配置信息
     * @param status 状态码，-100和-101时不处理
     */
    public static void reportLocalInstall(String appId, String nativeVersion,
                                          BundleConfig assetsConfig, BundleConfig cacheConfig,
                                          int status, int errorCode, int flavor) {
        // Statuses -100 and -101 end the call with nothing built or sent.
        if (status == -100 || status == -101) {
            return;
        }
        // The cache config takes precedence over the assets config; with both null the static
        // version is empty.
        BundleConfig config = cacheConfig != null ? cacheConfig : assetsConfig;
        String staticVersion = config != null ? config.version : "";
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        attrs.put(KEY_STATUS, status);
        String attrsStr = toJson(attrs);

        Map<String, Object> params = buildCommonParams(EVENT_LOCAL_INSTALL, flavor);
        params.put(KEY_ATTRS, attrsStr);
        send(params, flavor);
    }

    /**
     * 远程静态资源下载
     *
     * @param appId 接入方标识
     * @param nativeVersion 宿主版本
     * @param config 更新的静态离线包配置信息
     * @param errorCode 错误码
     */
    public static void reportRemoteDownload(String appId, String nativeVersion,
                                            BundleConfig config, int errorCode, int flavor) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, config != null ? config.version : "");
        attrs.put(KEY_MODULES, formatModules(config));
        // Status is derived from the config alone: 0 when one is given, -1 when it is null.
        attrs.put(KEY_STATUS, config != null ? NO_ERROR : FAILED_STATUS);
        String attrsStr = toJson(attrs);
        Map<String, Object> params = buildCommonParams(EVENT_REMOTE_DOWNLOAD, flavor);
        params.put(KEY_ATTRS, attrsStr);
        send(params, flavor);
    }

    /**
     * 远程静态离线包安装
     *
     * @param appId 接入方标识
     * @param nativeVersion 宿主版本
     * @param assetsConfig 本地静态离线包配置信息
     * @param cacheConfig 更新的静态离线包配置信息
     * @param status 状态码，-121时不处理
     * @param errorCode 错误码
     */
    public static void reportRemoteInstall(String appId, String nativeVersion,
                                           BundleConfig assetsConfig, BundleConfig cacheConfig,
                                           int status, int errorCode, int flavor) {
        // Status -121 ends the call with nothing built or sent.
        if (status == -121) {
            return;
        }
        BundleConfig config = cacheConfig != null ? cacheConfig : assetsConfig;
        String staticVersion = config != null ? config.version : "";
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        // Modules come from the same chosen config as the static version, so both describe one
        // bundle.
        attrs.put(KEY_MODULES, formatModules(config));
        // The caller's status is written unchanged.
        attrs.put(KEY_STATUS, status);
        String attrsStr = toJson(attrs);

        Map<String, Object> params = buildCommonParams(EVENT_REMOTE_INSTALL, flavor);
        params.put(KEY_ATTRS, attrsStr);
        send(params, flavor);
    }

    /**
     * 报备当前生效的静态离线配置
     *
     * @param appId 接入方标识
     * @param nativeVersion 宿主版本
     * @param config 当前应用的静态离线包配置
     * @param errorCode 错误码，暂时无用
     */
    public static void reportCurConfig(String appId, String nativeVersion,
                                       BundleConfig config, int errorCode, int flavor) {
        // Only app id, native version and the config's version are reported; a null config gives
        // an empty version.
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, config != null ? config.version : "");
        String attrsStr = toJson(attrs);
        Map<String, Object> params = buildCommonParams(EVENT_CUR_CONFIG, flavor);
        params.put(KEY_ATTRS, attrsStr);
        send(params, flavor);
    }

    /**
     * 单个资源模块下载
     *
     * @param appId 接入方标识
     * @param nativeVersion 宿主版本
     * @param staticVersion 静态资源版本
     * @param module 更新的静态离线包模块
     * @param isSuccess 下载成功或失败
     * @param errorCode 错误码
     */
    public static void reportModuleDownload(String appId, String nativeVersion, String staticVersion,
        BundleConfig.Module module, boolean isSuccess, int errorCode, int flavor) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        // A null module is reported with id 0 and an empty version rather than failing.
        attrs.put(KEY_MODULE_ID, module != null ? module.id : 0L);
        attrs.put(KEY_MODULE_VERSION, module != null ? module.version : "");
        // The boolean outcome is mapped to 0 for success and -1 for failure.
        attrs.put(KEY_STATUS, isSuccess ? NO_ERROR : FAILED_STATUS);
        String attrsStr = toJson(attrs);
        Map<String, Object> params = buildCommonParams(EVENT_MODULE_DOWNLOAD, flavor);
        params.put(KEY_ATTRS, attrsStr);
        send(params, flavor);
    }

    /**
     * 单个资源模块取消本次安装
     *
     * @param appId 接入方标识
     * @param nativeVersion 宿主版本
     * @param config 更新的静态离线包配置信息
     * @param module 当前应用的静态离线包模块
     * @param errorCode 错误码
     */
    public static void reportModuleCancelInstall(String appId, String nativeVersion,
                                                 BundleConfig config, BundleConfig.Module module,
                                                 int errorCode, int flavor) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, config != null ? config.version : "");
        // Same null-module fallback as the download and install reports: id 0 and an empty
        // version; no status is set for a cancel.
        attrs.put(KEY_MODULE_ID, module != null ? module.id : 0L);
        attrs.put(KEY_MODULE_VERSION, module != null ? module.version : "");
        String attrsStr = toJson(attrs);
        Map<String, Object> params = buildCommonParams(EVENT_MODULE_CANCEL_INSTALL, flavor);
        params.put(KEY_ATTRS, attrsStr);
        send(params, flavor);
    }

    /**
     * 单个资源模块安装
     *
     * @param appId 接入方标识
     * @param nativeVersion 宿主版本
     * @param config 更新的静态离线包配置信息
     * @param module 当前应用的静态离线包模块
     * @param isSuccess 安装状态
     * @param errorCode 错误码
     */
    public static void reportModuleInstall(String appId, String nativeVersion,
                                           BundleConfig config, BundleConfig.Module module,
                                           int isSuccess, int errorCode, int flavor) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, config != null ? config.version : "");
        attrs.put(KEY_MODULE_ID, module != null ? module.id : 0L);
        attrs.put(KEY_MODULE_VERSION, module != null ? module.version : "");
        // Here the int argument is written as the status unchanged, unlike reportModuleDownload,
        // which maps a boolean to 0 or -1.
        attrs.put(KEY_STATUS, isSuccess);
        String attrsStr = toJson(attrs);
        Map<String, Object> params = buildCommonParams(EVENT_MODULE_INSTALL, flavor);
        params.put(KEY_ATTRS, attrsStr);
        send(params, flavor);
    }

    /**
     * 资源加载
     *
     * @param appId 接入方标识
     * @param nativeVersion 宿主版本
     * @param config 当前应用的静态离线包配置
     * @param url 请求资源的url
     * @param module 当前应用的静态离线包模块
     */
    public static void reportLoad(String appId, String nativeVersion,
                                  BundleConfig config, String url,
                                  BundleConfig.Module module, int isSuccess,
                                  int flavor) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, config != null ? config.version : "");
        attrs.put(KEY_MODULE_ID, module != null ? module.id : 0L);
        attrs.put(KEY_MODULE_VERSION, module != null ? module.version : "");
        // Without a module resolved for the url the status is -1; with one, the int argument is
        // written as-is.
        attrs.put(KEY_STATUS, module != null ? isSuccess : FAILED_STATUS);
        String attrsStr = toJson(attrs);
        Map<String, Object> params = buildCommonParams(EVENT_LOAD, flavor);
        // The url goes into the outer payload next to attrs, not inside the attrs JSON.
        params.put(KEY_URL, url);
        params.put(KEY_ATTRS, attrsStr);
        send(params, flavor);
    }

}
