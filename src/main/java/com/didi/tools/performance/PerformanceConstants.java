/*
 * Holds the shared string keys and labels that tag launch and page performance reports, plus the
 * integer launch-mode codes 0 to 3. getLaunchModeName turns a code into its Chinese label, so a
 * mode stored under launchModeKey can be reported next to a readable name under launchModeNameKey.
 * Everything here is a compile-time constant, with no state and no required call order.
 */
package com.didi.tools.performance;

/**
 * 全局常量定义
 */
public class PerformanceConstants {

    //页面速度上报的标签
    public static final String daggerPageTag = "tech_dagger_page";

    //启动速度上报的标签
    public static final String daggerLaunchTag = "tech_dagger_launch";

    //启动模式的定义：未知启动
    public static final int unknownLaunchMode = 0;

    //启动模式的定义：launch启动
    public static final int normalLaunchMode = 1;

    //启动模式的定义：拉端启动
    public static final int pullLaunchMode = 2;

    //启动模式的定义：自启动
    public static final int selfStartMode = 3;

    /**
     * 获取启动模式对应的描述
     *
     * @param launchMode 启动模式
     * @return 启动模式描述
     */
    public static String getLaunchModeName(int launchMode) {
        // Only the three known codes match a case; 0 and any other value, such as -1 or 4, fall to
        // the unknown-launch label, so the result is never null. For example, 2 yields the
        // pull-launch label.
        switch (launchMode) {
            case normalLaunchMode:
                return "launch启动";
            case pullLaunchMode:
                return "拉端启动";
            case selfStartMode:
                return "自启动";
            default:
                return "未知启动";
        }
    }

    //总启动耗时的key值
    public static final String totalCost = "total_cost";

    //主页面名称的key值
    public static final String mainPageName = "main_page_name";

    //启动模式的key值
    public static final String launchModeKey = "launchMode";

    //启动模式的名称key值
    public static final String launchModeNameKey = "launchModeName";

    //首页加载耗时的key值
    public static final String firstLoadCostKey = "first_load_cost";

    //性能上报数据的key-pages
    public static final String pagesKey = "pages";

    //性能上报数据的key-performances
    public static final String performancesKey = "performances";

    //性能上报数据的key-customs
    public static final String customsKey = "customs";

    //性能上报数据的key-type
    public static final String typeKey = "type";

    //性能上报数据的key-stages
    public static final String stagesKey = "stages";

    //性能上报数据的key-apis
    public static final String apisKey = "apis";

    //性能上报数据的key-name
    public static final String nameKey = "name";

    //性能上报指标key-页面使用总耗时
    public static final String pageTotalCost = "page_total_cost";

    //启动全过程使用总耗时的key值
    public static final String entireLoadCost = "entire_load_cost";

    //基础信息的key值
    public static final String basicsKey = "basics";

    //附加信息的key值
    public static final String extrasKey = "extras";

    //安卓字段
    public static final String androidKey = "android";

    //process1的key值
    public static final String process1Key = "process1";

    //process2的key值
    public static final String process2Key = "process2";

    //启动速度上报的各个阶段的时间总和key值
    public static final String stagesTotalDuration = "stages_total_duration";

    //排除耗时的key值
    public static final String excludeTimes = "excludeTimes";

    //API调用总耗时
    public static final String apiTotalCost = "api_total_cost";

    //App过程重要性
    public static final String importanceKey = "importance";

}
