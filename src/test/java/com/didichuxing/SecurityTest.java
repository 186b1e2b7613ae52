package com.didichuxing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Base64;

import com.didichuxing.mas.sdk.quality.collect.config.QualityConfig;
import com.didichuxing.mas.sdk.quality.report.event.AnrReporter;
import com.didichuxing.mas.sdk.quality.report.utils.FileType;
import com.didichuxing.security.eid.sdk.EidlinkSdk;
import com.didichuxing.security.eid.util.NfcUtils;
import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.TrackerSession;
import com.didichuxing.tracklib.model.CacheItem;
import com.didichuxing.tracklib.securitytracker.CacheCollection;
import com.didichuxing.tracklib.securitytracker.DriverInfo;
import com.didichuxing.tracklib.util.PrefsHelper;
import com.eidlink.idocr.sdk.EidReader;
import com.eidlink.idocr.sdk.EidReaderFactory;
import com.eidlink.idocr.sdk.listener.OnInitListener;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.UpgradeRegistry;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.mas.sdk.quality.collect.asyncinit.AsyncInitBridge;
import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.security.eid.api.EidApi;
import com.didichuxing.security.eid.bean.EidSessionIdParam;
import com.didichuxing.security.eid.bean.GuideParam;
import com.didichuxing.security.eid.bean.GuideResult;
import com.didichuxing.security.eid.bean.RecordParam;
import com.didichuxing.security.eid.bean.SessionIdResult;
import com.didichuxing.security.eid.util.ServerConfig;
import com.didichuxing.tracklib.ride.SafeRideConfig;
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper;

