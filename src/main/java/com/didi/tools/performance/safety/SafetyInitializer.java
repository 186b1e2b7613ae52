/*
 * Sets up performance monitoring once per app launch, and only in the main process. initialize
 * reads the page-speed, launch-speed and network switches saved by the previous launch into static
 * fields, records how the app was started in LaunchData.launchParams, initializes SchemeManager
 * and flushes the config store. Ten seconds later, on the main thread, it writes the current live
 * switches from SpeedConfigKeys back to the store, so switch changes seen during this launch only
 * take effect on the next one.
 */
package com.didi.tools.performance.safety;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.didi.tools.performance.PerformanceConstants;
import com.didi.tools.performance.common.ConfigStore;
import com.didi.tools.performance.common.ProcessNameUtil;
import com.didi.tools.performance.common.SpeedConfigKeys;
import com.didi.tools.performance.launch.LaunchData;
import com.didi.tools.performance.scheme.SchemeManager;
import com.didi.tools.performance.scheme.support.PerfLogger;
import com.didichuxing.security.safecollector.SafeCollector;
import com.peltelin.driver.util.ServiceUtil;

import java.util.List;
import java.util.Objects;

/**
 * 用于初始化性能监控配置
 */
public class SafetyInitializer {
    //页面速度是否开启标识
    public static boolean pageSpeedEnabled = false;
    //启动速度是否开启标识
    public static boolean launchSpeedEnabled = false;
    //网络配置
    public static String netConfig;
    /**
     * Set only when initialize runs in the main process; the private helpers read it and need it
     * assigned before they run.
     */
    private Context appContext;

    private SafetyInitializer() {
    }

    /**
     * 单例对象
     */
    private static class Holder {
        /**
         * The holder class is loaded on the first getInstance call, so the single instance is
         * created lazily, and JVM class initialization creates it once even across threads.
         */
        private static final SafetyInitializer instance = new SafetyInitializer();
    }

    public static SafetyInitializer getInstance() {
        return SafetyInitializer.Holder.instance;
    }

    /**
     * 初始化，仅在主进程中执行
     *
     * @param context
     */
    public void initialize(Context context) {
        // Android names the main process after the package, so the check below limits all setup to
        // that process; other processes only log their name.
        String currentProcessName = ProcessNameUtil.getCurrentProcessName(context);
        PerfLogger.getInstance().info("runtime-page ", "SafetyMode initialize currentProcessName " + currentProcessName);
        if (currentProcessName.equals(SafeCollector.getPackageName(context))) {
            this.appContext = context;
            loadConfig();
            SchemeManager.getInstance().init(appContext);
            flushConfig();
            // The save runs 10000 ms later on the main looper and stores what SpeedConfigKeys
            // reports by then, not the values just loaded.
            new Handler(Looper.getMainLooper()).postDelayed(this::saveSwitches, 10000);
        }
    }

    /**
     * Classifies the launch from the first app task: no tasks means self start (3), a base intent
     * action of ACTION_MAIN means a normal launch (1), and any other action, null included, means
     * a pull launch (2).
     */
    private void detectLaunchMode() {
        int boosterMode = 0;
        try {
            ActivityManager activityManager = (ActivityManager) ServiceUtil.getSystemService(appContext, Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (appTasks == null || appTasks.isEmpty()) {
                boosterMode = PerformanceConstants.selfStartMode;
            } else {
                ActivityManager.AppTask task = appTasks.get(0);
                // If the task info is missing, the mode stays 0, the unknown code.
                if (task.getTaskInfo() != null) {
                    String action = task.getTaskInfo().baseIntent.getAction();
                    PerfLogger.getInstance().info("runtime-page ", "SafetyMode initialize action " + action);
                    if (Objects.equals(action, Intent.ACTION_MAIN)) {
                        boosterMode = PerformanceConstants.normalLaunchMode;
                    } else {
                        boosterMode = PerformanceConstants.pullLaunchMode;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is only logged; the mode stays 0 and the entries below are still
            // written.
            PerfLogger.getInstance().error("runtime-page ", "SafetyMode initialize boosterMode error " + e.getMessage());
        }
        // The mode code and its label are stored together, for example 2 with the pull-launch
        // label, and importance is always set to -1 here.
        LaunchData.launchParams.put(PerformanceConstants.importanceKey, -1);
        LaunchData.launchParams.put(PerformanceConstants.launchModeKey, boosterMode);//启动模式
        LaunchData.launchParams.put(PerformanceConstants.launchModeNameKey, PerformanceConstants.getLaunchModeName(boosterMode));
        PerfLogger.getInstance().info("runtime-page ", "SafetyMode initialize 启动模式 " + PerformanceConstants.getLaunchModeName(boosterMode));
    }

    /**
     * 读取已保存的配置信息
     */
    private void loadConfig() {
        // Missing entries default to disabled switches and an empty network config.
        pageSpeedEnabled = ConfigStore.getInstance(appContext).getBoolean("page_speed_enable", false);
        launchSpeedEnabled = ConfigStore.getInstance(appContext).getBoolean("launch_speed_enable", false);
        netConfig = ConfigStore.getInstance(appContext).getString("net_config", "");

        PerfLogger.getInstance().info("runtime-page ", "SafetyMode initialize pageSpeedEnable " + pageSpeedEnabled);
        PerfLogger.getInstance().info("runtime-page ", "SafetyMode initialize launchSpeedEnable " + launchSpeedEnabled);
        PerfLogger.getInstance().info("runtime-page ", "SafetyMode initialize netConfig " + netConfig);

        detectLaunchMode();
    }

    /**
     * 保存本轮启动中的实时配置，以便下次启动时使用
     */
    private void saveSwitches() {
        // These values come from SpeedConfigKeys rather than the static fields, so this is what
        // loadConfig reads on the next launch.
        ConfigStore.getInstance(appContext).putBoolean("page_speed_enable", SpeedConfigKeys.isPageSpeedEnabled());
        ConfigStore.getInstance(appContext).putBoolean("launch_speed_enable", SpeedConfigKeys.isLaunchSpeedEnabled());
        ConfigStore.getInstance(appContext).putString("net_config", SpeedConfigKeys.getNetConfig());
    }

    /**
     * 刷新配置
     */
    private void flushConfig() {
        ConfigStore.getInstance(appContext).flush();
    }
}
