/*
 * Declares what the host must supply for package downloading: application, token, city id,
 * environment, update host, poll interval, HTTP adapter and logger. Token, city, host, interval
 * and adapter are nullable, so an implementation may leave them unset.
 */
package com.didichuxing.pkg.download.config

import android.app.Application

import com.didichuxing.foundation.common.annotation.Keep
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

@Keep
interface PkgDownloadProvider {


    /**
     * application
     */
    fun getApplication(): Application

    /**
     * token
     */
    fun getToken(): String?

    /**
     * 城市 id
     */
    fun getCityId(): String?

    /**
     * 环境
     */
    fun getXenv(): String

    /**
     * 服务请求连接
     */
    fun getUpdateHost(): String?


    /**
     * 心跳时间
     */
    fun pollInterval(): Int?

    /**
     * 网络适配器
     */
    fun getHttpAdapter(): IHttpAdapter?

    /**
     * 日志
     */
    fun getLogger(): Logger
}
