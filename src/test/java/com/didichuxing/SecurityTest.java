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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.io.FileInputStream;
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
        assertFalse(info.isCountryUnchanged(app));

        info.saveToPrefs(app);
        assertTrue(info.isCountryUnchanged(app));
        assertTrue(info.isCoordinateUnchanged(app));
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
        CacheCollection<CacheItem> cache = new CacheCollection<>(60_000);
        cache.add(new CacheItem(now - 120_000));
        assertTrue(cache.isEmpty());
        for (long ago : new long[]{3000, 2000, 1000}) cache.add(new CacheItem(now - ago));

        assertEquals(Arrays.asList(now - 3000, now - 2000, now - 1000), times(cache.snapshot()));
        assertEquals(Arrays.asList(now - 2000), times(cache.getInRange(now - 2500, now - 1000)));
        assertTrue(cache.getInRange(now, now - 1000).isEmpty());
        assertEquals(Arrays.asList(now - 2000, now - 1000), times(cache.getLast(2)));
        assertEquals(now - 1000, cache.latest().getTimeStamp());
        assertTrue(cache.isStale(2500));
        assertFalse(cache.isStale(10_000));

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
        assertTrue(stack.length() <= 2500);

        QualityConfig config = new QualityConfig();
        assertEquals(300_000L, config.cacheExpiry);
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
        assertEquals(EidlinkSdk.host, reader.getParams().host);
        EidlinkSdk.init(app, listener);
        assertSame(reader, EidlinkSdk.sdk);
        assertEquals(2, successes.get());

        EidlinkSdk.release();
        assertTrue(reader.isReleased());
        assertNull(EidlinkSdk.sdk);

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
        keys.init(keyStore(name), "changeit".toCharArray());
        SSLContext server = SSLContext.getInstance("TLS");
        server.init(keys.getKeyManagers(), null, null);
        try (SSLServerSocket serverSocket = (SSLServerSocket) server.getServerSocketFactory()
                .createServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            Thread accept = new Thread(() -> {
                try (SSLSocket socket = (SSLSocket) serverSocket.accept()) {
                    socket.startHandshake();
                } catch (Exception ignored) {
                }
            });
            accept.start();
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
        assertFalse(handshake("pinned", "not a certificate"));
    }
}
