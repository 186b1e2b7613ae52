package com.didi.sdk.business.api;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The hosts the app talks to. One setting, the system property driver.backend.url, points them all (and every
 * other "*.example" host the code names, through resolve) at one backend; without it they are the release hosts.
 */
public class RequestEnvService {

    public static final String HOST_SETTING = "driver.backend.url";

    private static final RequestEnvService INSTANCE = new RequestEnvService();

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    /**
     * The property is read on every call, so a change takes effect on the next call. An empty
     * value counts as unset.
     */
    private static String host(String releaseHost) {
        String backend = System.getProperty(HOST_SETTING);
        return backend == null || backend.isEmpty() ? releaseHost : backend;
    }

    public String getHost() {
        // getHost, getApiHost and getBaseUrl all give the same host.
        return host("https://api.driver.example");
    }

    public String getApiHost() {
        return host("https://api.driver.example");
    }

    public String getBaseUrl() {
        return getHost();
    }

    public String getPayHost() {
        return host("https://pay.driver.example");
    }

    public String getPushHost() {
        return host("https://push.driver.example");
    }

    public String getMasHost() {
        return host("https://mas.driver.example");
    }

    public String getOmegaHost() {
        return host("https://omega.driver.example");
    }

    /** The params every business request carries. */
    public Map<String, Object> getCommonParams() {
        // Linked map, so params keep this order when they are written out.
        Map<String, Object> params = new LinkedHashMap<>();
        DriverInfoService driver = DriverInfoService.getInstance();
        params.put("token", driver.getToken());
        params.put("uid", driver.getUid());
        params.put("appversion", com.peltelin.driver.BuildConfig.versionName);
        params.put("os", "android");
        return params;
    }

    /** The url, with an "*.example" host replaced by the backend setting when that is set. */
    public String resolve(String url) {
        String backend = System.getProperty(HOST_SETTING);
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        // This runs only when a backend is set. URI.create throws IllegalArgumentException on a
        // malformed url.
        URI uri = URI.create(url);
        if (uri.getHost() == null || !uri.getHost().endsWith(".example")) {
            return url;
        }
        String rest = url.substring(url.indexOf(uri.getRawAuthority()) + uri.getRawAuthority().length());
        return backend.replaceAll("/+$", "") + rest;
    }
}
