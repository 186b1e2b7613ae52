package com.lorretro.libdynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.casper.core.base.protocol.CACasperAppStateChangedHandlerProtocol;
import com.didi.casper.core.base.protocol.CasperProtocol;
import com.didi.casper.core.engine.CACasperSDKEngine;
import com.didi.casper.core.fragment.CACasperNavigationHandlerProtocol;
import com.didi.casper.core.fragment.CasperFragment;
import com.didi.casper.core.loader.cache.CasperCacheLoader;
import com.didi.casper.core.network.CasperNetwork;
import com.didi.casper.hummermodule.HummerRenderEngine;
import com.didi.hummer.context.HummerContext;
import com.didi.sdk.business.api.StorageService;
import com.didichuxing.apollo.sdk.Apollo;
import com.lorretro.libdynamic.bridge.DynamicBridge;
import com.lorretro.libdynamic.casper.AppStateChangedHandlerImpl;
import com.lorretro.libdynamic.casper.CasperHostProtocol;
import com.lorretro.libdynamic.casper.CasperNetworkAdapter;
import com.lorretro.libdynamic.casper.NavigationProtocolImpl;
import com.lorretro.libdynamic.lifecycle.ActivityLifecycleManager;
import com.lorretro.libdynamic.track.DynamicTracker;
import com.peltelin.driver.MainActivity;
import com.peltelin.driver.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DynamicTest {

    /** Starts the launcher and agrees to the consent prompt as a user would: the app's start runs. */
    private static Activity agree() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the click posted, so the app's start has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean omegaLogged(String text) {
        // Each call matches any Omega line on its own. Two calls joined with && show that both
        // texts were logged, not that they share one line.
        return ShadowLog.getLogsForTag("Omega").stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void dynamicStartConfiguresCasperAndHearsAppState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The card file is in place before consent, so the cache load that the start begins can
        // find it.
        File cache = new File(app.getFilesDir(), CasperCacheLoader.CACHE_DIR);
        cache.mkdirs();
        Files.writeString(new File(cache, "weather").toPath(), "{\"tpl\":1}");
        agree();

        CACasperSDKEngine engine = CACasperSDKEngine.INSTANCE;
        assertEquals(app, engine.getCACasperConfig().getApplication());
        assertTrue(engine.handlerForProtocol(CasperProtocol.class) instanceof CasperHostProtocol);
        assertTrue(engine.handlerForProtocol(CasperNetwork.Adapter.class) instanceof CasperNetworkAdapter);
        assertTrue(engine.handlerForProtocol(CACasperNavigationHandlerProtocol.class) instanceof NavigationProtocolImpl);
        assertTrue(engine.handlerForProtocol(CACasperAppStateChangedHandlerProtocol.class)
                instanceof AppStateChangedHandlerImpl);
        // The cache load completes on its own time and idle() does not wait for it. This polls up
        // to 100 times, 50 ms apart, about 5 s, before the check fails.
        for (int i = 0; i < 100 && CasperCacheLoader.cachedCard("weather") == null; i++) {
            Thread.sleep(50);
        }
        assertEquals("{\"tpl\":1}", CasperCacheLoader.cachedCard("weather"));

        // a Casper page finds the navigation handler by its protocol
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CasperFragment page = new CasperFragment();
        Bundle args = new Bundle();
        // The page reads its URI from this argument key. getPageInfo gives the card query
        // parameter and the whole URI as origin_url.
        args.putString("DRouter_request_build_uri", "casper://page?card=weather&from=home");
        page.setArguments(args);
        // commitNow attaches the fragment synchronously, so its page info is ready on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(page, "casper").commitNow();
        assertEquals("weather", page.getPageInfo().get("card"));
        assertEquals("casper://page?card=weather&from=home", page.getPageInfo().get("origin_url"));

        // pages left by other tests of this sandbox are dropped from the lifecycle stack
        Field stack = ActivityLifecycleManager.class.getDeclaredField("stack");
        stack.setAccessible(true);
        ((SparseArray<?>) stack.get(null)).clear();
        List<Boolean> heard = new ArrayList<>();
        ((CACasperAppStateChangedHandlerProtocol) engine.handlerForProtocol(
                CACasperAppStateChangedHandlerProtocol.class)).registerAppStateChangedListener(foreground -> {
                    heard.add(foreground);
                    return Unit.INSTANCE;
                });
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Only the latest report is checked, so repeated reports of the same state do not fail the
        // test.
        assertTrue(heard.get(heard.size() - 1));
        // Stopping the only activity in the cleared stack reports background; starting it again
        // reports foreground.
        controller.pause().stop().saveInstanceState(new Bundle());
        assertFalse(heard.get(heard.size() - 1));
        controller.start();
        assertTrue(heard.get(heard.size() - 1));
        controller.pause().stop().destroy();
    }

    @Test
    public void hummerBuiltinsReachTogglesAndTracking() throws Exception {
        File toggles = File.createTempFile("apollo", ".json");
        // Only hh_casper_card is in this file, allowed and with a color parameter of blue.
        Files.writeString(toggles.toPath(), "{\"hh_casper_card\":{\"allow\":true,\"params\":{\"color\":\"blue\"}}}");
        System.setProperty("apollo.file", toggles.getPath());
        // Apollo reads the file named by apollo.file, and reload makes it take effect before
        // agree(). The finally block clears the property and reloads so later tests do not see
        // this file.
        Apollo.reload();
        try {
            agree();
            HummerContext context = ((HummerRenderEngine) CACasperSDKEngine.INSTANCE.getRenderEngineInstance("hummer"))
                    .getHummerContext();
            // The count pins the set of registered invokers; adding or removing a builtin changes
            // it.
            assertEquals(14, context.getInvokers().size());
            assertTrue(context.getScript("hummerx.js").contains("__GLOBAL__.HttpClient = HttpClient;"));

            assertEquals(true, context.invoke("Apollo", 0, "isApolloAllowed", "hh_casper_card", false));
            // A key absent from the toggles is false even when the given default is true.
            assertEquals(false, context.invoke("Apollo", 0, "isApolloAllowed", "hh_unknown", true));
            // The file's value wins over the default red.
            assertEquals("blue", context.invoke("Apollo", 0, "readApolloParam", "hh_casper_card", "color", "red"));
            context.invoke("Omega", 0, "trackEvent", "hh_card_sw", Map.of("card", "weather"));
            context.invoke("Omega", 0, "trackError", "hh_card_error", Map.of("card", "news"));
            assertTrue(omegaLogged("hh_card_sw") && omegaLogged("card=weather"));
            assertTrue(omegaLogged("hh_card_error") && omegaLogged("card=news"));

            context.invoke("PhotoViewer", 3, "setClickEvent", "cb");
            // An unknown method on a known class throws. An unknown class only returns null.
            assertThrows(IllegalArgumentException.class, () -> context.invoke("PhotoViewer", 3, "setClickListener"));
            assertNull(context.invoke("NoSuchClass", 0, "call"));
        } finally {
            System.clearProperty("apollo.file");
            Apollo.reload();
        }
    }

    @Test
    public void bridgeAndTrackCallsLandInAppServices() {
        Activity activity = agree();
        Application app = RuntimeEnvironment.getApplication();
        DynamicBridge.BridgeDelegate bridge = DynamicBridge.getBridgeDelegate();

        // A null key yields the given default, while a key absent from the toggles yields false
        // whatever the default.
        assertTrue(bridge.getApollo(null, true));
        assertFalse(bridge.getApollo("hh_not_in_file", true));
        assertEquals("dflt", bridge.getApolloStringParam("hh_not_in_file", "k", "dflt"));

        bridge.onHandleScheme(activity, "driver://orders/7");
        assertEquals("driver://orders/7", shadowOf(app).getNextStartedActivity().getDataString());
        // With a null activity the scheme still opens, through the application; the next started
        // intent carries the URI as data.
        bridge.onHandleScheme(null, "https://help.example/a");
        assertEquals("https://help.example/a", shadowOf(app).getNextStartedActivity().getDataString());
        bridge.startWebActivity(activity, "https://help.example/faq");
        assertEquals("https://help.example/faq", shadowOf(app).getNextStartedActivity().getDataString());

        bridge.onToastShow(activity, 2, "Card saved");
        // The toast is shown through the main looper, so it exists only after idling. Its text
        // sits in the toast_text view of a custom layout.
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("Card saved", toast.getText().toString());

        // The uid written to driver_info storage is what getUserInfo reports.
        StorageService.getInstance().getStorage("driver_info").putString("uid", "4242");
        assertEquals("4242", bridge.getUserInfo().get("uid"));
        assertEquals("android", bridge.getSystemInfo(activity).get("os"));
        assertTrue((Integer) bridge.getSystemInfo(activity).get("screen_width") > 0);
        // A non-Activity context gives no system info.
        assertNull(bridge.getSystemInfo(app));

        bridge.onEventTrack("hh_bridge_event", Map.of("k", "v"));
        // A sample rate of 0f still reaches the log.
        DynamicTracker.getTrackerDelegate().trackSampleEvent("hh_sampled", Map.of("rate", "low"), 0f);
        assertTrue(omegaLogged("hh_bridge_event") && omegaLogged("hh_sampled"));
    }
}
