/*
 * Holds only string keys, split into nested interfaces for action names and parameter names.
 * Callers refer to them as ServingKeys.ServingActionKeys.X or ServingKeys.ServingParamKeys.X.
 */
package com.didi.sdk.business.api.serving.order;

public interface ServingConstants {

    interface ServingKeys {
        interface ServingActionKeys{
            String ACTION_STATUS_CHANGED = "action_order_status_changed";
            String ACTION_FINISH_SUCCESS = "action_order_finish_success";
            String ACTION_STATUS_ERROR = "action_order_status_error";
            String ACTION_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            /**
             * The value says "canceled", while the passenger action says "cancel", so match the
             * exact string.
             */
            String ACTION_CANCEL_BY_DRIVER = "action_order_canceled_by_driver";
            String ACTION_SERVING_FINISHED = "action_order_serving_activity_finished";
            /**
             * Unlike the other actions, this value is upper case and lacks the action_order
             * prefix, so a prefix match would miss it.
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
        }

        interface ServingParamKeys{
            String PARAM_DATA = "params_data";
            String PARAM_ORDER_STATE = "o_state";
            String PARAM_TRAVEL_ID = "params_travel_id";
            String PARAM_PAY_STATUS = "params_pay_status";
            String PARAM_OID = "params_oid";
            /**
             * The value is camel case, unlike its snake_case neighbours, and must be spelled
             * exactly.
             */
            String PARAM_PRE_FINISHED = "isOrderPreFinished";
            String PARAM_PRODUCT_ID = "im_product_id";
            String PARAM_BUSINESS_ID = "order_business_id";
            String PARAM_PASSENGER_ID = "order_passenger_id";
        }
    }

}
