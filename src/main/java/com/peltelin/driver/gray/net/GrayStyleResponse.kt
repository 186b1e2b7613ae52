package com.peltelin.driver.gray.net

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The answer of `getIndexGrayStyle`: whether the home page is shown in grey.
 */
class GrayStyleResponse : BaseNetResponse() {
    /**
     * Null when the answer carries no data object.
     */
    var data: Data? = null

    class Data {
        /**
         * False unless the answer sets it.
         */
        var isGrayStyle: Boolean = false
    }
}
