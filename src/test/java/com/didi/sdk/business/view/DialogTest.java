package com.didi.sdk.business.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.api.DialogService;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.business.api.ToastHelper;
import com.didi.sdk.business.core.modesettings.dest.dialog.InterceptDialogWithCheckBox;
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFactory;
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFragment;
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFragment;
import com.didi.sdk.tools.utils.ClickUtils;
import com.didi.sdk.tools.widgets.loading.DefaultKfLoadingDialogFactory;
import com.didi.sdk.tools.widgets.loading.KfLoadingDialog;
import com.google.gson.Gson;
import com.peltelin.driver.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Main-looper work runs only when the test idles the looper, so each show, dismiss and timer step
 * below waits for an idle call.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogTest {

    private MainActivity activity;

    /** The app as a user starts it: the launcher, consent given. */
    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives delayed start-up work a second of looper time, so it does not fire in the middle
        // of a test.
        idle(Duration.ofSeconds(1));
    }

    /** Taps of an earlier test in this sandbox count as recent ones: forget them. */
    @Before
    public void forgetEarlierTaps() throws Exception {
        // The field is bound by name, so renaming it in ClickUtils makes this throw
        // NoSuchFieldException. The receiver is null because the field is a static long.
        Field last = ClickUtils.class.getDeclaredField("last");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /**
     * Advances the looper clock by the duration and runs whatever falls due; Duration.ZERO runs
     * only tasks already due.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Gson reads these fixtures leniently, which is why they can use single quotes and unquoted
     * names.
     */
    private static DialogInfo info(String json) {
        return new Gson().fromJson(json, DialogInfo.class);
    }

    /**
     * Idles first so pending fragment transactions commit, then takes the most recently added
     * fragment. It returns null if there is none, and throws ClassCastException if that fragment
     * is not a DialogFragment.
     */
    private DialogFragment shown() {
        idle(Duration.ZERO);
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : (DialogFragment) fragments.get(fragments.size() - 1);
    }

    private static TextView text(DialogFragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    /**
     * The first button, "Later", is plain and the second, "Go", is highlighted; the tests below
     * rely on that order.
     */
    private static final String TWO_BUTTONS = "{title:'Notice',content:'Go online now?',button:["
            + "{text:'Later'},{text:'Go',is_highlight:true}]}";

    @Test
    public void commonDialogIsTheCentredHhDialogWithStyledButtons() {
        DialogService.getInstance().showCommonDialog(activity, info(TWO_BUTTONS));
        DialogFragment dialog = shown();
        assertTrue(dialog instanceof HHNoticeDialogFragment);
        assertTrue(dialog.getDialog().isShowing());
        WindowManager.LayoutParams window = dialog.getDialog().getWindow().getAttributes();
        assertEquals(Gravity.CENTER, window.gravity);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen._257_dp), window.width);
        assertEquals("Notice", text(dialog, R.id.title).getText().toString());
        assertEquals("Go online now?", text(dialog, R.id.content).getText().toString());
        TextView later = text(dialog, R.id.first_button);
        TextView go = text(dialog, R.id.second_button);
        assertEquals("Later", later.getText().toString());
        // The plain button takes color_666666, while the highlighted one takes the app theme
        // colour plus a background.
        assertEquals(activity.getResources().getColor(R.color.color_666666), later.getCurrentTextColor());
        assertEquals(AppInfoService.getInstance().getThemeColor(), go.getCurrentTextColor());
        assertNotNull(go.getBackground());

        // Closes the two-button dialog so the next shown() returns the one-button dialog.
        DialogService.getInstance().dismiss();
        DialogService.getInstance().showCommonDialog(activity, info("{title:'Notice',button:[{text:'OK'}]}"));
        dialog = shown();
        // With one button only the first button view shows, and with no content the content view
        // is gone.
        assertEquals(View.VISIBLE, text(dialog, R.id.first_button).getVisibility());
        assertEquals(View.GONE, text(dialog, R.id.second_button).getVisibility());
        assertEquals(View.GONE, text(dialog, R.id.content).getVisibility());
    }

    @Test
    public void bottomHhDialogSpansTheScreenBottom() {
        DialogFragment dialog = new HHDialogFactory().create(info(TWO_BUTTONS));
        dialog.show(activity.getSupportFragmentManager(), "bottom");
        idle(Duration.ZERO);
        WindowManager.LayoutParams window = dialog.getDialog().getWindow().getAttributes();
        assertEquals(Gravity.BOTTOM, window.gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.width);
        assertEquals(R.style.HHBottomDialogAnimStyle, window.windowAnimations);
        assertEquals("Go", text(dialog, R.id.second_button).getText().toString());
    }

    @Test
    public void countingButtonShowsSecondsLeftAndTheDialogClosesAtZero() {
        DialogService.getInstance().showCommonDialog(activity,
                info("{title:'Notice',showTime:3000,button:[{text:'OK',btnCountDown:3}]}"));
        // the first tick comes a few ms after the timer starts, as on a device
        new Handler(Looper.getMainLooper()).post(() -> SystemClock.sleep(5));
        DialogFragment dialog = shown();
        TextView ok = text(dialog, R.id.first_button);
        // Timeline with btnCountDown 3: the label reads "OK (3s)" at 0 s and "OK (2s)" at 1 s. At
        // 2 s the dialog is still added, and at 3 s, matching showTime 3000, it is gone.
        assertEquals("OK (3s)", ok.getText().toString());
        idle(Duration.ofSeconds(1));
        assertEquals("OK (2s)", ok.getText().toString());
        idle(Duration.ofSeconds(1));
        assertTrue(dialog.isAdded());
        idle(Duration.ofSeconds(1));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void tapIsTrackedOpensItsSchemeTellsTheCallbackAndCloses() throws Exception {
        DialogService.getInstance().showCommonDialog(activity, info("{title:'Notice',showTime:10000,button:[{text:'Open',"
                + "btnCountDown:10,scheme_type:1,scheme:'https://help.example/dialog',"
                + "clickEvent:{id:'dialog_button_ck',params:{from:'notice'}},noticeParam:{action:'open'}}]}"));
        DialogFragment dialog = shown();
        TextView open = text(dialog, R.id.first_button);
        // Clears earlier logs so only what the taps log is counted.
        ShadowLog.reset();
        open.performClick();
        // The second tap, right after the first, must be ignored: one tracked event and one
        // started activity.
        open.performClick();
        idle(Duration.ZERO);

        List<String> events = new ArrayList<>();
        ShadowLog.getLogsForTag("Omega").forEach(item -> events.add(item.msg));
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("dialog_button_ck ") && events.get(0).contains("from=notice"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://help.example/dialog", opened.getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The tapped button's noticeParam reaches the callback log as "action=open".
        assertTrue(ShadowLog.getLogsForTag("DialogInitHelper").get(0).msg.contains("action=open"));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void noButtonsAndNoTitleHideTheirViews() {
        // An empty title hides the title view, and a missing button list hides the whole button
        // row.
        DialogService.getInstance().showCommonDialog(activity, info("{title:'',content:'Only text'}"));
        DialogFragment dialog = shown();
        assertEquals(View.GONE, text(dialog, R.id.title).getVisibility());
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.ll_buttons).getVisibility());
        assertEquals("Only text", text(dialog, R.id.content).getText().toString());
    }

    @Test
    public void kfDialogAndInterceptDialogShowTheirButtons() {
        KfDialogFragment kf = new KfDialogFragment(info(TWO_BUTTONS));
        kf.show(activity.getSupportFragmentManager(), "kf");
        idle(Duration.ZERO);
        assertEquals(View.VISIBLE, kf.getMsgView().getVisibility());
        assertEquals("Go online now?", kf.getMsgView().getText().toString());
        assertEquals(Gravity.BOTTOM, kf.getDialog().getWindow().getAttributes().gravity);
        TextView go = text(kf, R.id.second_button);
        // The highlighted button of the kf style has white text.
        assertEquals(0xFFFFFFFF, go.getCurrentTextColor());
        kf.dismiss();

        List<InterceptDialogWithCheckBox> initialised = new ArrayList<>();
        InterceptDialogWithCheckBox intercept = new InterceptDialogWithCheckBox(info(TWO_BUTTONS));
        // The init callback must run exactly once, with the dialog itself.
        intercept.setOnInterceptPageInitCallBack(initialised::add);
        intercept.show(activity.getSupportFragmentManager(), "intercept");
        idle(Duration.ZERO);
        assertEquals(List.of(intercept), initialised);
        // The intercept dialog hides the message view and drops the button row's top margin, even
        // though the fixture has content.
        assertEquals(View.GONE, intercept.getMsgView().getVisibility());
        assertEquals(0, ((LinearLayout.LayoutParams) intercept.getButtonContainer().getLayoutParams()).topMargin);
        text(intercept, R.id.first_button).performClick();
        idle(Duration.ZERO);
        assertFalse(intercept.isAdded());
    }

    @Test
    public void loadingDialogDimsOrNotAndTheServiceShowsAndClosesIt() {
        DefaultKfLoadingDialogFactory factory = new DefaultKfLoadingDialogFactory();
        KfLoadingDialog dim = factory.create(activity, true);
        KfLoadingDialog noDim = factory.create(activity, false);
        dim.show();
        noDim.show();
        // The dimming flag follows the factory argument: set for true, clear for false.
        assertTrue((dim.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
        assertEquals(0, noDim.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dim.dismiss();
        noDim.dismiss();

        DialogService.getInstance().showLoading();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof KfLoadingDialog);
        assertTrue(loading.isShowing());
        // dismissLoading closes the same instance that showLoading opened.
        DialogService.getInstance().dismissLoading();
        assertFalse(loading.isShowing());
    }

    @Test
    public void toastsShowInTheRegisteredStyle() {
        ToastHelper.getInstance().showSuccess("Saved");
        idle(Duration.ZERO);
        // An unqualified R in this file is this package's own R, so toast ids and colours are
        // taken from the app's R.
        assertEquals("Saved", ((TextView) ShadowToast.getLatestToast().getView().findViewById(
                com.peltelin.driver.R.id.toast_text)).getText().toString());
        ToastHelper.getInstance().showError("Failed");
        idle(Duration.ZERO);
        TextView error = ShadowToast.getLatestToast().getView().findViewById(com.peltelin.driver.R.id.toast_text);
        assertEquals("Failed", error.getText().toString());
        assertEquals(activity.getResources().getColor(com.peltelin.driver.R.color.toast_kf_background),
                ((ColorDrawable) error.getBackground()).getColor());
    }
}
