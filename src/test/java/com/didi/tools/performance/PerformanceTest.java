package com.didi.tools.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.didi.tools.jvmti.report.CoreReporter;
import com.didi.tools.jvmti.utils.AbiCheckKt;
import com.didi.tools.performance.common.ConfigStore;
import com.didi.tools.performance.hook.utils.ReportUtils;
import com.didi.tools.performance.launch.LaunchData;
import com.didi.tools.performance.safety.SafetyInitializer;
import com.didi.tools.performance.scheme.SchemeManager;
import com.didi.tools.performance.scheme.support.PerfLogger;
import com.didi.tools.performance.scheme.support.PerformanceSp;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PerformanceTest {

    /**
     * Points Apollo at a temporary JSON file and reloads it. The file is removed when the JVM
     * exits.
     */
    private static void toggles(String json) throws Exception {
        File file = File.createTempFile("apollo", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), json);
        System.setProperty("apollo.file", file.getPath());
        Apollo.reload();
    }

    /**
     * Each action becomes an app task whose base intent has that action. A null action leaves the
     * task without task info, and no actions gives an empty task list.
     */
    private static void tasks(Application app, String... actions) {
        List<ActivityManager.AppTask> list = new ArrayList<>();
        for (String action : actions) {
            ActivityManager.AppTask task = ShadowAppTask.newInstance();
            if (action != null) {
                ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
                info.baseIntent = new Intent(action);
                shadowOf(task).setTaskInfo(info);
            }
            list.add(task);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(list);
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @After
    public void dropToggles() {
        System.clearProperty("apollo.file");
        Apollo.reload();
    }

    @Test
    public void launchReadsSavedSwitchesRecordsTheModeAndSavesLiveSwitchesAfterTenSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigStore store = ConfigStore.getInstance(app);
        store.putBoolean("launch_speed_enable", true);
        store.putBoolean("page_speed_enable", false);
        toggles("{\"page_speed_enable\":{\"allow\":true},\"net_config\":{\"allow\":true,\"params\":{\"config\":\"timeout=5\"}}}");
        tasks(app, Intent.ACTION_MAIN);

        Robolectric.buildActivity(MainActivity.class).setup();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SafetyInitializer.launchSpeedEnabled);
        assertFalse(SafetyInitializer.pageSpeedEnabled);
        assertEquals(1, LaunchData.launchParams.get(PerformanceConstants.launchModeKey));
        assertEquals(-1, LaunchData.launchParams.get(PerformanceConstants.importanceKey));
        assertTrue(SchemeManager.getInstance().isStarted());
        assertTrue(PerformanceSp.getInstance(app).contains(PerformanceSp.KEY_BUILD_VERSION));

        // Idling 9 s and then 1 s brackets the ten-second save: nothing is stored at 9 s, and
        // everything is by 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals("", store.getString("net_config", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(store.getBoolean("page_speed_enable", false));
        // launch_speed_enable is absent from the live toggles, so it is saved as false.
        assertFalse(store.getBoolean("launch_speed_enable", true));
        assertEquals("timeout=5", store.getString("net_config", ""));

        // The launch mode follows the tasks: a MAIN task gives 1, VIEW gives 2, no tasks gives 3,
        // and a task without info gives 0.
        tasks(app, Intent.ACTION_VIEW);
        SafetyInitializer.getInstance().initialize(app.getBaseContext());
        assertEquals(2, LaunchData.launchParams.get(PerformanceConstants.launchModeKey));
        tasks(app);
        SafetyInitializer.getInstance().initialize(app.getBaseContext());
        assertEquals(3, LaunchData.launchParams.get(PerformanceConstants.launchModeKey));
        assertEquals("自启动", LaunchData.launchParams.get(PerformanceConstants.launchModeNameKey));
        tasks(app, (String) null);
        SafetyInitializer.getInstance().initialize(app.getBaseContext());
        assertEquals(0, LaunchData.launchParams.get(PerformanceConstants.launchModeKey));

        // Cleared first so the emptiness check shows that a ":push" process records nothing at
        // all.
        LaunchData.launchParams.clear();
        ShadowApplication.setProcessName(app.getPackageName() + ":push");
        SafetyInitializer.getInstance().initialize(app.getBaseContext());
        assertTrue(LaunchData.launchParams.isEmpty());
    }

    @Test
    public void launchReporterAndPerfLoggerReportWhatTheyAreGivenAndPerformanceSpKeepsIt() {
        SafetyInitializer.launchSpeedEnabled = true;
        SafetyInitializer.pageSpeedEnabled = false;
        LaunchReporter.reportLaunch(Map.of(PerformanceConstants.mainPageName, "home"));
        LaunchReporter.reportLaunchCost("splash", 120L);
        LaunchReporter.reportPage(Map.of(PerformanceConstants.pageTotalCost, 30));
        List<String> events = logs("Omega");
        assertEquals(2, events.size());
        assertTrue(events.get(0).startsWith("tech_dagger_launch ") && events.get(0).contains("main_page_name=home"));
        assertTrue(events.get(1).contains("name=splash") && events.get(1).contains("total_cost=120"));

        // info and error go to the "perf" tag but verbose does not. All three go to "per-speed",
        // where error adds its throwable text.
        PerfLogger.getInstance().info("perf", "launch done");
        PerfLogger.getInstance().verbose("perf", "detail");
        PerfLogger.getInstance().error("perf", "failed", new IllegalStateException("boom"));
        assertEquals(List.of("launch done", "failed"), logs("perf"));
        List<String> file = logs("per-speed");
        assertEquals("detail", file.get(1));
        assertTrue(file.get(2).startsWith("failed error:") && file.get(2).contains("boom"));

        PerformanceSp sp = PerformanceSp.getInstance(RuntimeEnvironment.getApplication());
        sp.put(PerformanceSp.KEY_JOB_ID, "job-7");
        sp.put(PerformanceSp.KEY_ENABLE_UPLOAD_FLAG, true);
        assertEquals("job-7", sp.getString(PerformanceSp.KEY_JOB_ID, null));
        // Putting an empty string removes the key rather than storing "".
        sp.put(PerformanceSp.KEY_JOB_ID, "");
        assertFalse(sp.contains(PerformanceSp.KEY_JOB_ID));
        assertTrue(sp.getBoolean(PerformanceSp.KEY_ENABLE_UPLOAD_FLAG, false));
    }

    @Test
    public void abiCheckGatesOnSdkAbiToggleAndModelAndReportsGoThroughTheTracker() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[] {"arm64-v8a"});
        ShadowBuild.setModel("Blocked 1");
        // With no tech_jvmti_hook toggle the check fails even on an allowed model. With the
        // toggle, a model named in the comma-separated block_models list fails too.
        toggles("{}");
        assertFalse(AbiCheckKt.permissionCheck(26, 35, "arm64-v8a", context));
        toggles("{\"tech_jvmti_hook\":{\"allow\":true,\"params\":{\"block_models\":\"Blocked 1, Other\"}}}");
        assertFalse(AbiCheckKt.permissionCheck(26, 35, "arm64-v8a", context));
        ShadowBuild.setModel("Pixel");
        assertTrue(AbiCheckKt.permissionCheck(26, 35, "arm64-v8a", context));
        // Dropping the second argument from 35 to 34 fails, and so does an ABI missing from
        // SUPPORTED_ABIS.
        assertFalse(AbiCheckKt.permissionCheck(26, 34, "arm64-v8a", context));
        assertFalse(AbiCheckKt.permissionCheck(26, 35, "x86_64", context));

        CoreReporter.INSTANCE.report(Collections.singletonMap(CoreReporter.JVMTI_STATE, CoreReporter.ENABLE));
        ReportUtils.reportHookError(true);
        // Only one of the two reportHookError calls yields an event, so three events are logged in
        // all.
        ReportUtils.reportHookError(false);
        ReportUtils.reportTIHookMsg(ReportUtils.TYPE_TI_HOOK_START_ERROR, "no agent");
        List<String> events = logs("Omega");
        assertEquals(3, events.size());
        assertTrue(events.get(0).startsWith("tech_jvmti_apm ") && events.get(0).contains("jvmti_state=enable"));
        assertTrue(events.get(1).startsWith("tech_hook_io_thread_error ") && events.get(1).contains("model=Pixel"));
        assertTrue(events.get(2).contains("type=2") && events.get(2).contains("msg=no agent"));
    }
}
