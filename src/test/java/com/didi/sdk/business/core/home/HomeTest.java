package com.didi.sdk.business.core.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.provider.CalendarContract;
import android.widget.Toast;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.api.LoginService;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.StorageServiceProvider;
import com.didi.sdk.business.core.home.api.HomeApiFacade;
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo;
import com.didi.sdk.business.core.home.binding.PrivilegeListBinding;
import com.didi.sdk.business.core.home.component.widgets.bottom.HomeControlPanelView;
import com.didi.sdk.business.core.home.component.widgets.header.HomeHeaderContainerView;
import com.didi.sdk.business.core.home.component.widgets.sidebar.SideBarCache;
import com.didi.sdk.business.core.home.model.HomeDInfoResponse;
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse;
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.PrivilegeData;
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeBoomSpecialChildViewHolder;
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeCommonChildViewHolder;
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeViewHolder;
import com.didi.sdk.business.core.home.orderboom.viewmodel.OrderBoomViewModel;
import com.didi.sdk.business.core.home.orderboom.viewmodel.PrivilegeListViewModel;
import com.didi.sdk.business.core.hotmap.adapter.RecommendListAdapter;
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo;
import com.didi.sdk.business.core.hotmap.mode.RewardRecommend;
import com.didi.sdk.business.core.hotmap.R;
import com.didi.sdk.dpush.DPushClient;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import kotlin.Unit;
import me.drakeet.multitype.MultiTypeAdapter;
import standin.backend.BackendServer;

