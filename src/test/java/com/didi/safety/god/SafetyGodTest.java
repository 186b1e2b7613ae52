package com.didi.safety.god;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.didi.onehybrid.FusionEngine;
import com.didi.safety.god.entry.SafetyGod;
import com.didi.safety.god.fusion.SafetyGodModule;
import com.didi.safety.shannon.sdk.result.ShannonResult;
import com.didi.thirdpartylogin.base.userinfo.UserInfo;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.view.NameActionView;
import com.didichuxing.pkg.download.config.PkgConstant;
import com.didichuxing.security.feature.FeatureSupport;
import com.peltelin.driver.MainActivity;
import com.peltelin.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * These tests read state that the app's own start put in place, so the first test launches
 * MainActivity before checking it.
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyGodTest {

    @Test
    public void safetyGodStartsWithTheAppAndRunsTheEngine() {
        Application app = RuntimeEnvironment.getApplication();
        // The app's start waits for the privacy prompt. The positive click and the idle let that
        // start run.
        Robolectric.buildActivity(MainActivity.class).setup();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("https://security.driver-platform.example", SafetyGod.scene);
        // Either source type is accepted, because the test does not control which one the start
        // picks.
        assertTrue(SafetyGod.sourceType == SafetyGod.TYPE_A || SafetyGod.sourceType == SafetyGod.TYPE_B);
        assertEquals(SafetyGodModule.class, FusionEngine.getExport("SafetyGodModule"));
        assertEquals("", SafetyGod.getClientAppInfo());

        List<ShannonResult> results = new ArrayList<>();
        SafetyGod.Builder builder = new SafetyGod.Builder().setToken("tok").setKeeperId("keeper");
        // A start with both context and builder delivers exactly one result before it returns.
        SafetyGod.start(app, builder, results::add);
        assertEquals(1, results.size());

        // A dispatched URL is opened as an ACTION_VIEW activity carrying that URL.
        SafetyGod.dispatchMessage("https://verify.example/face");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://verify.example/face", opened.getDataString());

        // A null context delivers no result and does not throw.
        SafetyGod.start(null, builder, results::add);
        assertEquals(1, results.size());
        // The null config throws only while the app is debuggable. The flag is cleared in finally
        // so it does not outlive this check.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        try {
            SafetyGod.start(app, null, results::add);
            fail("a null config in debug throws");
        } catch (NullPointerException expected) {
            // The throw comes before any result is delivered, so the count stays at 1.
            assertEquals(1, results.size());
        } finally {
            app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        }
    }

    @Test
    public void nameActionPageHasOneNameField() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NameActionView page = new NameActionView();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertEquals(LoginState.STATE_NAME_ACTION, page.getState());
        View root = page.getView();
        // This page hides the last-name field. getLastName stays "" even when that field has text,
        // and getFirstName is trimmed.
        assertEquals(View.GONE, root.findViewById(R.id.unifylogin_name_last).getVisibility());
        assertEquals(activity.getString(R.string.unifylogin_name_hint), page.getHint());
        ((EditText) root.findViewById(R.id.unifylogin_name_first)).setText(" Ana Lima ");
        ((EditText) root.findViewById(R.id.unifylogin_name_last)).setText("ignored");
        assertEquals("Ana Lima", page.getFirstName());
        assertEquals("", page.getLastName());
    }

    @Test
    public void holdersAndConfigsGiveWhatTheirCallersRead() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Driver", app.getString(com.didi.thirdpartylogin.R.string.app_name));
        UserInfo user = new UserInfo().setName("ana").setToken("t").setExpireTime(5L);
        assertEquals("t", user.getToken());
        assertEquals(5L, user.getExpireTime());
        assertTrue(FeatureSupport.isSupported());
        assertEquals("https://offline-pkg.example/pkgs/getUpdates", PkgConstant.UPDATE_HOST + PkgConstant.UPDATE_API_URL);
    }
}
