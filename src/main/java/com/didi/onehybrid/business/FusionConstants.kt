/*
 * Gathers shared top-level constants: header names and values, broadcast and event keys, error
 * codes, size limits, numeric codes and a script template. Each is a const val, so it can appear
 * in annotations and in when branches.
 */
package com.didi.onehybrid.business

const val HYBRID_DIR = "fusioncache"
const val FUSION_HEADER_SOURCE_CACHE = "cache"
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"

const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
const val FUSION_HEADER_KEY = "fusion_source"

/**
 * 150 * 1024 * 1024 is 157,286,400, which fits in Int range and is then stored as a Long.
 */
const val MAX_DIR_LEN: Long = 150 * 1024 * 1024
const val MAX_SIZE_MULTIPLIER: Float = 0.1f

const val ENTRY_BODY = 1
const val ENTRY_COUNT = 2

const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 1

/**
 * HTTP, DISK, OFFLINE, ACTIVE and SYSTEM take 1 to 5 with no repeats, but ACTIVE and ENTRY_BODY
 * are both 1, so a bare Int does not show its group.
 */
const val HTTP = 4

const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023
const val DISK = 2

const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"
const val FUSION_URL_SENSITIVE_KRY = "param_key"
const val FUSION_URL_SENSITIVE_VALUE = "param_value"

const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"

const val SYSTEM = 5

const val FUSION_UA = "FusionKit/2.0.0"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
const val TRACE_ID_LENGTH = 11

const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"

const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"

const val WEB_DELEGATE = "webDelegate"
const val WHITE_CHECKER = "whiteChecker"
const val WEB_ASSEMBLER = "webAssembler"

const val FUSION_OFFLINE_DEF_EVENT = "0"
/**
 * These codes are strings, so they compare as text, not as numbers.
 */
const val ERROR_CODE_NO_MODULE = "401"
const val ERROR_CODE_NO_INTERFACE = "402"
const val ERROR_CODE_CALLBACK = "403"
const val ERROR_CODE_INVALID_ARGUMENTS = "400"

const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"

const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"

const val ACTIVE = 1
const val OFFLINE = 3
const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"

const val VERSION = 202206

const val FUSION_HEADER_SOURCE_NET = "net"
/**
 * Any value multiplied by this comes to 0, where MAX_SIZE_MULTIPLIER keeps a tenth.
 */
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER: Float = 0.0f

const val ENTRY_METADATA = 0

const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"
/**
 * Eight %s slots are filled in order: the load time goes in bare as a JavaScript value, and the
 * other seven go inside single quotes as strings. Each run replaces window.FKMetrics with a new
 * object.
 */
const val UPLOAD_JS =
    "javascript:(function () { \n" +
            "                             window.FKMetrics={}; \n" +
            "                              window.FKMetrics.webviewLoadTime = %s;\n" +
            "                               window.FKMetrics.behavior_id='%s'; \n" +
            "                               window.FKMetrics.launch_state='%s'; \n" +
            "                               window.FKMetrics.net_state='%s'; \n" +
            "                               window.FKMetrics.brand='%s'; \n" +
            "                               window.FKMetrics.async_load='%s'; \n" +
            "                               window.FKMetrics.login_state='%s'; \n" +
            "                               window.FKMetrics.prior_start_web='%s'; \n" +
            "                              })();"
