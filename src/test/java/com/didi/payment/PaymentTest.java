package com.didi.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.didi.payment.base.bridge.BridgeCallback;
import com.didi.payment.base.bridge.BridgeDelegate;
import com.didi.payment.base.bridge.BridgeMessage;
import com.didi.payment.base.bridge.WebBridge;
import com.didi.payment.base.tracker.PayTracker;
import com.didi.payment.base.tracker.TrackEvent;
import com.didi.payment.base.util.ServiceLocator;
import com.didi.payment.sign.sdk.open.constant.ChannelIds;
import com.didi.payment.sign.sdk.server.SignServerApi;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didi.payment.sign.tracking.SignTracker;
import com.didi.payment.sign.tracking.TrackConstants;
import com.didi.sdk.business.api.LoginService;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.kf.universal.base.http.HttpRequestManager;
import com.kf.universal.base.http.callback.HttpCallback;
import com.kf.universal.base.http.callback.PayServiceCallback;
import com.kf.universal.base.http.endpoints.Endpoints;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.track.TrackParamsHolder;
import com.kf.universal.base.track.Tracker;
import com.kf.universal.open.param.UniversalPayParams;
import com.peltelin.driver.app.third.pay.PayInitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import standin.backend.BackendServer;

/**
 * Each test gets a new backend server and a fresh payment init. The server records every request,
 * so lastRequest() shows what the code under test sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private Application app;
    private BackendServer backend;

    /**
     * The server is started before init, so every test begins with a server that has recorded no
     * requests.
     */
    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        backend = BackendServer.start();
        PayInitHelper.init(app);
    }

    @After
    public void tearDown() {
        backend.stop();
        // TrackParamsHolder is a shared singleton. Without clearing it, the order set in
        // kfPayEventsCarryTheHeldOrder would go on filling later tests' events.
        TrackParamsHolder.INSTANCE.setParams(null);
    }

    /** Runs the main looper until the callback has put its result, as the RPC answers on the main thread. */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        // The ten-second limit turns a callback that never fires into a null return, which makes
        // the caller's cast or assertion fail instead of hanging the run.
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            // idle() runs the tasks already posted to the main looper. The short sleep gives the
            // HTTP thread time to answer before the next pass.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return ref.get();
    }

    /**
     * Success and failure go into the same ref, so await returns either way. A failure then shows
     * up as a ClassCastException from IOException in the caller's cast.
     */
    private static <T> RpcService.RpcCallback<T> into(AtomicReference<Object> ref) {
        return new RpcService.RpcCallback<T>() {
            @Override
            public void onSuccess(T result) {
                ref.set(result);
            }

            @Override
            public void onFailure(IOException e) {
                ref.set(e);
            }
        };
    }

    /**
     * This throws if no request has been recorded yet, so it is only called after an await.
     */
    private String lastRequest() {
        List<String> requests = backend.requests();
        return requests.get(requests.size() - 1);
    }

    /** The Omega stand-in's lines for an event. */
    private static List<String> omega(String eventId) {
        // The event id is matched with a trailing space, so an id does not pick up lines of a
        // longer id that starts with it.
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            if (item.msg.startsWith(eventId + " ")) {
                out.add(item.msg);
            }
        }
        return out;
    }

    @Test
    public void signCallsAreAnsweredNotSignedAndSignEventsCarryTheUser() throws Exception {
        // This login supplies the uid u42 and token tk1 that the bind request and the sign event
        // below must carry.
        LoginService.getInstance().onLoginSucceed("13800000000", "u42", "d7", "tk1", "ticket");
        SignServerApi api = new SignServerApi(app);
        AtomicReference<Object> result = new AtomicReference<>();

        // The empty and null string arguments must not produce a return_url field at all, not even
        // an empty one.
        api.bindChannel(ChannelIds.wechatChannel, 2, "wxapp", "", null, into(result));
        assertEquals(0, ((SignResult) await(result)).status);
        String bind = lastRequest();
        assertTrue(bind, bind.startsWith("POST /payment/sign/bind "));
        // business_id is checked only up to its dash; the rest is not pinned.
        for (String field : new String[] {"channel_id=194", "bind_type=2", "sign_channel_appid=wxapp",
                "sign_scene=1", "uid=u42", "token=tk1", "business_id=101-", "platform_type=2"}) {
            assertTrue(field + " in " + bind, bind.contains(field));
        }
        assertFalse(bind.contains("return_url"));

        // await returns at once while the ref still holds the previous answer, so it is reset
        // before each call.
        result.set(null);
        // A polling count of 0 is still sent as polling_times=0. action_type and sign_scene belong
        // to other calls and must be absent here.
        api.pollSignStatus(ChannelIds.alipayChannel, 0, 0, into(result));
        assertEquals(0, ((SignStatus) await(result)).status);
        assertTrue(lastRequest().contains("polling_times=0"));
        assertFalse(lastRequest().contains("action_type"));
        assertFalse(lastRequest().contains("sign_scene"));

        result.set(null);
        api.querySignStatus(into(result));
        assertEquals(0, ((SignStatus) await(result)).status);
        assertTrue(lastRequest().startsWith("POST /payment/sign/query "));

        result.set(null);
        // The 3 passed here must travel as action_type=3.
        api.cancelSign(ChannelIds.alipayChannel, 3, into(result));
        assertEquals(0, ((SignCancelResult) await(result)).status);
        assertTrue(lastRequest().contains("action_type=3"));

        // The sign event must carry the logged-in uid as passenger_id. city_id is checked only as
        // a key, and its value may be empty.
        SignTracker.trackEvent(app, TrackConstants.EventIds.signChannelClick);
        String event = omega(TrackConstants.EventIds.signChannelClick).get(0);
        assertTrue(event, event.contains("passenger_id=u42") && event.contains("city_id="));
    }

    @Test
    public void channelsOutsideTheListAreNotSupportedOrTrackedAsBindErrors() {
        // 135 lies between listed values and is still unsupported, so support follows the list and
        // not a range.
        for (int channel : new int[] {134, 133, 183, 194, 408}) {
            assertTrue(ChannelIds.isSupportedChannel(channel));
        }
        assertFalse(ChannelIds.isSupportedChannel(135));

        // Support alone does not mean a bind error is tracked. The alipay error is logged with its
        // message, while the qq one must log nothing under its event id.
        SignTracker.trackBindError(ChannelIds.alipayChannel, "declined");
        assertTrue(omega(TrackConstants.EventIds.alipayBindError).get(0).contains("errMsg=declined"));
        SignTracker.trackBindError(ChannelIds.qqChannel, "declined");
        assertTrue(omega(TrackConstants.EventIds.qqBindError).isEmpty());
    }

    @Test
    public void payTrackerReportsToOmegaAndWarnsWhileOmegaIsNotStarted() {
        // IS_INIT is global state, so it is saved here and restored in the finally block for the
        // tests that follow.
        boolean wasInit = OmegaConfig.IS_INIT;
        try {
            // While not started, track still logs the event and writes exactly one warning under
            // the PayBase tag.
            OmegaConfig.IS_INIT = false;
            Map<String, Object> params = new HashMap<>();
            params.put("amount", 5);
            PayTracker.getTracker().track("pay_cashier_sw", params);
            assertTrue(omega("pay_cashier_sw").get(0).contains("amount=5"));
            assertEquals(1, ShadowLog.getLogsForTag("PayBase").size());

            // Once started, no further warning is written, so the PayBase count stays at 1.
            OmegaConfig.IS_INIT = true;
            // The flag true is sent as prepay=1. A null value drops its key from the event.
            PayTracker.getTracker().createBuilder("pay_cashier_ck").withPmn("cashier").putFlag("prepay", true)
                    .put("dropped", null).report();
            String event = omega("pay_cashier_ck").get(0);
            assertTrue(event, event.contains("pmn=cashier") && event.contains("prepay=1"));
            assertFalse(event.contains("dropped"));
            assertEquals(1, ShadowLog.getLogsForTag("PayBase").size());

            // With null params, nothing is logged for the event.
            PayTracker.getTracker().track("pay_cashier_none", null);
            assertTrue(omega("pay_cashier_none").isEmpty());
            TrackEvent trackEvent = PayTracker.getTracker().createEvent("cashier", "pay", "1");
            assertEquals("cashier", trackEvent.pmn);
        } finally {
            OmegaConfig.IS_INIT = wasInit;
        }
    }

    @Test
    public void webBridgeUsesTheRegisteredDelegateAndIsSilentWithout() throws Exception {
        List<String> heard = new ArrayList<>();
        BridgeCallback callback = message -> heard.add(message.getTag());
        // Registering null stands for no delegate being present. Both calls must then do nothing
        // and must not throw.
        ServiceLocator.getInstance().register(BridgeDelegate.class, null);
        // The instance is built through the private constructor so it is made after the null
        // registration.
        Constructor<WebBridge> make = WebBridge.class.getDeclaredConstructor();
        make.setAccessible(true);
        WebBridge withoutDelegate = make.newInstance();
        withoutDelegate.send(app, "pay_result", callback);
        withoutDelegate.listen(callback);
        assertTrue(heard.isEmpty());

        ServiceLocator.getInstance().register(BridgeDelegate.class, new BridgeDelegate() {
            @Override
            public void send(Context context, String tag, BridgeCallback cb) {
                cb.onMessage(new BridgeMessage("sent:" + tag, new byte[0]));
            }

            @Override
            public void listen(BridgeCallback cb) {
                cb.onMessage(new BridgeMessage("listening", null));
            }
        });
        WebBridge.getInstance().send(app, "pay_result", callback);
        WebBridge.getInstance().listen(callback);
        // The order checked is send's message first, then listen's.
        assertEquals(List.of("sent:pay_result", "listening"), heard);
    }

    /** A universal-pay API as the pay business code declares it. */
    public interface PayStatusApi extends RpcService {
        /**
         * The empty-named map parameter spreads its entries into the query string; the request
         * line must show oid=o1.
         */
        @Path("payStatus")
        void payStatus(@QueryParameter("") Map<String, Object> query, RpcCallback<BaseResponse> callback);

        @Path("payResult")
        void payResult(@QueryParameter("") Map<String, Object> query, RpcCallback<BaseResponse> callback);
    }

    public static class PayStatus {
        /**
         * The default is -1 so a body without pay_status can be told apart from a parsed 0.
         */
        public int pay_status = -1;
    }

    /**
     * Separate refs for success and failure let each test wait on the outcome it expects.
     */
    private static PayServiceCallback<PayStatus> into(AtomicReference<Object> ok, AtomicReference<Object> failed) {
        return new PayServiceCallback<PayStatus>() {
            @Override
            public void onSuccess(PayStatus status) {
                ok.set(status);
            }

            @Override
            public void onFail(Error error) {
                failed.set(error);
            }
        };
    }

    @Test
    public void universalPayRequestCarriesTheCommonQueryAndParsesOrFails() throws Exception {
        // The manager takes token and uuid from the universal_pay_cache file and scene from
        // universal_pay_params, not from the params object.
        app.getSharedPreferences("universal_pay_cache", Context.MODE_PRIVATE).edit()
                .putString("token", "cachedTk").putString("uuid", "uu1").commit();
        app.getSharedPreferences("universal_pay_params", Context.MODE_PRIVATE).edit()
                .putString("scene", "kf").commit();
        UniversalPayParams params = new UniversalPayParams();
        params.oid = "o1";
        params.bid = 260;
        params.accessKeyId = 9;
        params.outToken = "outTk";
        HttpRequestManager manager = new HttpRequestManager(app, params, Endpoints.PAY_HOST + Endpoints.CLIENT_PATH);
        Map<String, String> custom = new HashMap<>();
        custom.put("lang", "en-US");
        Map<String, Object> body = new HashMap<>();
        body.put("amount", 5);
        // The params fields arrive as strings: bid 260 becomes product_id "260" and accessKeyId 9
        // becomes access_key_id "9". Body values keep their number type.
        Map<String, Object> query = manager.requestWithParams(custom, body);
        assertEquals("o1", query.get("oid"));
        assertEquals("260", query.get("product_id"));
        assertEquals("9", query.get("access_key_id"));
        assertEquals("cachedTk", query.get("token"));
        assertEquals("uu1", query.get("uuid"));
        assertEquals("kf", query.get("scene"));
        assertEquals("en-US", query.get("lang"));
        assertEquals(5, ((Number) query.get("amount")).intValue());
        // The device keys are checked only for presence, because their values depend on the
        // environment.
        assertTrue(query.keySet().containsAll(List.of("appversion", "model", "os", "channel", "suuid", "ddfp",
                "app_uni_id")));

        PayStatusApi api = manager.createService(PayStatusApi.class);
        AtomicReference<Object> ok = new AtomicReference<>();
        AtomicReference<Object> failed = new AtomicReference<>();
        api.payStatus(query, new HttpCallback<>(app, PayStatus.class, into(ok, failed)));
        // With no override, the server's answer parses into a pay_status of 0.
        assertEquals(0, ((PayStatus) await(ok)).pay_status);
        assertTrue(lastRequest().startsWith("GET /gulfstream/pay/v1/client/payStatus?"));
        assertTrue(lastRequest().contains("oid=o1"));

        // A non-zero errno must reach onFail with the server's own errno and errmsg, never
        // onSuccess.
        backend.put("gulfstream/pay/v1/client/payStatus", "{\"errno\":1001,\"errmsg\":\"order closed\"}");
        api.payStatus(query, new HttpCallback<>(app, PayStatus.class, into(ok, failed)));
        Error error = (Error) await(failed);
        assertEquals(1001, error.errno);
        assertEquals("order closed", error.errmsg);

        // failed is reset, otherwise await would return the 1001 error from before.
        failed.set(null);
        // A failed call, as payResult is here, reports errno -1 with the universal_net_failed
        // text.
        api.payResult(query, new HttpCallback<>(app, PayStatus.class, into(ok, failed)));
        error = (Error) await(failed);
        assertEquals(-1, error.errno);
        assertEquals(app.getString(com.kf.universal.pay.onecar.R.string.universal_net_failed), error.errmsg);
    }

    @Test
    public void kfPayEventsCarryTheHeldOrder() {
        // With no held params, the caller's map is left untouched.
        Map<String, Object> none = new HashMap<>();
        Tracker.trackEvent("kf_pay_plain_sw", none);
        assertTrue(none.isEmpty());

        UniversalPayParams params = new UniversalPayParams();
        params.oid = "o9";
        params.bid = 260;
        params.orderStatus = 5;
        params.carLevel = "600";
        params.source = 3;
        params.isPrepay = true;
        // From now on, the held params fill business_id, order_id, order_status and carlevel in
        // every event.
        TrackParamsHolder.INSTANCE.setParams(params);
        Tracker.trackEvent("kf_pay_order_sw");
        String event = omega("kf_pay_order_sw").get(0);
        // While isPrepay is true, source is 1 whatever params.source holds. After it is cleared,
        // source is params.source, which is 3 here.
        for (String field : new String[] {"business_id=260", "order_id=o9", "order_status=5", "carlevel=600",
                "source=1"}) {
            assertTrue(field + " in " + event, event.contains(field));
        }
        params.isPrepay = false;
        Tracker.trackEvent("kf_pay_order_ck");
        assertTrue(omega("kf_pay_order_ck").get(0).contains("source=3"));
    }
}
