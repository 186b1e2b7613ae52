/*
 * String keys naming serial-view actions and their intent parameters.
 */
package com.didi.sdk.business.core.broadorder.api.serial;

import com.didi.sdk.business.api.AppInfoService;

public class SerialKeys {
    /**
     * Not a compile-time constant: it is built from the app's package name when the class
     * initialises.
     */
    public static final String STRIVE_SUCCESS_ACTION =
            AppInfoService.getInstance().getPackageName() + ".action_strive_success";

    public static final String VIEW_ACTION = "action_serial_view_show";
    public static final String RECEIVED_VIEW_ACTION = "action_serial_received_view_show";
    public static final String BROAD_ORDER_PARAM = "param_serial_broad_order";
    public static final String STRIVE_OID_PARAM = "param_serial_strive_oid";
}
