/*
 * Counts retries against a limit that an Apollo toggle sets at run time. Callers call retry after
 * each failed attempt, check needRetry before trying again, and call retryFinish to reset the
 * count.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.ToggleService
import com.didichuxing.apollo.sdk.ApolloToggle

/**
 * 接口重试管理类
 */
class ReqRetryManager(apolloName: String, retryTimesApolloKey: String) {

    companion object {

        /**
         * 不需要重试时，重试次数
         */
        private const val NO_RETRY_MAX_COUNT = 0

        /**
         * 默认重试次数为 5 次
         */
        private const val DEFAULT_RETRY_MAX_COUNT = 5
    }

    /**
     * 当前重试次数
     */
    @Volatile
    private var currentRetryCount = 0

    /**
     * 最大重试次数
     */
    @Volatile
    private var retryMaxCount = 0

    /**
     * 初始化
     *
     * @param apolloName          获取对应Apollo开关
     * @param retryTimesApolloKey 通过开关状态获取对应次数
     */
    init {
        // Until this listener first fires, retryMaxCount stays 0, so needRetry returns false.
        ToggleServiceProvider.getInstance().addToggleListener(apolloName, object : ToggleService.ToggleListener {
            override fun onToggleChanged(toggle: ApolloToggle) {
                if (toggle.allow()) {
                    // Takes the configured count, or 5 by default; with a limit of 3, needRetry is
                    // true after zero, one or two retry calls.
                    retryMaxCount = toggle.getConfig().getInt(retryTimesApolloKey, DEFAULT_RETRY_MAX_COUNT)
                } else {
                    // A closed toggle sets the limit to 0, so no retry is allowed.
                    retryMaxCount = NO_RETRY_MAX_COUNT
                }
            }
        });
    }

    /**
     * 统计重试次数
     */
    fun retry() {
        currentRetryCount++
    }

    /**
     * 判断是否需要重试
     */
    fun needRetry(): Boolean {
        return (currentRetryCount < retryMaxCount)
    }

    /**
     * 重试结束，重置重试次数
     */
    fun retryFinish() {
        // Without this reset, the count carries over to the next request and cuts its retries
        // short.
        currentRetryCount = 0
    }

}