import org.junit.Test;
import standin.backend.BackendServer;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    /**
     * Data source type and app source are fixed. Only the values the tests vary are parameters.
     */
    private static ITrackerContext tracker(String token, String driverId, int bizType, String country, String coordinate) {
        return new ITrackerContext() {
            public String getToken() { return token; }
            public String getDriverId() { return driverId; }
            public int getBizType() { return bizType; }
            public int getDataSourceType() { return 1; }
            public Country getCountry() { return new Country(country); }
            public GPSCoordinate getGPSCoordinate() { return new GPSCoordinate(coordinate); }
            public AppSource getAppSource() { return AppSource.DIDI_HITCHHIKING; }
        };
    }

    @Test
    public void driverInfoKeepsIdsAndEncodedCountryAndCoordinate() {
        Application app = RuntimeEnvironment.getApplication();
        TrackerSession parent = new TrackerSession(tracker("parent-token", "7", 1, "CN", "1,2"), null);
        DriverInfo info = new TrackerSession(tracker("token", "7", 259, "CN", "39.9,116.4"), parent).getDriverInfo();
        assertEquals("C7", info.getFullDriverId());
        assertEquals("parent-token", info.getParentToken());
        // Nothing is saved yet, so the country counts as changed.
        assertFalse(info.isCountryUnchanged(app));

        info.saveToPrefs(app);
        assertTrue(info.isCountryUnchanged(app));
        assertTrue(info.isCoordinateUnchanged(app));
        // Saved prefs hold neither a key containing "7SP_KEY" nor a value containing the plain
        // "CN".
        for (String key : PrefsHelper.getPreferences(app).getAll().keySet()) {
            assertFalse(key.contains("7SP_KEY"));
            assertFalse(PrefsHelper.getPreferences(app).getString(key, "").contains("CN"));
        }

        DriverInfo moved = new TrackerSession(tracker("token", "7", 1, "MX", "19.4,-99.1"), null).getDriverInfo();
        assertEquals("7", moved.getFullDriverId());
        assertFalse(moved.isCountryUnchanged(app));
        assertFalse(moved.isCoordinateUnchanged(app));
    }

    private static List<Long> times(List<CacheItem> items) {
        List<Long> result = new ArrayList<>();
        for (CacheItem item : items) result.add(item.getTimeStamp());
        return result;
    }

    @Test
    public void cacheCollectionKeepsItsTimeWindow() {
        long now = System.currentTimeMillis();
        // The window is 60 s, so the 120 s old item is dropped as it is added.
        CacheCollection<CacheItem> cache = new CacheCollection<>(60_000);
        cache.add(new CacheItem(now - 120_000));
        assertTrue(cache.isEmpty());
        for (long ago : new long[]{3000, 2000, 1000}) cache.add(new CacheItem(now - ago));

        assertEquals(Arrays.asList(now - 3000, now - 2000, now - 1000), times(cache.snapshot()));
        // From items aged 3000, 2000 and 1000 ms, the range [now-2500, now-1000] returns only the
        // 2000 ms one, so the upper bound is excluded. A reversed range returns nothing.
        assertEquals(Arrays.asList(now - 2000), times(cache.getInRange(now - 2500, now - 1000)));
        assertTrue(cache.getInRange(now, now - 1000).isEmpty());
        assertEquals(Arrays.asList(now - 2000, now - 1000), times(cache.getLast(2)));
        assertEquals(now - 1000, cache.latest().getTimeStamp());
        // With items aged 1000 to 3000 ms, 2500 counts as stale and 10000 does not.
        assertTrue(cache.isStale(2500));
        assertFalse(cache.isStale(10_000));

        // The new item comes 1000 ms after the latest, less than the 5000 ms minimum, so it is
        // dropped and drain returns the original three.
        cache.setMinIntervalMillis(5000);
        cache.add(new CacheItem(now));
        assertEquals(3, cache.drain().size());
        assertTrue(cache.isEmpty());
    }

    @Test
    public void anrReporterWritesLagTimeAndStack() {
        AnrReporter reporter = new AnrReporter();
        reporter.reportText("2024-05-01 08:00:00");
        reporter.reportCollectedData();
        assertEquals(1, reporter.getEntries().get("lag"));
        assertEquals("2024-05-01 08:00:00", reporter.getEntries().get("at"));
        assertEquals(FileType.ANR, reporter.getFileType());
        String stack = new String(reporter.getBytes());
        assertTrue(stack.startsWith("\"" + Looper.getMainLooper().getThread().getName() + "\""));
        // The stack begins with the quoted main-thread name and is at most 2500 characters long.
        assertTrue(stack.length() <= 2500);

        // Reset first so the assertion proves initAsync itself sets the flag.
        OmegaConfig.IS_INIT = false;
        AsyncInitBridge.initAsync(RuntimeEnvironment.getApplication());
        assertTrue(OmegaConfig.IS_INIT);

        QualityConfig config = new QualityConfig();
        assertEquals(300_000L, config.cacheExpiry);
        // 30 × 24 × 3600 = 2,592,000, thirty days counted in seconds.
        assertEquals(30L * 24 * 3600, config.retentionPeriod);
        assertEquals(95, config.uploadPercent);
    }

    @Test
    public void eidChecksNfcAndStartsAndReleasesTheReader() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowNfcAdapter.setNfcHardwareExists(false);
        assertFalse(NfcUtils.isNfcSupported(app));
        assertFalse(NfcUtils.isNfcEnabled(app));
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        assertTrue(NfcUtils.isNfcSupported(app));

        AtomicInteger successes = new AtomicInteger();
        List<Integer> failures = new ArrayList<>();
        OnInitListener listener = new OnInitListener() {
            public void onSuccess() { successes.incrementAndGet(); }
            public void onFailure(int code) { failures.add(code); }
        };
        EidlinkSdk.init(app, listener);
        EidReader reader = EidlinkSdk.sdk;
        // A second init keeps the same reader yet still calls onSuccess, giving two successes.
        EidlinkSdk.init(app, listener);
        assertSame(reader, EidlinkSdk.sdk);
        assertEquals(2, successes.get());

        EidlinkSdk.release();
        assertNull(EidlinkSdk.sdk);

        // An empty first argument makes the next init fail with ERROR_INVALID_PARAMS instead of
        // succeeding.
        EidlinkSdk.setServer("", "127.0.0.1", 1, 2);
        EidlinkSdk.init(app, listener);
        assertEquals(Arrays.asList(EidReaderFactory.ERROR_INVALID_PARAMS), failures);
        EidlinkSdk.release();
    }

    private static KeyStore keyStore(String name) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        // read from the source tree: Maven's filtered copy of test resources mangles binary files
        try (InputStream in = new FileInputStream("src/test/resources/ssl/" + name + ".p12")) {
            store.load(in, "changeit".toCharArray());
        }
        return store;
    }

    /** A TLS handshake with a server showing name's certificate, through a factory pinned to pinned. */
    private static boolean handshake(String name, String pinnedPem) throws Exception {
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The key store and the key share the same password.
        keys.init(keyStore(name), "changeit".toCharArray());
        SSLContext server = SSLContext.getInstance("TLS");
        server.init(keys.getKeyManagers(), null, null);
        // Port 0 picks a free port, with a backlog of one and bound to loopback only.
        try (SSLServerSocket serverSocket = (SSLServerSocket) server.getServerSocketFactory()
                .createServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // Both ends of a handshake block, so the server side runs on its own thread. Its
            // errors are ignored because the client decides the result.
            Thread accept = new Thread(() -> {
                try (SSLSocket socket = (SSLSocket) serverSocket.accept()) {
                    socket.startHandshake();
                } catch (Exception ignored) {
                }
            });
            accept.start();
            // Reached by reflection. setAccessible lets the test call the constructor and method
            // whatever their access.
            Class<?> type = Class.forName("com.didi.loc.business.ssl.CertificateSslFactory");
            Constructor<?> constructor = type.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
            java.lang.reflect.Method getSocketFactory = type.getMethod("getSocketFactory");
            getSocketFactory.setAccessible(true);
            SSLSocketFactory factory = (SSLSocketFactory) getSocketFactory.invoke(constructor.newInstance(pinnedPem));
            try (SSLSocket client = (SSLSocket) factory.createSocket("127.0.0.1", serverSocket.getLocalPort())) {
                client.startHandshake();
                return true;
            } catch (javax.net.ssl.SSLException refused) {
                return false;
            } finally {
                // The bounded join stops a stuck server thread from hanging the test.
                accept.join(5000);
            }
        }
    }

    @Test
    public void pinnedSslFactoryTrustsOnlyThePinnedServer() throws Exception {
        Certificate pinned = keyStore("pinned").getCertificate("server");
        String pem = "-----BEGIN CERTIFICATE-----\n"
                + Base64.encodeToString(pinned.getEncoded(), Base64.DEFAULT)
                + "-----END CERTIFICATE-----\n";
        assertTrue(handshake("pinned", pem));
        assertFalse(handshake("other", pem));
        // An unparseable pin must also end in a refused handshake rather than a trusted one.
        assertFalse(handshake("pinned", "not a certificate"));
    }

    @Test
    public void safeRideConfigFollowsItsToggleWithDefaults() throws Exception {
        SafeRideConfig config = SafeRideConfig.getInstance();
        // The temporary file starts empty, so the first sync sees no toggle and keeps the
        // defaults: disabled, 10 and 45.
        File toggles = File.createTempFile("apollo", ".json");
        try {
            System.setProperty("apollo.file", toggles.getPath());
            Apollo.reload();
            config.syncConfig();
            assertFalse(config.isEnabled());
            assertEquals(10, config.getAnalysisDurationSeconds());
            assertEquals(45, config.getSpeedMaxKmh());

            // Only duration and speed_over_kmh are given. Upload cache, accuracy and minimum speed
            // keep their defaults of 300, 25 and 10.
            Files.write(toggles.toPath(), ("{\"tracks_safe_ride_toggle\": {\"allow\": true, \"params\":"
                    + " {\"analysis_duration_in_second\": 20, \"speed_over_kmh\": 40}}}").getBytes(StandardCharsets.UTF_8));
            Apollo.reload();
            config.syncConfig();
            assertTrue(config.isEnabled());
            assertEquals(20, config.getAnalysisDurationSeconds());
            assertEquals(40, config.getSpeedOverKmh());
            assertEquals(300, config.getUploadCacheDurationSeconds());
            assertEquals(25, config.getLocAccuracy());
            assertEquals(10, config.getSpeedMinKmh());
        } finally {
            System.clearProperty("apollo.file");
            Apollo.reload();
            toggles.delete();
        }
    }

    /** Runs the main looper until the callback has set result. */
    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        // The loop is bounded at about 5 s. On timeout it returns null, and the caller's cast or
        // check then fails.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    /**
     * Success values and IOExceptions go into one reference, so await stops on either outcome.
     */
    private static <T> RpcService.RpcCallback<T> into(AtomicReference<Object> result) {
        return new RpcService.RpcCallback<T>() {
            public void onSuccess(T value) { result.set(value); }
            public void onFailure(IOException e) { result.set(e); }
        };
    }

    @Test
    public void eidRequestsReachTheRiskGateway() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            EidApi api = new RpcServiceFactory(RuntimeEnvironment.getApplication())
                    .newRpcService(EidApi.class, ServerConfig.baseUrl);
            Map<String, Object> extra = Collections.singletonMap("city", 1);
            EidSessionIdParam sessionParam = new EidSessionIdParam();
            sessionParam.token = "tok";
            AtomicReference<Object> session = new AtomicReference<>();
            api.requestSessionId(sessionParam, extra, into(session));
            assertEquals("eid-session-1", ((SessionIdResult) await(session)).sessionId);

            GuideParam guideParam = new GuideParam();
            guideParam.sessionId = "eid-session-1";
            AtomicReference<Object> guide = new AtomicReference<>();
            api.requestGuide(guideParam, extra, into(guide));
            assertTrue(((GuideResult) await(guide)).guide.contains("ID card"));

            AtomicReference<Object> record = new AtomicReference<>();
            api.submitRecord(new RecordParam(), extra, into(record));
            assertTrue(((String) await(record)).contains("recorded"));

            String first = backend.requests().get(0);
            // The extra map travels as the query string and the param as a JSON body.
            assertTrue(first, first.startsWith("POST /sec/risk-gateway/common/dd_eid_apply_sessionid?city=1"));
            assertTrue(first, first.contains("\"token\":\"tok\""));
            assertEquals(3, backend.requests().size());

            // An unknown path under the base url must reach onFailure with an IOException.
            EidApi elsewhere = new RpcServiceFactory(RuntimeEnvironment.getApplication())
                    .newRpcService(EidApi.class, ServerConfig.baseUrl + "/unknown");
            AtomicReference<Object> failed = new AtomicReference<>();
            elsewhere.requestGuide(guideParam, extra, into(failed));
            assertTrue(await(failed) instanceof IOException);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void upgradeDownloadShowsProgressThenTheInstallNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        UpgradeInitHelper.init(app);
        UpgradeRegistry registry = UpgradeRegistry.getInstance();

        registry.onDownloadStart(app);
        registry.onDownloadProgress(app, 40);
        // Progress uses notification id 132 and install uses 133. A successful download cancels
        // 132.
        Notification progress = shadowOf(manager).getNotification(132);
        assertEquals("Upgrade", progress.getChannelId());
        assertEquals(40, progress.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals("40%", progress.extras.getCharSequence(Notification.EXTRA_INFO_TEXT).toString());
        assertEquals("Downloading the new version", progress.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        File apk = new File(app.getFilesDir(), "driver.apk");
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        registry.onDownloadSuccess(app, apk.getPath());
        assertNull(shadowOf(manager).getNotification(132));
        Notification install = shadowOf(manager).getNotification(133);
        assertEquals("Upgrade_Install", install.getChannelId());
        assertEquals("Driver update downloaded", install.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent open = shadowOf(install.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The apk is offered through the file provider's content URI, not a file path, and its
        // pending intent is immutable.
        assertEquals("content://com.peltelin.driver.mas.upgrade.fileProvider/upgrade_files/driver.apk",
                open.getData().toString());
        assertEquals("application/vnd.android.package-archive", open.getType());
        assertTrue(shadowOf(install.contentIntent).isImmutable());
    }
}
