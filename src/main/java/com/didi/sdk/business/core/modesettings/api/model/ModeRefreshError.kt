package com.didi.sdk.business.core.modesettings.api.model

/**
 * This class describes the error enumerations that mode refreshing may meet when refresh mode
 *
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class ModeRefreshError {

    /**
     * Source-retention marker, so only these constants exist at runtime.
     */
    companion object {
        const val NO_LOCATION = 1
        const val HTTP_ERROR = 2
        const val BIZ_ERROR = 3

        /**
         * Any code other than NO_LOCATION, HTTP_ERROR or BIZ_ERROR, including 0 or a negative
         * value, maps to the generic "other error" message.
         */
        fun convertToMsg(errno: Int): String {
            return when (errno) {
                NO_LOCATION -> "未获取到定位信息"
                HTTP_ERROR -> "网络请求异常"
                BIZ_ERROR -> "业务接口异常"
                else -> "其他异常"
            }
        }
    }
}
