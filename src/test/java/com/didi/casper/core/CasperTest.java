package com.didi.casper.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.view.View;

import com.didi.aoe.extensions.support.bitmap.BitmapKt;
import com.didi.casper.core.activity.CACasperActivityNavigationHandlerProtocol;
import com.didi.casper.core.activity.CasperActivityNavigationKt;
import com.didi.casper.core.base.util.CasperUtils;
import com.didi.casper.core.business.model.CACasperCardModel;
import com.didi.casper.core.dialog.CADialogErrorView;
import com.didi.casper.core.engine.CACasperSDKEngine;
import com.didi.casper.core.util.CardStateUtil;
import com.didi.mait.sdk.config.MaitConfigUrls;
import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.report.EngineTracker;
import com.didi.mait.sdk.report.EventDispatcher;
import com.didi.mait.sdk.report.OmegaReporter;
import com.didi.mait.sdk.report.TrackParams;
import com.didi.nav.driving.glidewrapper.transformation.CenterCropTransformation;
import com.didi.nav.driving.glidewrapper.transformation.RoundRectTransformation;
import com.didi.onehybrid.android.core.FusionBaseWebView;
import com.didi.onehybrid.android.factory.FusionWebViewFactory;
import com.didi.onehybrid.android.pool.WebViewPool;
import com.didi.onehybrid.api.core.IWebView;
import com.didi.onehybrid.business.FusionConstantsKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CasperTest {

    /**
     * The JSON is parsed first, so a bad string throws before the manager is touched. runBlocking
     * then runs the suspend renderViews to completion on the test thread.
     */
    private static List<CACasperCardModel> render(CACasperManager manager, String page, String json, long start)
            throws Exception {
        JSONArray array = new JSONArray(json);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> manager.renderViews(page, array, start, continuation));
    }

    @Test
    public void cardJsonBecomesCardsWithStateAndFirstStartTime() throws Exception {
        CACasperManager manager = new CACasperManager();
        // The bare 7 is not an object and yields no card, so these three entries give two cards.
        List<CACasperCardModel> cards = render(manager, "home",
                "[{\"name\":\"weather\",\"data\":{\"t\":21}}, 7, {\"name\":\"news\"}]", 100L);
        assertEquals(2, cards.size());
        assertEquals("weather", CardNameMapper.INSTANCE.cardName(cards.get(0)));
        assertEquals("news", CardIdStringMapper.INSTANCE.cardIdString(cards.get(1)));
        // A null card maps to the text "null" instead of throwing.
        assertEquals("null", CardIdStringMapper.INSTANCE.cardIdString(null));
        // The mapper is given the content function; here it turns the card's data object into JSON
        // text.
        assertEquals("{\"t\":21}", new ItemContentMapper(m -> m.getData().toString()).contentOf(cards.get(0)));
        // The text names the card, then says whether its view is null.
        assertEquals("weather view is not null: false", ViewNullStatusMapper.INSTANCE.describeViewNullState(cards.get(0)));
        // A card not seen before starts in the loading state.
        assertEquals(CardStateUtil.STATE_LOADING, cards.get(0).getState());
        // The manager keeps each page's cards under the page name.
        assertEquals(cards, manager.getPages().get("home"));

        // a card already shown with a view on an open page is normal on the next page
        cards.get(0).setView(new View(RuntimeEnvironment.getApplication()));
        List<CACasperCardModel> next = render(manager, "detail", "[{\"name\":\"weather\"},{\"name\":\"ads\"}]", 250L);
        // weather already has a view from the page above, so it starts normal; ads is new, so it
        // starts loading.
        assertEquals(CardStateUtil.STATE_NORMAL, next.get(0).getState());
        assertEquals(CardStateUtil.STATE_LOADING, next.get(1).getState());
        // The first render's start time is kept; the later render at 250 does not replace it.
        assertEquals(100L, manager.getFirstRenderStartTime());
    }

    @Test
    public void navigationLookupAndRetryView() {
        // A proxy that answers every call with null is enough to register as the navigation
        // handler.
        Object navigation = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CACasperActivityNavigationHandlerProtocol.class}, (proxy, method, args) -> null);
        // An object that does not implement the protocol is registered but not returned by the
        // lookup.
        CACasperSDKEngine.INSTANCE.registerHandler(new Object(), CACasperActivityNavigationHandlerProtocol.class);
        assertNull(CasperActivityNavigationKt.getCasperActivityNavigation());
        CACasperSDKEngine.INSTANCE.registerHandler(navigation, CACasperActivityNavigationHandlerProtocol.class);
        assertSame(navigation, CasperActivityNavigationKt.getCasperActivityNavigation());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CADialogErrorView retry = new CADialogErrorView(activity);
        View error = retry.findViewById(R.id.error_view);
        View loading = retry.findViewById(R.id.loading_view);
        // Only one of the two views shows at a time. The hidden one is INVISIBLE, not GONE, so it
        // keeps its space in the layout.
        retry.showErrView();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.INVISIBLE, loading.getVisibility());
        retry.showLoading();
        assertEquals(View.INVISIBLE, error.getVisibility());
        assertEquals(View.VISIBLE, loading.getVisibility());
        // An array, so the lambda can change the flag.
        boolean[] closed = {false};
        retry.setCloseDialogViewClickListener(v -> closed[0] = true);
        retry.findViewById(R.id.close_dialog_view).performClick();
        assertTrue(closed[0]);
    }

    @Test
    public void webViewFactoryReusesPooledViewForNewContext() {
        Application app = RuntimeEnvironment.getApplication();
        FusionWebViewFactory factory = new FusionWebViewFactory();
        IWebView first = factory.createWebView(app);
        assertTrue(first instanceof FusionBaseWebView);
        // The factory wraps the context it is given in a MutableContextWrapper.
        assertSame(app, ((MutableContextWrapper) first.getView().getContext()).getBaseContext());

        Context other = new ContextWrapper(app);
        // true means the view went back into the pool.
        assertTrue(WebViewPool.INSTANCE.release(first));
        // The pooled view is handed out again, with its base context switched to the new one.
        IWebView reused = factory.createWebView(other);
        assertSame(first, reused);
        assertSame(other, ((MutableContextWrapper) reused.getView().getContext()).getBaseContext());
        // The pool is empty again, so this call makes a new view.
        assertNotSame(first, factory.createWebView(other));
        // Both constants are checked as written, so a change to either one fails here.
        assertEquals(157286400L, FusionConstantsKt.MAX_DIR_LEN);
        assertEquals("FusionKit/2.0.0", FusionConstantsKt.FUSION_UA);
    }

    @Test
    public void maitConfigUrlsAndEngineStages() {
        String base = MaitConfigUrls.CONFIG_BASE_URL;
        // With the arguments 1, 0 the version goes into the file name. A blank version gives the
        // "stable" file. With 3, 1 the file is "preview", with no version and no "_android".
        assertEquals(base + "mait_cards_android_1.2.json", MaitConfigUrls.getConfigUrl("cards", "1.2", 1, 0));
        assertEquals(base + "mait_cards_android_stable.json", MaitConfigUrls.getConfigUrl("cards", "", 2, 1));
        assertEquals(base + "mait_cards_preview.json", MaitConfigUrls.getConfigUrl("cards", "1.2", 3, 1));

        // Each tracker call writes one line under the log tag "TrackClient". A download line has
        // the label null.
        EngineTracker.trackDownloadBundle("driver", "1.24.10", false, 404, 35L);
        EngineTracker.trackItem("driver", "1.24.10", "load", "home", true, 0, 7L);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TrackClient");
        assertEquals("engine=Hummer app_id=driver native_version=1.24.10 action=DOWNLOAD_BUNDLE label=null"
                + " success=false error_code=404 cost_time=35", logs.get(0).msg);
        // Only the end of the item line is checked: its action, label, success, error code and
        // cost.
        assertTrue(logs.get(1).msg.endsWith("action=load label=home success=true error_code=0 cost_time=7"));
    }

    @Test
    public void maitLifecycleEventsAndGoldenStat() throws Exception {
        List<String> heard = new ArrayList<>();
        // The listener records the event name and the app_version from the event data.
        EventDispatcher.register("driver", (name, data) -> heard.add(name + " " + data.get("app_version")));
        OmegaReporter.trackInit("driver", "1.24.10", false);
        OmegaReporter.trackLoad("driver", "", false, true, 3L);
        // Only the init event reaches the listener; the load call adds nothing to heard.
        assertEquals(List.of("tech_mait_sdk_init 1.24.10"), heard);
        // The init event is also written under the "Omega" log tag, with the line starting with
        // the event name.
        assertTrue(ShadowLog.getLogsForTag("Omega").stream().anyMatch(i -> i.msg.startsWith("tech_mait_sdk_init")));

        BundleConfig config = new BundleConfig();
        config.version = "3";
        BundleConfig.Module module = new BundleConfig.Module();
        module.id = 9;
        module.version = "1.1";
        // The same module listed twice shows that modules are joined in order with repeats kept:
        // "9:1.1,9:1.1".
        config.modules = List.of(module, module);
        BackendServer backend = BackendServer.start();
        try {
            // The report is not awaited. The loop polls every 50 ms for up to 100 tries, about 5
            // seconds, and post stays null if nothing arrives.
            TrackParams.reportRemoteDownload("driver", "1.24.10", config, 0, 1);
            String post = null;
            for (int i = 0; i < 100 && post == null; i++) {
                Thread.sleep(50);
                post = backend.requests().stream().filter(r -> r.startsWith("POST /golden/stat ")).findFirst().orElse(null);
            }
            // The text after the request line prefix is the JSON body.
            JSONObject payload = new JSONObject(post.substring("POST /golden/stat ".length()));
            assertEquals("tech_mait_sdk_remote_download", payload.getString("e"));
            assertEquals("mait_tracker", payload.getString("pn"));
            // attrs is a JSON string inside the payload, so it is parsed a second time.
            JSONObject attrs = new JSONObject(payload.getString("attrs"));
            assertEquals("9:1.1,9:1.1", attrs.getString("modules"));
            assertEquals(0, attrs.getInt("status"));
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            backend.stop();
        }
    }

    @Test
    public void glideTransformationsAndBitmapByteCount() {
        // The type is 0 for center crop and 1 for a rounded rectangle.
        assertEquals(0, new CenterCropTransformation().getType());
        RoundRectTransformation round = new RoundRectTransformation(12);
        assertEquals(1, round.getType());
        assertEquals(12, round.getRadius());
        Bitmap bitmap = Bitmap.createBitmap(10, 5, Bitmap.Config.ARGB_8888);
        // 10 × 5 pixels at 4 bytes each (ARGB_8888) gives 200 bytes.
        assertEquals(200, BitmapKt.getCompatAllocationByteCount(bitmap));
    }

    @Test
    public void configBeforeInitAndBadUriTakeTheirBranches() throws Exception {
        // config is a static field reached by reflection. It is cleared here to reach the
        // not-yet-initialised branch.
        Field field = CACasperSDKEngine.class.getDeclaredField("config");
        field.setAccessible(true);
        Object saved = field.get(null);
        field.set(null, null);
        try {
            assertThrows(UninitializedPropertyAccessException.class, CACasperSDKEngine.INSTANCE::getCACasperConfig);
        } finally {
            // Restored in finally, so later tests still see the engine's config.
            field.set(null, saved);
        }
        // A raw space in the query makes the uri unparseable, which gives null instead of a map.
        assertNull(CasperUtils.parseUri("casper://page?a=1 b"));
        // %20 decodes to a space, and a key with no "=" maps to an empty string.
        assertEquals(java.util.Map.of("a", "1 2", "b", ""), CasperUtils.parseUri("casper://page?a=1%202&b"));
        // A uri with no query gives an empty map, not null.
        assertTrue(CasperUtils.parseUri("casper://page").isEmpty());
    }
}
