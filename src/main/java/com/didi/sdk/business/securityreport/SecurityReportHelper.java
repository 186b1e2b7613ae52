/*
 * Wraps SecurityWrapper in static methods. init starts the SDK in COM or UNCOM mode and then
 * registers a callback that supplies the current user's uid, phone and ticket. Each order or
 * charge method reports one fixed event name together with the tid it receives, and start, report,
 * recordTouch and getSecurityInfo pass their arguments straight through. Only init catches
 * exceptions, and nothing is stored here except constant strings.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.business.api.UserInfoProvider;
import com.didi.security.wireless.adapter.SecurityWrapper;
import com.didi.security.wireless.adapter.SecurityUserCallback;

public class SecurityReportHelper {
    private static final String TAG = "SecurityReportHelper -> ";

    /**
     * Event names passed to SecurityWrapper.reportEvent, one per order or charge action; the SDK
     * receives these exact strings.
     */
    private static final String EVENT_GRAB_ORDER_JOIN = "event_grab_order_join";
    private static final String EVENT_GRAB_ORDER = "event_grab_order";
    private static final String EVENT_REFUSE_ORDER = "event_refuse_order";
    private static final String EVENT_SPEED_ORDER = "event_speed_order";
    private static final String EVENT_START_CHARGE = "event_start_charge";
    private static final String EVENT_STOP_CHARGE = "event_stop_charge";

    /**
     * init security SDK
     * @param isComMode if true, use COM mode, or else use UNCOM mode
     */
    public static void init(Application app, boolean isComMode) {
        try {
            SecurityWrapper.init(app, isComMode ?
                    SecurityWrapper.uMode.COM : SecurityWrapper.uMode.UNCOM);

            // Registered only after init succeeds; each getter reads UserInfoProvider at the
            // moment it is asked, so a later change of user shows up without registering again.
            SecurityWrapper.setUserCallback(app, new SecurityUserCallback() {
                @Override
                public void onInit(int errno) {

                }

                @Override
                public String getUid() {
                    return UserInfoProvider.getInstance().getUid();
                }

                @Override
                public String getPhone() {
                    return UserInfoProvider.getInstance().getPhone();
                }

                @Override
                public String getTicket() {
                    return UserInfoProvider.getInstance().getTicket();
                }
            });
        }  catch (Exception e) {
            // If init throws, the callback is never registered; either failure is logged and
            // swallowed, so the caller continues without an error.
            BusinessLogger.getInstance().error(TAG, "Initialize security SDK error", e);
        }
    }

    /**
     * 加入订单
     */
    public static void joinOrder(String tid) {
        // Unlike init, event reports have no try block, so an exception from SecurityWrapper
        // reaches the caller.
        SecurityWrapper.reportEvent(EVENT_GRAB_ORDER_JOIN, tid);
    }

    /**
     * 抢订单
     */
    public static void grabOrder(String tid) {
        SecurityWrapper.reportEvent(EVENT_GRAB_ORDER, tid);
    }

    /**
     * 拒单
     */
    public static void refuseOrder(String tid) {
        SecurityWrapper.reportEvent(EVENT_REFUSE_ORDER, tid);
    }

    /**
     * 加速单
     */
    public static void speedOrder(String tid) {
        SecurityWrapper.reportEvent(EVENT_SPEED_ORDER, tid);
    }

    /**
     * 开始充电
     */
    public static void startCharge(String tid) {
        SecurityWrapper.reportEvent(EVENT_START_CHARGE, tid);
    }

    /**
     * 停止充电
     */
    public static void stopCharge(String tid) {
        SecurityWrapper.reportEvent(EVENT_STOP_CHARGE, tid);
    }

    public static void start() {
        SecurityWrapper.start();
    }

    public static void report(String sid) {
        SecurityWrapper.report(sid);
    }

    /**
     * @param event motion event
     */
    public static void recordTouch(MotionEvent event) {
        SecurityWrapper.recordTouch(event);
    }

    public static String getSecurityInfo(String sid) {
        // Returns whatever SecurityWrapper produces for sid, unchanged.
        return SecurityWrapper.getSecurityInfo(sid);
    }
}
