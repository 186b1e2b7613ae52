package com.peltelin.driver.order_serving.serving.component.passengerinfo.model

import com.didi.sdk.foundation.net.BaseNetResponse
import java.io.Serializable

/**
 * The server's information before an order is cancelled.
 */
class PreCancelInfoResponse : BaseNetResponse() {

    /**
     * Serializable like its nested ReassignInfo, which is put in an Intent for the cancel confirm
     * page.
     */
    class CancelInfo : Serializable {

        /** The reassignment offered for the cancelled order; it travels to the cancel confirm page in an Intent. */
        class ReassignInfo : Serializable
    }
}
