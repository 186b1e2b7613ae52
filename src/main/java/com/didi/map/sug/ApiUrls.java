/*
 * Chooses between release and test hosts for the POI and general API services. A lazily created
 * single instance holds a release switch, which starts as true and is changed only by the two
 * static methods. The URL getters append fixed paths to the POI host.
 */
package com.didi.map.sug;

public class ApiUrls {

    private static final String COMMON_HOST_TEST = "https://common.staging.example";
    private static final String POI_HOST_TEST = "https://map-poi.staging.example";
    private static final String API_HOST_RELEASE = "https://api.release.example";
    private static final String POI_HOST_RELEASE = "https://poi-map.release.example";

    private static ApiUrls instance;

    private boolean release = true;

    private ApiUrls() {
    }

    /**
     * Created on first use; the static switches call this too, so the switch always lands on the
     * shared instance.
     */
    public static ApiUrls getInstance() {
        if (instance == null) {
            instance = new ApiUrls();
        }
        return instance;
    }

    public static void useReleaseHosts() {
        getInstance().release = true;
    }

    public static void useTestHosts() {
        getInstance().release = false;
    }

    public boolean isRelease() {
        return release;
    }

    public String getPoiHost() {
        return release ? POI_HOST_RELEASE : POI_HOST_TEST;
    }

    /**
     * With the release switch on, this yields the release POI host followed by "/reversegeo"; with
     * it off, the test POI host with the same path.
     */
    public String getReverseGeoUrl() {
        return getPoiHost() + "/reversegeo";
    }

    public String getTextSearchUrl() {
        return getPoiHost() + "/textsearch";
    }

    public String getRecommendUrl() {
        return getPoiHost() + "/recommend";
    }

    public String getApiHost() {
        return release ? API_HOST_RELEASE : COMMON_HOST_TEST;
    }
}
