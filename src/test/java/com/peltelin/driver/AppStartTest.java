package com.peltelin.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.didi.tools.performance.launch.LaunchTracker;
import com.peltelin.driver.app.MasterDriverApplication;
import com.peltelin.driver.app.ProcessExitReceiver;
import com.peltelin.driver.other.privacy.PrivacyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** What the app's lifecycle listener heard in this test. */
    static List<String> heard() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DriverLifecycle")) {
            // Each lifecycle line starts with the callback name, and only that word is kept. For
            // example, "onProcessExit <package>" becomes "onProcessExit".
            out.add(item.msg.split(" ")[0]);
        }
        return out;
    }

    /** Starts the launcher and taps the consent prompt's button as a user would. */
    static MainActivity launchAndAnswer(int button) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This requires the prompt to show on this start; with no dialog, getLatestDialog returns
        // null.
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        prompt.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstStartAsksForConsentAndDecliningStaysBare() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MasterDriverApplication);
        // The application was built before the test body ran, so its launch stamps already exist.
        assertTrue(LaunchTracker.getStamps().keySet().containsAll(List.of("applicationInit",
                "attachBaseContextStart", "attachBaseContextEnd", "applicationCreateStart", "applicationCreateEnd")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Privacy", shadowOf(prompt).getTitle().toString());
        // Declining finishes the launcher, leaves consent unset, and the delegate hears nothing.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(PrivacyManager.getInstance().isAgreed());
        assertTrue(heard().isEmpty());
    }

    @Test
    public void agreeingRunsTheDelegateNowAndOnLaterStarts() throws Exception {
        launchAndAnswer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(PrivacyManager.getInstance().isAgreed());
        // Agreeing runs the delegate's attachBaseContext and onCreate at once.
        assertEquals(List.of("attachBaseContext", "onCreate"), heard());

        ShadowLog.reset();
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        // A second instance on the same base context acts as a later start with consent already
        // given. attachBaseContext is protected, so it is reached by reflection.
        MasterDriverApplication later = new MasterDriverApplication();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(later, base);
        later.onCreate();
        assertEquals(List.of("attachBaseContext", "onCreate"), heard());
        List<Long> stamps = new ArrayList<>(LaunchTracker.getStamps().values());
        // Stamps read in the map's order must never go backwards.
        for (int i = 1; i < stamps.size(); i++) {
            assertTrue(stamps.get(i - 1) <= stamps.get(i));
        }
    }

    @Test
    public void processExitBroadcastReachesTheListener() {
        launchAndAnswer(DialogInterface.BUTTON_POSITIVE);
        Application app = RuntimeEnvironment.getApplication();
        ProcessExitReceiver.sendProcessExit(app);
        // The broadcast is delivered on the main looper, so the log line appears only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("DriverLifecycle").stream()
                .anyMatch(item -> item.msg.equals("onProcessExit " + app.getPackageName())));
    }

    @Test
    public void callbacksReachTheDelegateOnlyAfterConsent() {
        Application app = RuntimeEnvironment.getApplication();
        // Before consent none of these callbacks reach the delegate.
        app.onConfigurationChanged(new Configuration());
        app.onLowMemory();
        app.onTrimMemory(5);
        app.onTerminate();
        assertTrue(heard().isEmpty());

        launchAndAnswer(DialogInterface.BUTTON_POSITIVE);
        // The reset drops the start's lines, so only the four callbacks are compared, in the order
        // they were called.
        ShadowLog.reset();
        app.onConfigurationChanged(new Configuration());
        app.onLowMemory();
        app.onTrimMemory(5);
        app.onTerminate();
        assertEquals(List.of("onConfigurationChanged", "onLowMemory", "onTrimMemory", "onTerminate"), heard());
    }
}
