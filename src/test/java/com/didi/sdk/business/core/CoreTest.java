package com.didi.sdk.business.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.api.push.PushManager;
import com.didi.sdk.business.api.serving.order.OrderServingInfo;
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf;
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState;
import com.didi.sdk.business.core.assistantwindow.orderboom.OrderBoomChecker;
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager;
import com.didi.sdk.business.core.broadorder.api.serial.CodeBuilder;
import com.didi.sdk.business.core.broadorder.api.serial.FilterOrder;
import com.didi.sdk.business.core.broadorder.api.serial.FilterOrderApi;
import com.didi.sdk.business.core.broadorder.api.serial.OrderCodes;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.StateParams;
import com.didi.sdk.business.core.carstatus.api.boom.IOrderBoomInterceptBizController;
import com.didi.sdk.business.core.carstatus.intercept.OrderBoomInterceptDialog;
import com.didi.sdk.business.core.dispatch.component.DispatchPopFragment;
import com.didi.sdk.business.core.dispatch.push.DispatchDmcMsgListener;
import com.didi.sdk.business.core.locationreport.utils.LocationReportTrackUtil;
import com.didi.sdk.business.core.modesettings.api.model.ModeRefreshError;
import com.didi.sdk.business.core.modesettings.model.GoodOrderInfo;
import com.didi.sdk.business.core.modesettings.view.widgets.goodorder.GoodOrderCardView;
import com.didi.sdk.business.core.statedetection.data.StateDetectBean;
import com.didi.sdk.business.core.statedetection.data.StatusResult;
import com.didi.sdk.business.core.dispatch.util.DispatchDialogUtils;
import com.didi.sdk.business.core.statedetection.push.StateDetectPushListener;
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.limit.DriverListenStatusLimitViewBinder;
import com.didi.sdk.business.core.statedetection.viewmodel.StateDetectViewModel;
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFragment;
import com.didi.sdk.dpush.DPushClient;
import com.didi.sdk.tools.widgets.tag.TagFlowLayout;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.MainActivity;
import com.peltelin.driver.R;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/**
 * Every test starts MainActivity against a new backend server. The server gives its usual answers
 * unless backend.put sets one for a path.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    private ActivityController<MainActivity> launcher;
    private MainActivity activity;
    private BackendServer backend;

    /** A new driver starts the app against the backend stand-in and agrees to the privacy prompt. */
    @Before
    public void start() throws Exception {
        backend = BackendServer.start();
        launcher = Robolectric.buildActivity(MainActivity.class).setup();
        activity = launcher.get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle with a zero duration runs what the click posted without moving the looper clock.
        idle(Duration.ZERO);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Runs the main looper until the condition holds (answers of the backend come on the main thread). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // A timeout fails through the final assertion instead of returning quietly.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            // A zero idle never advances the clock, so the app's timers do not fire while the test
            // waits for a network answer.
            idle(Duration.ZERO);
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> omega(String eventId) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            if (item.msg.startsWith(eventId + " ")) {
                out.add(item.msg);
            }
        }
        return out;
    }

    /**
     * Pending transactions are run first. The result is the last DialogFragment added, or null if
     * there is none.
     */
    private DialogFragment lastDialog() {
        idle(Duration.ZERO);
        DialogFragment last = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            last = fragment instanceof DialogFragment ? (DialogFragment) fragment : last;
        }
        return last;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void startOffFromTheHomePanelGoesOnlineAndOfflineForEveryListener() throws Exception {
        OnlineStateBusinessService service = OnlineStateBusinessService.getInstance();
        // The test forces offline first, so the first click always goes online.
        service.getService().changeState(StateParams.offline());
        List<String> heard = new ArrayList<>();
        service.addListener(new OnlineStateBusinessServiceProvider.OnlineStateListener() {
            @Override
            public void onStartOff(boolean triggeredBySetOnline, Bundle extras) {
                heard.add("on " + triggeredBySetOnline);
            }

            @Override
            public void onEndOff(boolean triggeredBySetOnline, Bundle extras) {
                heard.add("off " + triggeredBySetOnline);
            }
        });
        // without the push socket the push notification tells the driver's state
        DPushClient.getInstance().disconnect();
        View startOff = activity.findViewById(com.didi.sdk.business.core.home.R.id.start_off_btn);
        startOff.performClick();
        await(service::isOnline);
        assertEquals(List.of("on true"), heard);
        assertEquals(activity.getString(R.string.hh_main_push_notification_online_content),
                PushManager.getInstance().getNotificationTitle());
        // The first start-off is sent with hook_confirmed=0.
        assertTrue(lastRequest(), lastRequest().matches("POST /dChangeOnlineStatus online_status=1&hook_confirmed=0&city_id=.*"));

        startOff.performClick();
        await(() -> !service.isOnline());
        assertEquals(List.of("on true", "off true"), heard);
        assertEquals(activity.getString(R.string.hh_main_push_notification_end_off_content),
                PushManager.getInstance().getNotificationTitle());

        // the server refuses: the driver stays offline and is told why
        backend.put("dChangeOnlineStatus", "{\"errno\":3001,\"errmsg\":\"Vehicle check pending\"}");
        startOff.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Vehicle check pending", text(ShadowToast.getLatestToast().getView(), R.id.toast_text));
        assertFalse(service.isOnline());
        // A refused start-off reaches no listener, so the list still has its two entries.
        assertEquals(2, heard.size());
    }

    private String lastRequest() {
        List<String> requests = backend.requests();
        return requests.get(requests.size() - 1);
    }

    /**
     * %d takes the hook status. %%s stays as %s, which the dialog fills with the countdown: 90 s
     * shows as 01:30.
     */
    private static final String HOOK = "{\"errno\":0,\"data\":{\"hook_info_boom\":{\"status\":%d,"
            + "\"title\":\"Boom starts in %%s\",\"countdown\":90,\"single_button_text\":\"Remind me and go online\","
            + "\"left_button_text\":\"Go online now\",\"right_button_text\":\"Wait for it\","
            + "\"calendar_notice_info\":{\"boomDate\":\"2024-05-01\",\"boomRange\":\"17:00-19:00\"},"
            + "\"privilege_infos\":[{\"title\":\"Double reward\",\"content\":\"Earn 2x on 5 orders\","
            + "\"tags\":[{\"text\":\"Today\"}]}]}}}";

    /**
     * The test goes offline and arms the hook answer for the click. It then re-arms a plain
     * success, so the request the dialog sends next goes through.
     */
    private OrderBoomInterceptDialog startOffHeld(int status) throws Exception {
        OnlineStateBusinessService.getInstance().getService().changeState(StateParams.offline());
        backend.put("dChangeOnlineStatus", String.format(HOOK, status));
        activity.findViewById(com.didi.sdk.business.core.home.R.id.start_off_btn).performClick();
        await(() -> lastDialog() instanceof OrderBoomInterceptDialog);
        backend.put("dChangeOnlineStatus", "{\"errno\":0}");
        return (OrderBoomInterceptDialog) lastDialog();
    }

    @Test
    public void startOffHeldByAnOrderBoomShowsTheInterceptDialog() throws Exception {
        OnlineStateBusinessService service = OnlineStateBusinessService.getInstance();
        IOrderBoomInterceptBizController controller = OrderBoomInterceptDialog.bizController;
        // Clears any listener left by another test, because the bizController is shared.
        controller.proxyInterceptDialogListener(null);
        // Logs are reset so get(0) below is this dialog's show event.
        ShadowLog.reset();
        View view = startOffHeld(1).requireView();
        assertTrue(controller.isIntercepted());
        assertFalse(service.isOnline());
        // the title counts the 90 s down (to the second, floored)
        assertTrue(text(view, R.id.ktv_title).matches("Boom starts in 01:(30|29)"));
        // Thirty more seconds on the clock take 01:30 to 01:00, or to 00:59 when the first reading
        // had already floored to 01:29.
        idle(Duration.ofSeconds(30));
        assertTrue(text(view, R.id.ktv_title).matches("Boom starts in 0(1:00|0:59)"));
        RecyclerView list = view.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        View privilege = list.getChildAt(0);
        assertEquals("Double reward", text(privilege, R.id.tv_title));
        assertEquals("Earn 2x on 5 orders", text(privilege, R.id.tv_content));
        TagFlowLayout tags = privilege.findViewById(R.id.tag_flow_layout);
        assertEquals("Today", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("Wait for it", text(view, R.id.hh_right_button));
        assertTrue(omega("hh_order_boom_intercept_sw").get(0).contains("status=1"));
        // no listener: the left button sends the start-off again, the hook seen, and the driver goes online
        view.findViewById(R.id.hh_left_button).performClick();
        await(service::isOnline);
        // The repeated start-off must carry hook_confirmed=1.
        assertTrue(lastRequest(), lastRequest().contains("online_status=1&hook_confirmed=1"));
        assertFalse(controller.isIntercepted());
        assertFalse(lastDialog() instanceof OrderBoomInterceptDialog);
        assertTrue(omega("hh_order_boom_intercept_ck").get(0).contains("button_text=Go online now"));

        List<Integer> codes = new ArrayList<>();
        controller.proxyInterceptDialogListener((type, bundle) -> codes.add(type));
        try {
            // status 3: one button; code 4, the boom notice asked for, and the start-off sent again
            view = startOffHeld(3).requireView();
            assertEquals(View.GONE, view.findViewById(R.id.hh_left_button).getVisibility());
            assertEquals("Remind me and go online", text(view, R.id.hh_right_button));
            view.findViewById(R.id.hh_right_button).performClick();
            await(service::isOnline);
            assertEquals(List.of(4), codes);
            await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("GET /dOrderBoomNotice?")
                    && r.contains("boom_date=2024-05-01")));
            // with a listener the left button leaves the start-off to it (code 2); closing gives code 1
            view = startOffHeld(1).requireView();
            // The left click with a listener sends nothing. The next startOffHeld sends exactly
            // one request, hence sent + 1.
            int sent = backend.requests().size();
            view.findViewById(R.id.hh_left_button).performClick();
            startOffHeld(1).requireView().findViewById(R.id.iv_close).performClick();
            idle(Duration.ZERO);
            assertEquals(List.of(4, 2, 1), codes);
            assertEquals(sent + 1, backend.requests().size());
            assertFalse(service.isOnline());
            assertFalse(controller.isIntercepted());
            // the system makes the dialog again after a rotation; back gives the listener its close (code 1)
            startOffHeld(1);
            activity = launcher.recreate().get();
            assertEquals("Wait for it", text(lastDialog().requireView(), R.id.hh_right_button));
            assertTrue(controller.isIntercepted());
            // Back on the recreated dialog must reach the listener as a close (code 1) and remove
            // the dialog.
            lastDialog().requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals(List.of(4, 2, 1, 1), codes);
            assertFalse(lastDialog() instanceof OrderBoomInterceptDialog);
        } finally {
            // The shared controller is cleared even when an assertion fails, so later tests see no
            // listener.
            controller.proxyInterceptDialogListener(null);
        }
    }

    @Test
    public void dispatchPushShowsTheCommonDialogWithKnowOrTheEnvelope() {
        int type = DispatchDmcMsgListener.MSG_TYPE_DISPATCH;
        String noButtons = "{\"dispatch_id\":\"d-1\",\"dispatch_status\":1,"
                + "\"json\":\"{\\\"dialog_info\\\":{\\\"title\\\":\\\"Dispatch changed\\\",\\\"button\\\":[]}}\"}";
        ShadowLog.reset();
        // deliver must report 1 for this push.
        assertEquals(1, DPushClient.getInstance().deliver(type, noButtons));
        DialogFragment dialog = lastDialog();
        assertTrue(dialog instanceof HHNoticeDialogFragment);
        View view = dialog.requireView();
        // An empty button list still shows one button, labelled with hh_dispatch_know.
        assertEquals("Dispatch changed", text(view, com.didi.sdk.business.view.R.id.title));
        assertEquals(activity.getString(R.string.hh_dispatch_know), text(view, com.didi.sdk.business.view.R.id.first_button));
        // a rotation makes the dialog again, with its info
        activity = launcher.recreate().get();
        dialog = lastDialog();
        assertEquals("Dispatch changed", text(dialog.requireView(), com.didi.sdk.business.view.R.id.title));
        dialog.dismiss();

        // the same dispatch again is filtered out; the tracking says so
        DPushClient.getInstance().deliver(type, noButtons);
        assertNull(lastDialog());
        List<String> tracked = omega("hh_receive_msg_sw");
        // The first delivery is tracked with is_filter=0. The repeat is tracked with is_filter=1
        // and the id it matched.
        assertTrue(tracked.get(0), tracked.get(0).contains("is_filter=0"));
        assertTrue(tracked.get(1), tracked.get(1).contains("is_filter=1") && tracked.get(1).contains("current_dispatch_id=d-1"));

        // A push with pop_info shows a DispatchPopFragment instead, and that dialog too must
        // survive recreation.
        DPushClient.getInstance().deliver(type, "{\"dispatch_id\":\"d-2\",\"dispatch_status\":1,"
                + "\"pop_info\":{\"title\":\"Reward 8.00\",\"content\":\"for the next order\"}}");
        activity = launcher.recreate().get();
        DialogFragment pop = lastDialog();
        assertTrue(pop instanceof DispatchPopFragment);
        assertEquals("Reward 8.00", text(pop.requireView(), R.id.hh_dispatch_pop_title));
        assertEquals(activity.getString(R.string.hh_dispatch_know), text(pop.requireView(), R.id.hh_dispatch_pop_button));
        pop.requireView().findViewById(R.id.hh_dispatch_pop_button).performClick();
        assertNull(lastDialog());
        // With null info, no dialog is shown.
        DispatchDialogUtils.INSTANCE.showEnvelopeDialog(activity.getSupportFragmentManager(), activity, null);
        assertNull("no pop without its info", lastDialog());
    }

    @Test
    public void stateDetectionGetsItsPushedResultTimesOutOrFails() throws Exception {
        // Logs are reset so get(0) below is this test's block event.
        ShadowLog.reset();
        StateDetectViewModel model = new StateDetectViewModel();
        model.startDetect();
        String push = "{\"status\":1,\"title\":\"2 things keep orders away\",\"type\":1,\"count\":2,"
                + "\"strong_info\":\"[{\\\"title\\\":\\\"Listening off\\\",\\\"content\\\":\\\"Turn it on\\\",\\\"event_id\\\":\\\"e1\\\"}]\","
                + "\"weak_info\":\"[{\\\"title\\\":\\\"Long trips\\\",\\\"driver_features\\\":[{\\\"key\\\":\\\"long\\\",\\\"value\\\":1}]}]\"}";
        // strong_info and weak_info are JSON strings inside the push JSON. Both must be parsed
        // into their lists.
        DPushClient.getInstance().deliver(StateDetectPushListener.MSG_TYPE_STATE_DETECT, push);
        idle(Duration.ZERO);
        StateDetectBean bean = model.getStateDetectData().getValue();
        assertEquals("2 things keep orders away", bean.getTitle());
        assertEquals("e1", bean.getStrongInfo().get(0).getEventId());
        assertEquals("long", bean.getWeakInfo().get(0).getDriverFeatures().get(0).getKey());
        MultiTypeAdapter adapter = new MultiTypeAdapter(bean.getStrongInfo());
        adapter.register(StateDetectBean.StrongInfo.class, new DriverListenStatusLimitViewBinder());
        RecyclerView.ViewHolder holder =
                adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        assertEquals("Listening off", text(holder.itemView, R.id.tx_title));
        assertEquals("Turn it on", text(holder.itemView, R.id.tx_content));
        // This item carries no setting field, and the setting button stays hidden.
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.bt_setting).getVisibility());
        assertTrue(omega("hh_state_detect_block_sw").get(0).contains("event_id=e1"));
        // After the pushed result, 21 s pass without any Timeout. The status stays null until the
        // request below sets it.
        idle(Duration.ofSeconds(21));
        assertNull(model.getStateDetectStatus().getValue());
        model.requestCyborgOrderAndHotMapRecommend(true);
        await(() -> model.getStateDetectStatus().getValue() == StatusResult.Success);
        assertEquals("c-1", model.getStateDetectCommonData().getValue().getCyBorgOrder()
                .getAsJsonObject().get("orders").getAsJsonArray().get(0).getAsJsonObject().get("order_id").getAsString());

        // no push in 20 s: timeout; a refused request: fail
        StateDetectViewModel waiting = new StateDetectViewModel();
        waiting.startDetect();
        // The timeout boundary is 20 s: at 19 s there is still no status, and one more second
        // brings Timeout.
        idle(Duration.ofSeconds(19));
        assertNull(waiting.getStateDetectStatus().getValue());
        idle(Duration.ofSeconds(1));
        assertEquals(StatusResult.Timeout, waiting.getStateDetectStatus().getValue());
        backend.put("dStateDetect", "{\"errno\":500,\"errmsg\":\"busy\"}");
        StateDetectViewModel refused = new StateDetectViewModel();
        refused.startDetect();
        await(() -> refused.getStateDetectStatus().getValue() == StatusResult.Fail);
        // The timer running out after a failure must not replace Fail with Timeout.
        idle(Duration.ofSeconds(21));
        assertEquals("a failure stays a failure", StatusResult.Fail, refused.getStateDetectStatus().getValue());
    }

    @Test
    public void goodOrderCardShowsAndItsButtonJumpsAndClosesThePage() {
        GoodOrderCardView card = new GoodOrderCardView(activity);
        // Null info hides the card.
        card.refreshCardInfo(null);
        assertEquals(View.GONE, card.getVisibility());
        // A null title image hides the image view, while the texts are shown.
        card.refreshCardInfo(new GoodOrderInfo.CardInfo(null, "More long trips", null, "Up to 30% more",
                "Details", "https://driver.example/good-order"));
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.good_order_card_title_iv).getVisibility());
        assertEquals("More long trips", text(card, R.id.good_order_card_sub_title_tv));
        assertEquals("Up to 30% more", text(card, R.id.good_order_card_advantage_title));
        List<String> closed = new ArrayList<>();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                closed.add(intent.getAction());
            }
        }, new IntentFilter("action_close_page"));
        // The click must both open the URL and send action_close_page through the local broadcast
        // manager.
        card.findViewById(R.id.good_order_card_go_detail_btn).performClick();
        idle(Duration.ZERO);
        assertEquals("https://driver.example/good-order", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(List.of("action_close_page"), closed);
        assertEquals(1, omega("hh_mode_good_order_card_ck").size());

        assertEquals("网络请求异常", ModeRefreshError.Companion.convertToMsg(ModeRefreshError.HTTP_ERROR));
        // Any code without its own message, such as 0, maps to the generic text.
        assertEquals("其他异常", ModeRefreshError.Companion.convertToMsg(0));
    }

    @Test
    public void broadOrderCodesFlagsAndTheConfigTasks() {
        // A new OrderCodes starts in mode SECOND. resetOf returns the same object with the city
        // cleared and extra back to 0.
        OrderCodes codes = CodeBuilder.create();
        assertEquals(Integer.valueOf(CodeBuilder.Kind.SECOND), codes.getMode());
        codes.withMode(OrderCodes.CODE_1001).withOrderType(OrderCodes.PAIR).withCityCode(1);
        assertEquals(Integer.valueOf(2), codes.getOrderType());
        assertSame(codes, CodeBuilder.resetOf(codes));
        assertNull(codes.getCityCode());
        assertEquals(Integer.valueOf(0), codes.getExtra());

        // A serving status of 2 reads as accepted. withStatus(2011) then turns the order denied.
        FilterOrderApi order = FilterOrder.from(serving(2, 1));
        assertTrue(order.isAccepted());
        assertEquals(1, order.getBusinessId());
        assertTrue(order.withStatus(2011).isDenied());
        assertFalse(order.isPending() || order.isFinished());

        // the app's config went through the tasks at start: built from the builder with the app
        BroadOrderManager manager = BroadOrderManager.getInstance();
        assertSame(activity.getApplication(), manager.getBusinessConfig().getApp());
        assertSame(manager.getBuildConfig(), manager.getBusinessConfig());
        assertSame(activity.getApplication(), manager.getAppInstance().getApp());
    }

    private static void sleepUntil(long second) throws InterruptedException {
        // Waits until 50 ms past the given second, so the wall-clock second has surely ticked.
        // max(0) covers a second already past.
        Thread.sleep(Math.max(0, second * 1000 + 50 - System.currentTimeMillis()));
    }

    /**
     * Only the two getters answer; any other call throws, so the test fails if FilterOrder reads
     * more than these.
     */
    private static OrderServingInfo serving(int servingStatus, int state) {
        return (OrderServingInfo) Proxy.newProxyInstance(OrderServingInfo.class.getClassLoader(),
                new Class<?>[] {OrderServingInfo.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getServingStatus":
                            return servingStatus;
                        case "getState":
                            return state;
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    @Test
    public void dockReportsBoomStatesOnItsTimersAndLocationFailuresAreTrackedEveryN() throws Exception {
        // the server's time is the wall clock: each step waits for its second, then runs the dock's timer
        List<Integer> states = new ArrayList<>();
        OrderBoomChecker checker = new OrderBoomChecker(states::add);
        // now is the next whole second, and the boom runs from now+2 to now+3. The states are NONE
        // at config, COMING at +1, BOOMING at +2 and NONE after +3.
        long now = System.currentTimeMillis() / 1000 + 1;
        sleepUntil(now);
        checker.refreshConfig(new OrderBoomConf(1L, Arrays.asList(new OrderBoomConf.BoomRange(now + 2, now + 3))));
        idle(Duration.ZERO);
        for (int second = 1; second <= 3; second++) {
            sleepUntil(now + second);
            idle(Duration.ofSeconds(1));
        }
        assertEquals(List.of(BusinessSubState.NONE, BusinessSubState.ORDER_BOOM_COMING, BusinessSubState.ORDER_BOOMING,
                BusinessSubState.NONE), states);

        // Apollo reads its toggles from the file named by apollo.file. A count-down of 3 turns 7
        // failures into 2 reports, one per full 3.
        File toggles = File.createTempFile("apollo", ".json");
        Files.write(toggles.toPath(), ("{\"kfdriver_mixing_err_report\":{\"allow\":true,"
                + "\"params\":{\"loc_report_err_count_down\":3}}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("apollo.file", toggles.getPath());
        try {
            Apollo.reload();
            // The failure counter is reset so earlier failures do not shift where the reports
            // fall.
            LocationReportTrackUtil.resetLocReportErrCount();
            ShadowLog.reset();
            for (int i = 0; i < 7; i++) {
                LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY);
            }
            assertEquals(2, omega("tech_loc_report_fail").size());
            // ERR_TYPE_LOC_EMPTY must be reported as err_type=2.
            assertTrue(omega("tech_loc_report_fail").get(0).contains("err_type=2"));
        } finally {
            // The property is cleared and Apollo reloaded so the toggle goes back to its default
            // off state for the check below and later tests.
            System.clearProperty("apollo.file");
            Apollo.reload();
        }
        // the toggle off: nothing is counted
        ShadowLog.reset();
        for (int i = 0; i < 7; i++) {
            LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY);
        }
        assertTrue(omega("tech_loc_report_fail").isEmpty());
    }
}