/** The home page's jobs, from the launcher after consent, with the backend stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private BackendServer backend;
    private Application app;
    private ActivityController<MainActivity> launcher;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Started before the launcher, so the home page's first requests, such as /dInfo, reach
        // it.
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        launcher = Robolectric.buildActivity(MainActivity.class).setup();
        activity = launcher.get();
        // Setup leaves the consent prompt as the latest dialog. Accepting it lets the home page go
        // on loading, and idle() runs the work it posts.
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @After
    public void tearDown() {
        // Stopped after every test, so each test starts a server of its own.
        backend.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the value comes (answers of the backend come back on the main thread). */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // Gives the main looper up to 250 rounds, 20 ms apart, so about 5 s in all. Null and
        // Boolean.FALSE both count as "not yet", so a Boolean supplier waits until it turns true.
        // After the last round the value is returned as it is, so the caller's assertion fails
        // instead of this loop throwing.
        for (int i = 0; i < 250; i++) {
            idle();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            Thread.sleep(20);
        }
        return value.get();
    }

    private static void layOut(View root) {
        // RecyclerView binds rows only after a real measure and layout. Without this call
        // findViewHolderForAdapterPosition returns null. The 1080 × 2400 size leaves room for
        // every row these tests look up.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
    }

    private boolean tracked(String event) {
        // The event name must be followed by a space. A name that only starts with the event, say
        // "abc_x" for "abc", does not match.
        return ShadowLog.getLogsForTag("Omega").stream().anyMatch(item -> item.msg.startsWith(event + " "));
    }

    @Test
    public void privilegeCardsLoadAndShowWithTheirColoursAndOpenTheirUrl() throws Exception {
        PrivilegeListViewModel model = new PrivilegeListViewModel();
        model.requestPrivilegeList("2026-12-13", "17:00-20:00");
        PrivilegeData data = await(() -> model.getPrivilegeData().getValue());
        // The colon in the range goes out URL-encoded as %3A.
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("GET /dOrderBoomPrivilege?")
                && r.contains("boom_date=2026-12-13") && r.contains("boom_range=17%3A00-20%3A00")));

        List<PrivilegeData.PrivilegeItem> shown = new ArrayList<>();
        List<PrivilegeData.PrivilegeChildItem> tapped = new ArrayList<>();
        PrivilegeListBinding binding = PrivilegeListBinding.inflate(activity.getLayoutInflater());
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(PrivilegeData.PrivilegeItem.class, new PrivilegeViewHolder(
                item -> { shown.add(item); return Unit.INSTANCE; },
                (item, child) -> { tapped.add(child); return Unit.INSTANCE; }));
        adapter.setItems(data.getPrivilegeList());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        layOut(binding.getRoot());

        PrivilegeViewHolder.ViewHolder card =
                (PrivilegeViewHolder.ViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(0);
        // The card reports itself shown once when it is bound.
        assertEquals(1, shown.size());
        assertEquals("Boom privilege", card.getBinding().tvTitleLeftTag.getText().toString());
        assertEquals(Color.parseColor("#FE7409"), card.getBinding().tvTitleLeftTag.getCurrentTextColor());
        assertEquals(Color.WHITE, card.getBinding().tvTitleRightTag.getCurrentTextColor());
        // The card background is a two-stop gradient, and the stops are checked in order.
        int[] cardColors = ((GradientDrawable) card.getBinding().clRoot.getBackground()).getColors();
        assertEquals(Color.parseColor("#FFD9B8"), cardColors[0]);
        assertEquals(Color.parseColor("#FFF1E1"), cardColors[1]);
        int[] rightTagColors = ((GradientDrawable) card.getBinding().tvTitleRightTag.getBackground()).getColors();
        assertEquals(Color.parseColor("#FEA530"), rightTagColors[0]);

        RecyclerView rows = card.getBinding().rvPrivilegeList;
        assertEquals(3, rows.getAdapter().getItemCount());
        PrivilegeCommonChildViewHolder.ViewHolder common =
                (PrivilegeCommonChildViewHolder.ViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertEquals("Orders 30% more likely", common.getBinding().tvDescLeft.getText().toString());
        PrivilegeBoomSpecialChildViewHolder.ViewHolder special =
                (PrivilegeBoomSpecialChildViewHolder.ViewHolder) rows.findViewHolderForAdapterPosition(1);
        assertEquals("+8 per order", special.getBinding().tvPriceTypeText.getText().toString());
        assertEquals(2, special.getBinding().llTipContainer.getChildCount());

        // Tapping the special row both reports the child and opens its rule URL with ACTION_VIEW.
        special.itemView.performClick();
        assertEquals("Boom bonus", tapped.get(0).getTitle());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://rules.driver.example/boom/bonus", opened.getDataString());
    }

    @Test
    public void privilegeListGivesNullForABlankRangeOrAFailedRequest() throws Exception {
        PrivilegeListViewModel model = new PrivilegeListViewModel();
        // A blank range sends no request and leaves the value null.
        model.requestPrivilegeList("2026-12-13", "");
        assertNull(model.getPrivilegeData().getValue());
        assertTrue(backend.requests().stream().noneMatch(r -> r.contains("/dOrderBoomPrivilege")));

        backend.put("dOrderBoomPrivilege", "not json");
        List<Object> seen = new ArrayList<>();
        // Registering may replay the current value. Clearing drops it, so seen holds only what the
        // failing request produces.
        model.getPrivilegeData().observeForever(seen::add);
        seen.clear();
        model.requestPrivilegeList("2026-12-13", "17:00-20:00");
        await(() -> !seen.isEmpty());
        assertEquals(1, seen.size());
        assertNull(seen.get(0));
    }

    private static KFPanelInfo.IMultiItemType row(int type, Object data) {
        return new KFPanelInfo.IMultiItemType() {
            @Override
            public int getItemType() {
                return type;
            }

            @Override
            public Object getData() {
                return data;
            }
        };
    }

    @Test
    public void hotMapRowsBindARecommendAndHandOnItsNavigation() {
        RewardRecommend place = new RewardRecommend();
        place.setTitle("Airport T2");
        place.setLat(31.19);
        place.setLng(121.33);
        place.setDistanceDesc("2.1 km");
        place.setTags(List.of("Hot", "Reward"));
        List<MapServiceProvider.NavigationParam> navigations = new ArrayList<>();
        RecommendListAdapter adapter = new RecommendListAdapter(activity, navigations::add);
        // The second title row has null data, so its icon is expected to be hidden.
        adapter.setItems(List.of(row(RecommendListAdapter.TYPE_TITLE, "/img/title.png"),
                row(RecommendListAdapter.TYPE_CARD, place), row(RecommendListAdapter.TYPE_TITLE, null)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        layOut(list);

        View title = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, title.findViewById(R.id.reward_recommend_title_icon).getVisibility());
        View untitled = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.GONE, untitled.findViewById(R.id.reward_recommend_title_icon).getVisibility());
        View card = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Airport T2", ((TextView) card.findViewById(R.id.reward_recommend_title_tv)).getText().toString());
        assertEquals("2.1 km", ((TextView) card.findViewById(R.id.reward_recommend_distance_desc_tv)).getText().toString());
        assertEquals(2, ((ViewGroup) card.findViewById(R.id.reward_recommend_tags_ll)).getChildCount());
        // No labels were set on the place, so the labels row stays hidden.
        assertEquals(View.GONE, card.findViewById(R.id.reward_recommend_labels_ll).getVisibility());

        card.findViewById(R.id.reward_recommend_navi_tv).performClick();
        assertEquals(1, navigations.size());
        assertEquals(31.19, navigations.get(0).lat, 1e-9);
        assertEquals(121.33, navigations.get(0).lng, 1e-9);
        assertEquals("Airport T2", navigations.get(0).title);
        assertEquals(4, navigations.get(0).source);
        assertTrue(tracked("hh_hotmap_recommend_navi_ck"));
    }

    @Test
    public void sideBarCacheKeepsTheResponseAndLoginClearsItsStorage() throws Exception {
        HomeDInfoResponse.SideBarResponse response = new HomeDInfoResponse.SideBarResponse();
        response.setTitle("Driver centre");
        // saveResponse is private and is reached by reflection. Renaming it or changing its
        // parameter breaks this test with NoSuchMethodException.
        Method save = SideBarCache.class.getDeclaredMethod("saveResponse", HomeDInfoResponse.SideBarResponse.class);
        save.setAccessible(true);
        save.invoke(SideBarCache.getInstance(), response);
        assertEquals("Driver centre", SideBarCache.getInstance().getResponse().getTitle());
        String stored = StorageServiceProvider.getInstance().getStorage("HH_HOME_SIDE_BAR_RESPONSE_CACHE_NAME")
                .getString("HH_HOME_SIDE_BAR_RESPONSE_KEY", null);
        assertTrue(stored.contains("Driver centre"));

        // A login clears both the stored copy and the in-memory response.
        LoginService.getInstance().onLoginSucceed("13800000000", "1", "2", "token", "ticket");
        assertNull(StorageServiceProvider.getInstance().getStorage("HH_HOME_SIDE_BAR_RESPONSE_CACHE_NAME")
                .getString("HH_HOME_SIDE_BAR_RESPONSE_KEY", null));
        assertNull("the next user sees no side bar of the last", SideBarCache.getInstance().getResponse());
    }
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown.
        return toast == null ? null : text(toast.getView(), com.peltelin.driver.R.id.toast_text);
    }

    @Test
    public void homePageOpensWithItsHeaderControlPanelAndList() throws Exception {
        RecyclerView list = activity.findViewById(com.didi.sdk.business.core.home.R.id.hh_home_list_view);
        assertNotNull(list);
        // The list fills after the first answers come back. Its first child is the header.
        HomeHeaderContainerView header = await(() -> list.getChildCount() > 0
                ? (HomeHeaderContainerView) list.getChildAt(0) : null);
        assertEquals("Good morning, driver", ((TextView) header.getChildAt(0)).getText().toString());
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("GET /dInfo?")));
        HomeControlPanelView panel = activity.findViewById(com.didi.sdk.business.core.home.R.id.home_v2_control_view);
        assertEquals("Go online", text(panel, com.didi.sdk.business.core.home.R.id.start_off_btn));
    }

    private static String popup(String title) {
        String json = "{\"icon\":\"/img/popup.png\",\"title\":\"" + title + "\",\"content\":\"Extra rewards tonight\","
                + "\"buttonText\":\"See more\",\"jumpUrl\":\"https://activity.driver.example/night\"}";
        // The popup JSON is sent as a string inside msgJson, so its quotes are escaped. For
        // example {"title":"X"} becomes "{\"title\":\"X\"}". The title is pasted in as given, so
        // it must hold no quote or backslash.
        return "{\"msgJson\":\"" + json.replace("\"", "\\\"") + "\"}";
    }

    @Test
    public void centerPopupPushShowsTheDialogAndItsButtonsWork() {
        // The same push id is delivered three times: accept, close, then a body that is not a
        // popup.
        DPushClient.getInstance().deliver(991003, popup("Night boom"));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.findViewById(com.didi.sdk.business.core.home.R.id.center_dialog_title_tv).getRootView();
        assertEquals("Night boom", text(content, com.didi.sdk.business.core.home.R.id.center_dialog_title_tv));
        assertEquals("Extra rewards tonight", text(content, com.didi.sdk.business.core.home.R.id.center_dialog_content_tv));
        dialog.findViewById(com.didi.sdk.business.core.home.R.id.center_dialog_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("https://activity.driver.example/night", shadowOf(app).getNextStartedActivity().getDataString());

        DPushClient.getInstance().deliver(991003, popup("Second"));
        idle();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(com.didi.sdk.business.core.home.R.id.center_dialog_close_iv).performClick();
        assertFalse(second.isShowing());
        // Closing starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // A msgJson that is not popup JSON shows no new dialog, so the latest dialog is still the
        // second one.
        DPushClient.getInstance().deliver(991003, "{\"msgJson\":\"not a popup\"}");
        idle();
        assertEquals(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void orderBoomChartLoadsItsBars() throws Exception {
        OrderBoomViewModel model = new OrderBoomViewModel();
        model.requestPrivilegeChart();
        // The loading dialog shows at once, before any answer, and is dismissed once the chart
        // arrives.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        PrivilegeChartResponse.PrivilegeChartData chart = await(() -> model.getPrivilegeChartData().getValue());
        assertEquals(3, chart.getBars().size());
        assertEquals("17:00-20:00", chart.getBars().get(2).getBoomRange());
        assertFalse(loading.isShowing());
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("GET /dOrderBoom?") && r.contains("city_id=")));
    }

    private static CalendarNoticeInfo notice() {
        CalendarNoticeInfo info = new CalendarNoticeInfo();
        info.setBoomDate("2026-12-13");
        info.setBoomRange("17:00-20:00");
        info.setTitle("Order boom 17:00-20:00");
        info.setContent("Go online for the boom");
        // The end is 10,800,000 ms after the start, which is 3 hours, the same length as the
        // 17:00-20:00 range.
        info.setStartTime(1_797_000_000_000L);
        info.setEndTime(1_797_010_800_000L);
        info.setReminderMinutes(15);
        return info;
    }

    /**
     * Matches on the URI prefix, so inserts whose URI has more path or a query after the table
     * still count.
     */
    private static List<ShadowContentResolver.InsertStatement> inserts(ContentResolver resolver, android.net.Uri uri) {
        List<ShadowContentResolver.InsertStatement> out = new ArrayList<>();
        for (ShadowContentResolver.InsertStatement i : shadowOf(resolver).getInsertStatements()) {
            if (i.getUri().toString().startsWith(uri.toString())) {
                out.add(i);
            }
        }
        return out;
    }

    @Test
    public void boomNoticeIsSentToastedAndWrittenToTheCalendar() throws Exception {
        ContentResolver resolver = app.getContentResolver();
        // One calendar row with _ID 3, so the code finds a calendar to write the event into.
        RoboCursor calendars = new RoboCursor();
        calendars.setColumnNames(List.of(CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][]{{3L}});
        shadowOf(resolver).setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        List<Boolean> results = new ArrayList<>();
        HomeApiFacade.getInstance().fetchCalendarNotice(notice(), results::add);
        // The reminder is written after the event, so waiting for it waits for both writes.
        await(() -> !inserts(resolver, CalendarContract.Reminders.CONTENT_URI).isEmpty());
        assertEquals(List.of(true), results);
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("GET /dOrderBoomNotice?")
                && r.contains("boom_date=2026-12-13") && r.contains("is_allow_out_push=")));
        assertEquals("The boom notice is set", toastText());
        ShadowContentResolver.InsertStatement event = inserts(resolver, CalendarContract.Events.CONTENT_URI).get(0);
        assertEquals("Order boom 17:00-20:00", event.getContentValues().getAsString(CalendarContract.Events.TITLE));
        assertEquals(1_797_000_000_000L, (long) event.getContentValues().getAsLong(CalendarContract.Events.DTSTART));
        ShadowContentResolver.InsertStatement reminder = inserts(resolver, CalendarContract.Reminders.CONTENT_URI).get(0);
        assertEquals(15, (int) reminder.getContentValues().getAsInteger(CalendarContract.Reminders.MINUTES));
        assertTrue(await(() -> tracked("hh_home_calendar_add_result")));

        // denied: the notice is still sent, and the calendar app is opened on the event instead of writing it
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        HomeApiFacade.getInstance().fetchCalendarNotice(notice(), results::add);
        await(() -> results.size() == 2);
        Intent insert = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("Order boom 17:00-20:00", insert.getStringExtra(CalendarContract.Events.TITLE));
        // Still the single event from the first call: with permission denied nothing is written.
        assertEquals(1, inserts(resolver, CalendarContract.Events.CONTENT_URI).size());

        // failing: the server refuses, the fail toast shows and nothing is written
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        backend.put("dOrderBoomNotice", "{\"errno\":5,\"errmsg\":\"busy\"}");
        HomeApiFacade.getInstance().fetchCalendarNotice(notice(), results::add);
        await(() -> results.size() == 3);
        assertEquals(List.of(true, true, false), results);
        assertEquals("The boom notice could not be set, please try again", toastText());
        // Gives any late write time to land before counting. The count of 1 then shows the refused
        // notice wrote no event.
        Thread.sleep(200);
        idle();
        assertEquals(1, inserts(resolver, CalendarContract.Events.CONTENT_URI).size());
    }

    @Test
    public void android14ExitEndsTheProcessOnlyWhenTheLastScreenClosesWithTheToggleOnAndTheScreenOn() throws Exception {
        // The toggle file is written here but is only read after the property is set and the
        // toggles are reloaded further down. Until then the first case runs with the toggle off.
        // min_time is 2000 ms, which each 3 s idle below passes.
        File toggles = File.createTempFile("apollo", ".json");
        Files.writeString(toggles.toPath(),
                "{\"kfdriver_auto_kill_process\":{\"allow\":true,\"params\":{\"api_level\":34,\"min_time\":2000}}}");
        // Allows every check except exit. The process-ending path then throws a SecurityException
        // instead of stopping the test JVM, and the test catches it. Newer JDKs refuse
        // setSecurityManager unless the JVM was started allowing it.
        SecurityManager noExit = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(noExit);
        try {
            // toggle off: the last screen closes, the process stays
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            launcher.pause().stop().destroy();
            assertFalse(ShadowProcess.wasKilled(Process.myPid()));

            System.setProperty("apollo.file", toggles.getPath());
            Apollo.reload();
            // screen off: the last screen closing is not the user leaving
            PowerManager power = (PowerManager) app.getSystemService(android.content.Context.POWER_SERVICE);
            ActivityController<MainActivity> dark = Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            shadowOf(power).setIsInteractive(false);
            dark.pause().stop().destroy();
            assertFalse(ShadowProcess.wasKilled(Process.myPid()));

            // screen on, but closed before min_time has passed since the home page was entered
            shadowOf(power).setIsInteractive(true);
            // Built and destroyed without idling, so less than min_time has passed since the home
            // page was entered.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            assertFalse(ShadowProcess.wasKilled(Process.myPid()));

            // screen on, after min_time, the last screen: the process ends
            ActivityController<MainActivity> last = Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // The exit call reaches the security manager above and throws, which is how this case
            // sees the process end.
            assertThrows(SecurityException.class, () -> last.pause().stop().destroy());
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            // Everything set for this test is undone, even on failure, so later tests run with no
            // exit hook and with the default toggles.
            System.setSecurityManager(null);
            System.clearProperty("apollo.file");
            Apollo.reload();
            toggles.delete();
        }
    }
}
