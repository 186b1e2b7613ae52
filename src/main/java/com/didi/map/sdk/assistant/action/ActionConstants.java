/*
 * Groups the string codes for template actions into four nested holders: basic events, navigation
 * actions, suggestion interactions and traffic-report interactions. Each value is its constant's
 * name in lower case, so upper-casing a raw action string gives the matching constant name. The
 * classes hold only static final literals and no behaviour.
 */
package com.didi.map.sdk.assistant.action;

/*
* 模板中action常量
* */
public class ActionConstants {

    /**
     * 基础的模板事件
     */
    public static class EventConstants {
        /**
         * These are compile-time constants, so Java inlines each literal into every class that
         * reads it; changing a value means recompiling all users, and the strings must stay
         * distinct so that equality checks or string switches can tell them apart.
         */
        public static final String POP_OPT_CONFIRM = "pop_opt_confirm";//"确定"弹框
        public static final String POP_OPT_CANCEL = "pop_opt_cancel";//"取消"弹框
        public static final String EXCEPTION = "exception";//异常
        /**
         * Kept separate from EXCEPTION, so a match on one string never catches the other; the
         * network case needs its own check.
         */
        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";//异常-网络不可用
        public static final String IGNORE = "ignore";//空事件
        public static final String MAP_SCALE_CHANGE = "map_scale_change";//地图比例尺变化
        public static final String VOLUME_CHANGE = "volume_change";//音量变化
        public static final String SHOW_NAVI_LINE = "show_navi_line";//车身位置变化
        public static final String TELEVI_CHANGE = "televi_change";//地图大小变化
        public static final String BRIGHT_CHANGE = "bright_change";//屏幕亮度变化
        public static final String MAP_THEME_CHANGE = "map_theme_change";//地图主题变化
        public static final String CHAT_BROADCAST = "chat_broadcast";//聊天语音播报
        public static final String SHUTDOWN = "shutdown";//关机
    }

    /**
     * Navigation actions; the navi_end_replace_ values form one group for the single, multiple,
     * cancel, confirm, ignore and null outcomes, so a prefix check on navi_end_replace_ covers all
     * six.
     */
    public static class NaviActionConstants {
        public static final String NAVI_FUNC_START = "navi_func_start";//导航-正常开始导航
        public static final String NAVI_FUNC_STOP = "navi_func_stop";//导航-停止导航
        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch";//导航-切换路线
        public static final String NAVI_BROADCAST_CHANGE = "navi_broadcast_change";//导航-切换播报类型
        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next";//导航-播报下一条
        public static final String NAVI_MODE_SWITCH = "navi_mode_switch";//导航-导航模式切换
        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";//导航-视图切换-局部视图和全览视图切换
        public static final String CHANGE_ROAD = "change_road";//导航-更换车道
        public static final String REFRESH_ROAD = "refresh_road";//导航-刷新道路
        public static final String TURN_ON_VOICE_SQUARE = "turn_on_voice_square";//导航-打开语音广场
        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start";//导航—开启POI功能
        public static final String NAVI_VOICE_ON = "navi_voice_on";//导航-打开语音
        public static final String NAVI_VOICE_OFF = "navi_voice_off";//导航-关闭语音
        public static final String NAVI_VOICE_MAX = "navi_voice_max";//导航-音量拖动至最大
        public static final String NAVI_TRAFFIC_ON = "navi_traffic_on";//导航-修复路线打开
        public static final String NAVI_TRAFFIC_OFF = "navi_traffic_off";//导航-修复路线关闭
        public static final String NAVI_END_REPLACE_SINGLE = "navi_end_replace_single";//导航-终点纠偏-单终点
        /**
         * Three traffic_report_ values sit here while TRAFFIC_REPORT_EXIT lives in
         * TrafficReportConstants, so a search by prefix must cover both holders.
         */
        public static final String TRAFFIC_REPORT_SUCCESS = "traffic_report_success";//导航-路况上报-成功
        public static final String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type";//导航-路况上报-请求上报类型
        public static final String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position";//导航-路况上报-请求显示在地图上的点
        public static final String ROAD_CONDITION_BROADCAST = "road_condition_broadcast";//导航-路况播报
        public static final String NAVI_VIEW_FULL = "navi_view_full";//导航-全览状态开启
        public static final String NAVI_VIEW_PART = "navi_view_part";//导航-局部视图开启
        public static final String NAVI_END_REPLACE_MULTIPLE = "navi_end_replace_multiple";//导航-终点纠偏-多终点
        public static final String NAVI_END_REPLACE_CANCEL = "navi_end_replace_cancel";//导航-终点纠偏-取消纠偏
        public static final String NAVI_END_REPLACE_CONFIRM = "navi_end_replace_confirm";//导航-终点纠偏-确定更改终点
        public static final String NAVI_END_REPLACE_IGNORE = "navi_end_replace_ignore";//导航-终点纠偏-暂不更改
        public static final String NAVI_END_REPLACE_NULL = "navi_end_replace_null";//导航-终点纠偏-不出纠偏界面
        public static final String NAVI_POSITION_CORRECT = "navi_position_correct";//导航-位置矫正
        /**
         * ETA_FUNC_START and EDA_FUNC_START share one description but hold different strings, so
         * each must be matched on its own.
         */
        public static final String ETA_FUNC_START = "eta_func_start";//导航-ETA/EDA信息开始
        public static final String EDA_FUNC_START = "eda_func_start";//导航-ETA/EDA信息开始
    }

    /**
     * 组件sug的交互事件
     */
    public static class SugFuncConstants {
        /**
         * Every value here ends in _func_start except rec_func_star, so a suffix test on
         * _func_start does not match it.
         */
        public static final String REC_FUNC_STAR = "rec_func_star";//导航-开始沿途搜
        public static final String SUG_FUNC_START = "sug_func_start";//导航-开启SUG功能
        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";//导航-开启扩大SUG功能
    }

    /**
     * 组件交通引擎的交互事件
     */
    public static class TrafficReportConstants {
        public static final String TRAFFIC_REPORT_EXIT = "traffic_report_exit";//导航-路况上报-退出
    }
}
