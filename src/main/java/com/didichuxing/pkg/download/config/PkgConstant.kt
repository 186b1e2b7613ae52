/*
 * Collects compile-time constants for package downloading: log, config, zip and cache names, three
 * update hosts, two API paths, negative error codes and two error string keys.
 */
package com.didichuxing.pkg.download.config

object PkgConstant {

    /**
     * 日志文件名字
     */
    const val LOG_NAME = "pkgdownload"

    /**
     * 配置文件名字
     */
    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"

    /**
     * 聚合zip下载本地文件名字
     */
    const val LOCAL_ZIP_NAME = "pkgs.zip"

    /**
     * Same value as LOG_NAME, so the log name and cache directory share one string.
     */
    const val CACHE_DIR = "pkgdownload"

    /**
     * Spelled with "pkgs", so it does not match CACHE_DIR.
     */
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"

    const val UPDATE_HOST = "https://offline-pkg.example"
    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.intra.example"
    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example"

    const val UPDATE_API_URL = "/pkgs/getUpdates"
    const val DEBUG_API_URL = "/debug"


    /** 错误码 **/
    const val ERROR_HIT_ZIP = -19977
    const val ERROR_IO_ZIP_CODE = -49977
    const val ERROR_MERGE_ZIP_CODE = -9977
    const val ERROR_UNZIP = -39977
    const val ERROR_DELETE_ZIP = -69977

    const val ERROR_HIT_ZIP_NO_EXISTS = -59977
    const val ERROR_HIT_MAGIC_EXCEPTION = -39980
    const val ERROR_SDK_INIT_CODE = -39979

    const val ERROR_HIT_ZIP_NO_LATEST = -39978
    /**
     * Grouped with the error codes and negative like them.
     */
    const val INTERVAL = -29977
    /**
     * The only positive code in this group.
     */
    const val HTTP_ERROR_CODE = 60
    const val ERROR_IO_ZIP = "error_io_zip"
    const val ERROR_MERGE_ZIP = "error_merge_zip"
}
