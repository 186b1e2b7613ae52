package com.peltelin.driver.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didi.sdk.business.api.ConfigService;
import com.didi.sdk.business.api.LoginService;
import com.didi.sdk.business.api.BusinessConfig.Serving.ServingConfig;
import com.didi.sdk.business.api.push.PushManager;
import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.StateParams;
import com.didi.sdk.business.core.msg.api.MsgBusinessServiceProvider;
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider;
import com.didi.sdk.business.core.msg.api.config.Holder;
import com.didi.sdk.business.core.msg.api.config.ICardFactory;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.msghandle.HomeMsgHandler;
import com.didi.sdk.dpush.DPushClient;
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener;
import com.didi.sdk.push.PushClient;
import com.didi.sdk.push._UtilJvmKt;
import com.didi.sdk.tools.widgets.NetImageView;
import com.didi.support.notification.NotificationChannelHelper;
import com.didi.support.notification.R;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.peltelin.driver.MainActivity;
import com.peltelin.driver.message.holder.ImageHolder;
import com.peltelin.driver.message.holder.ServiceNoticeHolder;
import com.peltelin.driver.message.holder.SpeakerHolder;
import com.peltelin.driver.message.holder.TextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Marketing messages are delivered under this type.
     */
    private static final int MARKETING = HhMarketingMsgDiPushListener.MSG_TYPE_MARKETING;

    private Application app;

    /** A new driver starts the app, agrees to the privacy prompt and signs in. */
    @Before
    public void startAndSignIn() {
        app = RuntimeEnvironment.getApplication();
        // The consent prompt must be accepted before init runs. The idle then runs the posted init
        // work.
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This uid replaces the mUid carried by incoming marketing messages.
        LoginService.getInstance().onLoginSucceed("13800000000", "uid-7", "d-7", "token-7", "ticket-7");
    }

    @Test
    public void cardFactoryGivesEachHolderAndEachBindsItsMessage() {
        // The factory comes through the SPI provider, not by direct construction.
        ICardFactory factory = ServiceLoader.load(MsgBusinessServiceProvider.class).get().getCardFactory();
        assertTrue(factory instanceof HHCardFactory);
        FrameLayout parent = new FrameLayout(app);
        ICardFactory.ViewHolderCallBack callBack = msgCount -> { };
        HomeMsg msg = new HomeMsg();
        msg.setTitle("Weekly bonus");
        msg.setContent("Finish 20 trips");
        Class<?>[] expected = {TextHolder.class, SpeakerHolder.class, ImageHolder.class, ServiceNoticeHolder.class};
        // View types 0 to 3 map in order to the text, speaker, image and service notice holders.
        // Type 2 shows an image view in place of the content text.
        for (int viewType = 0; viewType < 4; viewType++) {
            Holder holder = factory.createCard(parent, viewType, callBack);
            assertSame(expected[viewType], holder.getClass());
            holder.bind(msg);
            assertEquals("Weekly bonus", text(holder, com.peltelin.driver.R.id.msgbox_item_title));
            if (viewType == 2) {
                assertTrue(holder.itemView.findViewById(com.peltelin.driver.R.id.msgbox_item_image) instanceof NetImageView);
            } else {
                assertEquals("Finish 20 trips", text(holder, com.peltelin.driver.R.id.msgbox_item_content));
            }
        }
        // Any view type past 3 gives no holder.
        assertNull(factory.createCard(parent, 4, callBack));
    }

    @Test
    public void marketingPushBecomesHomeMsgOfTheDriver() {
        // a second start keeps one listener per message type
        PushManager.getInstance().start(PushManager.getInstance().getConfig());
        // deliver returns the number of listeners reached. A count of 1 after a second start shows
        // that no listener was added twice.
        int got = DPushClient.getInstance().deliver(MARKETING,
                "{\"title\":\"Night bonus\",\"content\":\"x1.5 after 22:00\",\"mUid\":\"someone-else\"}");
        assertEquals(1, got);
        HomeMsg msg = HomeMsgHandler.getMessages().get(0);
        assertEquals("Night bonus", msg.getTitle());
        assertEquals("x1.5 after 22:00", msg.getContent());
        // The payload's mUid of someone-else is replaced by the signed-in uid-7.
        assertEquals("uid-7", msg.getMUid());
    }

    @Test
    public void rejectedMessagesTakeTheirBranch() {
        // The handler's list may already hold messages from other tests, so only growth is
        // checked.
        int before = HomeMsgHandler.getMessages().size();
        // not JSON: the listener gets no object and drops it
        DPushClient.getInstance().deliver(MARKETING, "not json");
        assertEquals(before, HomeMsgHandler.getMessages().size());
        // JSON that is no HomeMsg: Gson's error is logged and the message dropped
        ShadowLog.reset();
        DPushClient.getInstance().deliver(MARKETING, "{\"title\":{\"text\":\"Bonus\"}}");
        assertEquals(before, HomeMsgHandler.getMessages().size());
        assertTrue(ShadowLog.getLogsForTag("HomeMsg").get(0).msg.startsWith("Failed to parse data."));
        // a type nobody listens to reaches no one, and the serving config is kept
        ServingConfig config = new ServingConfig();
        ConfigService.getInstance().getServing().setServingConfig(config);
        assertEquals(0, DPushClient.getInstance().deliver(21, "{}"));
        assertSame(config, ConfigService.getInstance().getServing().getServingConfig());
    }

    @Test
    public void push22ClearsTheServingConfig() {
        ConfigService.getInstance().getServing().setServingConfig(new ServingConfig());
        // Type 22 must reach at least one listener, and that listener drops the serving config.
        assertTrue(DPushClient.getInstance().deliver(22, "{}") > 0);
        assertNull(ConfigService.getInstance().getServing().getServingConfig());
    }

    @Test
    public void ttsGateFollowsTheRules() {
        MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor gate =
                ServiceLoader.load(MsgTTSInterceptorServiceProvider.class).get().getITTSInterceptor();
        OrderServingService serving = OrderServingService.getInstance();
        // foreground, offline, not serving: spoken
        serving.setServing(false);
        OnlineStateBusinessService.getInstance().getService().changeState(StateParams.offline());
        assertFalse(gate.isIntercepted(false));
        // serving: only emergency messages are spoken
        serving.setServing(true);
        assertTrue(gate.isIntercepted(false));
        assertFalse(gate.isIntercepted(true));
        serving.setServing(false);
        // offline in the background: blocked; online in the background: spoken
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo process = am.getRunningAppProcesses().get(0);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Collections.singletonList(process));
        // Offline in the background blocks even emergency messages.
        assertTrue(gate.isIntercepted(true));
        OnlineStateBusinessService.getInstance().getService().changeState(new StateParams(true, true, null));
        assertFalse(gate.isIntercepted(false));
        // background without network: blocked, even online
        shadowOf(cm).clearAllNetworks();
        assertTrue(gate.isIntercepted(true));
    }

    @Test
    public void connectFailureIsTrackedWithTheIpStack() {
        // localIPStackDetect returns an index from 0 to 3 into these names. The event must carry
        // the same name.
        String stack = new String[] {"None", "IPv4", "IPv6", "Dual"}[PushClient.getClient().localIPStackDetect()];
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("errno", -1);
        ShadowLog.reset();
        _UtilJvmKt.upConnectFail(attrs);
        // Runs anything the tracking posted to the main looper before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("Omega");
        String event = events.get(events.size() - 1).msg;
        assertTrue(event, event.startsWith("socket_conn_callback "));
        assertTrue(event, event.contains("ip_stack=" + stack) && event.contains("errno=-1"));
    }

    @Test
    public void notificationChannelsAreMadeOnceNamedAndUsable() throws Exception {
        // the sandbox outlives each test's app: the helper's manager and created flags are an earlier app's
        for (Field field : NotificationChannelHelper.class.getDeclaredFields()) {
            // Non-final statics are reset: booleans to false, everything else to null. The helper
            // then creates its channels against this app's manager.
            if (!Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                field.set(null, field.getType() == boolean.class ? false : null);
            }
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String[] ids = {
                NotificationChannelHelper.getNewMessageChannelId(app),
                NotificationChannelHelper.getBusinessChannelId(app),
                NotificationChannelHelper.getForegroundServiceChannelId(app),
                NotificationChannelHelper.getUpgradeDownloadChannelId(app),
                NotificationChannelHelper.getOtherChannelId(app)};
        int[] names = {R.string.support_notification_new_message, R.string.support_notification_business,
                R.string.support_notification_foreground_service, R.string.support_notification_upgrade_download,
                R.string.support_notification_other};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(app.getString(names[i]), nm.getNotificationChannel(ids[i]).getName().toString());
        }
        assertEquals("Upgrade downloads", app.getString(R.string.support_notification_upgrade_download));
        // asked again: the same ids, no more channels
        int count = nm.getNotificationChannels().size();
        // Asking again gives the same id and creates no channel.
        assertEquals(ids[0], NotificationChannelHelper.getNewMessageChannelId(app));
        assertEquals(count, nm.getNotificationChannels().size());
        // the user switches one channel off
        assertFalse(NotificationChannelHelper.isChannelBlocked(ids[4]));
        // Importance NONE is what isChannelBlocked reports as blocked. The other channels stay
        // unblocked.
        nm.getNotificationChannel(ids[4]).setImportance(NotificationManager.IMPORTANCE_NONE);
        assertTrue(NotificationChannelHelper.isChannelBlocked(ids[4]));
        assertFalse(NotificationChannelHelper.isChannelBlocked(ids[0]));
        Notification notification = new Notification.Builder(app, ids[1])
                .setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle("New order").build();
        // The notification is posted under id 7 and is the exact instance built.
        NotificationChannelHelper.showNotification(7, notification);
        assertSame(notification, shadowOf(nm).getNotification(7));
    }

    private static String text(Holder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
