package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The answer of dOrderBoom: the order boom chart, one bar for each time range.
 */
class PrivilegeChartResponse : BaseNetResponse() {
    var data: PrivilegeChartData? = null

    class PrivilegeChartData {
        var title: String? = null
        var bars: List<ChartBar>? = null
    }

    /**
     * One bar: its label, its height (0 to 100), and the date and range whose privileges it stands for.
     */
    class ChartBar {
        var label: String? = null
        /**
         * Bar height on a 0 to 100 scale; it stays 0 when the field is absent.
         */
        var value: Int = 0
        /**
         * Together with boomRange, names the privileges this bar stands for.
         */
        var boomDate: String? = null
        var boomRange: String? = null
    }
}
