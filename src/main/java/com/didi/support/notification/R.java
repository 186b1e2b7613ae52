package com.didi.support.notification;

public final class R {

    private R() {
    }

    public static final class string {

        /**
         * 业务通知类型
         */
        public static final int support_notification_business = 2131823312;

        /**
         * 前台服务通知类型
         */
        public static final int support_notification_foreground_service = 2131823313;

        /**
         * 新消息、推送通知类型
         */
        public static final int support_notification_new_message = 2131823314;

        /**
         * 其它通知类型
         */
        public static final int support_notification_other = 2131823315;

        /**
         * 升级包下载通知类型
         */
        public static final int support_notification_upgrade_download = 2131823316;

        private string() {
        }

    }

}
