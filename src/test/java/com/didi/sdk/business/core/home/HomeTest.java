package com.didi.sdk.business.core.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.api.LoginService;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.StorageServiceProvider;
import com.didi.sdk.business.core.home.binding.PrivilegeListBinding;
import com.didi.sdk.business.core.home.component.widgets.sidebar.SideBarCache;
import com.didi.sdk.business.core.home.model.HomeDInfoResponse;
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.PrivilegeData;
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeBoomSpecialChildViewHolder;
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeCommonChildViewHolder;
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeViewHolder;
import com.didi.sdk.business.core.home.orderboom.viewmodel.PrivilegeListViewModel;
import com.didi.sdk.business.core.hotmap.adapter.RecommendListAdapter;
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo;
import com.didi.sdk.business.core.hotmap.mode.RewardRecommend;
import com.didi.sdk.business.core.hotmap.R;
import com.peltelin.driver.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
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
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the value comes (answers of the backend come back on the main thread). */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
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
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
    }

    private boolean tracked(String event) {
        return ShadowLog.getLogsForTag("Omega").stream().anyMatch(item -> item.msg.startsWith(event + " "));
    }

    @Test
    public void privilegeCardsLoadAndShowWithTheirColoursAndOpenTheirUrl() throws Exception {
        PrivilegeListViewModel model = new PrivilegeListViewModel();
        model.requestPrivilegeList("2026-12-13", "17:00-20:00");
        PrivilegeData data = await(() -> model.getPrivilegeData().getValue());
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
        assertEquals(1, shown.size());
        assertEquals("Boom privilege", card.getBinding().tvTitleLeftTag.getText().toString());
        assertEquals(Color.parseColor("#FE7409"), card.getBinding().tvTitleLeftTag.getCurrentTextColor());
        assertEquals(Color.WHITE, card.getBinding().tvTitleRightTag.getCurrentTextColor());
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

        special.itemView.performClick();
        assertEquals("Boom bonus", tapped.get(0).getTitle());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://rules.driver.example/boom/bonus", opened.getDataString());
    }

    @Test
    public void privilegeListGivesNullForABlankRangeOrAFailedRequest() throws Exception {
        PrivilegeListViewModel model = new PrivilegeListViewModel();
        model.requestPrivilegeList("2026-12-13", "");
        assertNull(model.getPrivilegeData().getValue());
        assertTrue(backend.requests().stream().noneMatch(r -> r.contains("/dOrderBoomPrivilege")));

        backend.put("dOrderBoomPrivilege", "not json");
        List<Object> seen = new ArrayList<>();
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
        Method save = SideBarCache.class.getDeclaredMethod("saveResponse", HomeDInfoResponse.SideBarResponse.class);
        save.setAccessible(true);
        save.invoke(SideBarCache.getInstance(), response);
        assertEquals("Driver centre", SideBarCache.getInstance().getResponse().getTitle());
        String stored = StorageServiceProvider.getInstance().getStorage("HH_HOME_SIDE_BAR_RESPONSE_CACHE_NAME")
                .getString("HH_HOME_SIDE_BAR_RESPONSE_KEY", null);
        assertTrue(stored.contains("Driver centre"));

        LoginService.getInstance().onLoginSucceed("13800000000", "1", "2", "token", "ticket");
        assertNull(StorageServiceProvider.getInstance().getStorage("HH_HOME_SIDE_BAR_RESPONSE_CACHE_NAME")
                .getString("HH_HOME_SIDE_BAR_RESPONSE_KEY", null));
        assertNotNull(SideBarCache.getInstance().getResponse());
    }
}
