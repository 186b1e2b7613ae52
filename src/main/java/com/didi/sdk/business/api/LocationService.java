package com.didi.sdk.business.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetService;

/**
 * The driver's location, from the device's last fix, and the city it is in. Once init has an enabled config,
 * the city is asked for at the config's path every update interval (a failed ask is tried again up to the max
 * retry count); an answer without a city keeps the city known before.
 */
public class LocationService {

    private static final String TAG = "LocationService";
    /**
     * On equal fix times the first provider listed wins, so GPS is kept over network.
     */
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static final LocationService INSTANCE = new LocationService();

    /**
     * City updates are posted to the main looper, so the update loop runs on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so init can cancel the one still pending with removeCallbacks.
     */
    private final Runnable cityUpdate = this::updateCity;
    private LocationConfig config;
    /**
     * Written from the network callback and read from any thread, so kept volatile. It is 0 and ""
     * until the first answer with a city.
     */
    private volatile int cityId;
    private volatile String cityName = "";

    public static LocationService getInstance() {
        return INSTANCE;
    }

    public static class DriverLocation {
        public final double lat;
        public final double lng;
        final Location fix;

        DriverLocation(Location fix) {
            this.fix = fix;
            lat = fix.getLatitude();
            lng = fix.getLongitude();
        }
    }

    public void init(LocationConfig config) {
        this.config = config;
        // Cancel any pending update first, so a second init never leaves two loops running.
        main.removeCallbacks(cityUpdate);
        if (config.isEnabled() && config.getDriverStateDelegate() != null
                && config.getDriverStateDelegate().getCityUpdateProvider() != null) {
            // The first ask runs soon on the main thread. From then on updateCity posts itself
            // again.
            main.post(cityUpdate);
        }
    }

    public LocationConfig getConfig() {
        return config;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    /** The newest fix of the device, or null when there is none or no permission to read it. */
    public DriverLocation getLastLocation() {
        Context context = context();
        // Before init there is no context, so this is null, just as it is without the permission.
        if (context == null || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : PROVIDERS) {
            Location l = lm == null ? null : lm.getLastKnownLocation(provider);
            // Newest by elapsed-realtime time. The strict > keeps the earlier provider on a tie.
            if (l != null && (best == null || l.getElapsedRealtimeNanos() > best.getElapsedRealtimeNanos())) {
                best = l;
            }
        }
        return best == null ? null : new DriverLocation(best);
    }

    /**
     * 0 when there is no fix.
     */
    public double getLatitude() {
        DriverLocation l = getLastLocation();
        return l == null ? 0 : l.lat;
    }

    public double getLongitude() {
        DriverLocation l = getLastLocation();
        return l == null ? 0 : l.lng;
    }

    /** Seconds since the newest fix; -1 without one. */
    public double getTimeout() {
        DriverLocation l = getLastLocation();
        // A fix taken 2,500,000,000 ns before now gives 2.5.
        return l == null ? -1 : (SystemClock.elapsedRealtimeNanos() - l.fix.getElapsedRealtimeNanos()) / 1e9;
    }

    /** 1 when the newest fix comes from a mock provider, else 0. */
    public double getRiskScore() {
        DriverLocation l = getLastLocation();
        return l != null && l.fix.isMock() ? 1 : 0;
    }

    private Context context() {
        return config != null ? config.getApplication() : null;
    }

    /**
     * The provider is read from the config on every tick. The interval goes to postDelayed, so it
     * is in milliseconds.
     */
    private void updateCity() {
        LocationConfig.DriverStateDelegate.CityUpdateProvider provider =
                config.getDriverStateDelegate().getCityUpdateProvider();
        // tried counts retries, so one update makes at most max retry count + 1 asks.
        requestCity(provider, 0);
        // The next tick is booked whatever the answer, and before the answer arrives.
        main.postDelayed(cityUpdate, provider.getUpdateInterval());
    }

    private void requestCity(LocationConfig.DriverStateDelegate.CityUpdateProvider provider, int tried) {
        DriverLocation location = getLastLocation();
        // Without a fix nothing is asked and nothing is retried. The next tick tries again.
        if (location == null) {
            return;
        }
        NetService.getInstance().request(new NetRequest.Builder()
                .setHost(provider.getHost())
                .setPath(provider.getPath())
                .addParam("lat", location.lat)
                .addParam("lng", location.lng)
                .build(), new NetRequestCallback<CityResponse>() {
            @Override
            public void onReceiveResponse(String id, CityResponse response) {
                // An answer with any of these gaps keeps the old city and is not retried.
                if (response == null || response.errno != 0 || response.data == null
                        || response.data.city_id <= 0 || response.data.city_name == null
                        || response.data.city_name.isEmpty()) {
                    BusinessLogger.getInstance().info(TAG, "no city in the answer; keeping city " + cityId);
                    return;
                }
                cityId = response.data.city_id;
                cityName = response.data.city_name;
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                // The retry is sent at once with no delay, and it reads the newest fix again.
                if (tried < provider.getMaxRetryCount()) {
                    requestCity(provider, tried + 1);
                }
            }
        });
    }

    static class CityResponse extends BaseNetResponse {
        Data data;

        static class Data {
            int city_id;
            String city_name;
        }
    }
}
