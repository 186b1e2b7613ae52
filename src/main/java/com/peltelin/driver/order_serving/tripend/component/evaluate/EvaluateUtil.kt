/*
 * Maps an option state to a 0 or 1 flag and passes it to OrderServing.Omega.setOmegaState.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.peltelin.driver.order_serving.OrderServing

class EvaluateUtil {

    companion object {
        // 选项状态为 1 时上报 1，其余上报 0
        @JvmStatic
        fun handleDriverOmega(optionState: Int) {
            // For example, 1 gives 1, while 3, 0 or 2 all give 0, so the branch for 3 matches the
            // default.
            val state = if (optionState == 3) {
                0
            } else if (optionState == 1) {
                1
            } else {
                0
            }
            OrderServing.Omega.setOmegaState(state)
        }
    }


}
