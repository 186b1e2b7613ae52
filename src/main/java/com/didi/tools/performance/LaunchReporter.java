package com.didi.tools.performance;

import com.didi.tools.performance.launch.LaunchData;

import java.util.Map;

/**
 * 用于登记启动相关数据，用于统计信息上报
 */
public class LaunchReporter {

    /**
     * 上报启动相关信息
     *
     * @param params 启动相关信息
     */
    public static void reportLaunch(Map<String, Object> params) {
        // This is a thin static facade; all storage and reporting behaviour lives in LaunchData,
        // so callers can stay independent of the launch package.
        LaunchData.reportLaunch(params);
    }

    /**
     * 上报启动相关的耗时信息
     *
     * @param tag      耗时标签
     * @param costTime 耗时信息
     */
    public static void reportLaunchCost(String tag, long costTime) {
        // The tag and cost pass through unchanged, so any unit or validity rule for costTime is
        // the one LaunchData applies.
        LaunchData.reportLaunchCost(tag, costTime);
    }


    /**
     * 上报页面信息
     *
     * @param params 页面信息
     */
    public static void reportPage(Map<String, Object> params) {
        LaunchData.reportPage(params);
    }
}
