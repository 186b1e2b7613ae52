package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.TrackManager

/**
 * The order-serving module.
 */
object OrderServing {

    /** The module's tracking events. */
    object Omega {

        /** The stopover card shown at 200 m. */
        @JvmStatic
        fun onStopoverArrived(orderId: String?) {
            // The event id ends in _sw for the card being shown.
            track("hh_arrive_stopover_point_sw", orderId)
        }

        /** The driver confirmed the stopover. */
        @JvmStatic
        fun onStopoverRequest(orderId: String?) {
            // The event id ends in _ck for the driver's confirmation.
            track("hh_arrive_stopover_point_ck", orderId)
        }

        /** The state of the driver's evaluation option at the trip's end (1 chosen, 0 not). */
        @JvmStatic
        fun setOmegaState(state: Int) {
            TrackManager.getInstance().trackEvent("hh_trip_end_evaluate_state", mapOf("state" to state))
        }

        private fun track(eventId: String, orderId: String?) {
            // A null order id is sent as an empty string, so the order_id key is always present.
            TrackManager.getInstance().trackEvent(eventId, mapOf("order_id" to orderId.orEmpty()))
        }
    }
}
