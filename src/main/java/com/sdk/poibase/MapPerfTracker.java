/*
 * Collects one set of first-occurrence timing, coordinate and code attributes for map startup in a
 * single process-wide instance and reports them as one analytics event named
 * map_element_show_time. Each setter writes its keys only while its guard key is still absent, so
 * the first call wins and repeats are ignored. setAnnotationUpdate triggers sendEvent, which fills
 * missing time keys with -1 and tracks the event at most once until clear() resets both the map
 * and the sent flag. Every method that reads or writes the map is synchronized on the instance, so
 * the shared map is touched by one thread at a time.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapPerfTracker {
    /**
     * Attribute keys written into the event; launchCold and launchHot further down are values for
     * setAppLaunchType rather than keys.
     */
    public static final String mainactivityCreateTime = "mainactivity_create_time";
    public static final String mainactivityOnstartTime = "mainactivity_onstart_time";
    public static final String appLaunchTime = "app_launch_time";
    public static final String appLaunchType = "app_launch_type";
    public static final String mapfragmentCreateTime = "mapfragment_create_time";
    public static final String mapCreateTime = "map_create_time";
    public static final String mapInitializeTime = "map_initialize_time";
    public static final String internalMapInitializedTime = "internal_map_initialized_time";
    public static final String mapShowTime = "map_show_time";
    public static final String mapVendor = "map_vendor";
    public static final String locStartTime = "loc_start_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    public static final String locFirstShowTime = "loc_first_show_time";
    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String locFirstErrCode = "loc_first_err_code";
    public static final String locFirstErrTime = "loc_first_err_time";
    public static final String locationpoiRequestTime = "locationpoi_request_time";
    public static final String locationpoiResponseTime = "locationpoi_response_time";
    public static final String locationpoiResponseCode = "locationpoi_response_code";
    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinRequestTime = "pin_request_time";
    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseState = "pin_response_state";
    public static final String pinResponseTime = "pin_response_time";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat3 = "pin_result_lat3";
    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String annotationUpdateTime = "annotation_update_time";
    public static final String addProductidTime = "add_productid_time";
    public static final String productid = "productid";
    public static final String bubbleShowTime = "bubble_show_time";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";
    public static final String mapviewAdjustEndTime = "mapview_adjust_end_time";
    public static final String mapviewAdjustCount = "mapview_adjust_count";
    public static final String launchCold = "cold";
    public static final String launchHot = "hot";
    public static final String splashStartTime = "splash_start_time";
    /**
     * Created lazily by getInstance and never replaced, so clear() is how a new measurement
     * starts.
     */
    private static MapPerfTracker instance;
    /**
     * Becomes true after the first tracked event; while true, sendEvent still adds placeholders
     * but tracks nothing more.
     */
    private boolean eventSent = false;

    /**
     * Values mix types: Long millisecond times, Integer codes, ids and -1 placeholders, Double
     * coordinates and the String launch type.
     */
    private Map<String, Object> attributes;
    private MapPerfTracker() {
	attributes = new HashMap<String, Object>();
    }

    /**
     * Static synchronized locks on the class, so two threads cannot each create an instance.
     */
    public synchronized static MapPerfTracker getInstance() {
	if(instance == null) {
	    instance = new MapPerfTracker();
	}
	return instance;
    }

    /**
     * Logs every call but stores only the first timestamp per key; recordTime(splashStartTime) at
     * 1000 and again at 1500 keeps 1000.
     */
    public synchronized void recordTime(String key) {
	long now = System.currentTimeMillis();
	EventLog.print("Track", "%s=%s", key, now);
	if(!attributes.containsKey(key)) {
	    attributes.put(key, now);
	}
    }

    public synchronized void ensureAttributes() {
	if(attributes == null) {
	    return;
	}
    }

    /**
     * The launch time is taken when the type is first stored; a null type leaves the guard null,
     * so a later call still overwrites both keys.
     */
    public synchronized void setAppLaunchType(String type) {
	if(attributes.get(appLaunchType) == null) {
	    attributes.put(appLaunchType, type);
		    attributes.put(appLaunchTime, System.currentTimeMillis());
	}
    }

    public synchronized void setMapCreateTime() {
	if(attributes.get(mapCreateTime) == null) {
	    attributes.put(mapCreateTime, System.currentTimeMillis());
	}
    }

    public synchronized void setMapInitializeTime() {
	if(attributes.get(mapInitializeTime) == null) {
	    attributes.put(mapInitializeTime, System.currentTimeMillis());
	}
    }

    public synchronized void setMapShowTime() {
	if(attributes.get(mapShowTime) == null) {
		    // Like the other guarded setters, a -1 placeholder left by an earlier sendEvent counts
		    // as set and blocks this write until clear().
		    attributes.put(mapShowTime, System.currentTimeMillis());//地图首次可展示
	}
    }

    public synchronized void setMapVendor(int type) {
	if(attributes.get(mapVendor) == null) {
	    attributes.put(mapVendor, type);
	}
    }

    /**
     * Longitude is the guard for all three keys, which are written together or not at all.
     */
    public synchronized void setLocFirstShow(double lng, double lat) {
	if(attributes.get(locFirstShowLng) == null) {
	    attributes.put(locFirstShowLng, lng);
	    attributes.put(locFirstShowLat, lat);
	    attributes.put(locFirstShowTime, System.currentTimeMillis());
	}
    }

    /**
     * Unlike the location setters, the time comes from the caller, so its clock basis is whatever
     * the caller used.
     */
    public synchronized void setPinRequest(double lng, double lat, long time) {
	if(attributes.get(pinRequestLng) == null) {
	    attributes.put(pinRequestLng, lng);
	    attributes.put(pinRequestLat, lat);
	    attributes.put(pinRequestTime, time);
	}
    }

    /**
     * The response state is stored as an Integer beside the coordinates and caller-supplied time.
     */
    public synchronized void setPinResponse(double lng, double lat, int state, long time) {
	if(attributes.get(pinResponseLng) == null) {
	    attributes.put(pinResponseLng, lng);
	    attributes.put(pinResponseLat, lat);
	    attributes.put(pinResponseState, state);
	    attributes.put(pinResponseTime, time);
	}
    }

    /**
     * Only the latitude key is checked as the guard; both coordinates are written together, so the
     * longitude key is set whenever it is.
     */
    public synchronized void setPinResult1(double lng, double lat) {
	if(attributes.get(pinResultLat1) == null) {
	    attributes.put(pinResultLat1, lat);
	    attributes.put(pinResultLng1, lng);
	}
    }

    public synchronized void setPinResult2(double lng, double lat) {
	if(attributes.get(pinResultLat2) == null) {
	    attributes.put(pinResultLat2, lat);
	    attributes.put(pinResultLng2, lng);
	}
    }

    public synchronized void setPinResult3(double lng, double lat) {
	if(attributes.get(pinResultLat3) == null) {
	    attributes.put(pinResultLat3, lat);
	    attributes.put(pinResultLng3, lng);
	}
    }

    /**
     * Calls sendEvent on every call, even when the annotation keys were already set; only the
     * first call reaches Omega because of eventSent.
     */
    public synchronized void setAnnotationUpdate(double lng, double lat, long time) {
	if(attributes.get(annotationUpdateLng) == null) {
	    attributes.put(annotationUpdateLng, lng);
	    attributes.put(annotationUpdateLat, lat);
		    attributes.put(annotationUpdateTime, time);
	}
	sendEvent();
    }

    /**
     * The product id is stored with the time it was first added.
     */
    public synchronized void setProductId(int id) {
	if(attributes.get(productid) == null) {
	    attributes.put(productid, id);
	    attributes.put(addProductidTime, System.currentTimeMillis());
	}
    }

    public synchronized void setLocFirstErr(int code) {
	if(attributes.get(locFirstErrCode) == null) {
	    attributes.put(locFirstErrCode, code);
	    attributes.put(locFirstErrTime, System.currentTimeMillis());
	}
    }

    public synchronized void setLocationpoiResponse(int code) {
	if(attributes.get(locationpoiResponseCode) == null) {
	    attributes.put(locationpoiResponseCode, code);
	    attributes.put(locationpoiResponseTime, System.currentTimeMillis());
	}
    }

    /**
     * Resets for a new measurement; after this the next sendEvent can track again and every setter
     * accepts new values.
     */
    public synchronized void clear() {
		attributes.clear();
		eventSent = false;
    }

    /**
     * Fills absent time keys with Integer -1 so the event always carries them; e.g. if the map was
     * never shown, mapShowTime goes out as -1.
     */
    public synchronized void sendEvent() {
	if(attributes.get(mapCreateTime) == null) {
	    // These placeholders stay in the map, so a later setMapCreateTime finds a non-null value
	    // and keeps -1 until clear().
	    attributes.put(mapCreateTime, -1);
	}
	if(attributes.get(mapInitializeTime) == null) {
	    attributes.put(mapInitializeTime, -1);
	}
	if(attributes.get(locFirstShowTime) == null) {
	    attributes.put(locFirstShowTime, -1);
	}
	if(attributes.get(mapShowTime) == null) {
	    attributes.put(mapShowTime, -1);
	}
	if(attributes.get(pinRequestTime) == null) {
	    attributes.put(pinRequestTime, -1);
	}
	if(attributes.get(pinResponseTime) == null) {
	    attributes.put(pinResponseTime, -1);
	}
	if(attributes.get(annotationUpdateTime) == null) {
	    attributes.put(annotationUpdateTime, -1);
	}
	if(attributes.get(addProductidTime) == null) {
	    attributes.put(addProductidTime, -1);
	}
	if(attributes.get(locFirstErrTime) == null) {
	    attributes.put(locFirstErrTime, -1);
	}
	// internalMapInitializedTime is written by no setter here, so it is -1 unless recordTime was
	// called with that key.
	if(attributes.get(internalMapInitializedTime) == null) {
	    attributes.put(internalMapInitializedTime, -1);
	}
	// All current attributes, placeholders included, are put into the event, and putNetType adds
	// the network type before tracking.
	if(!eventSent) {
	    Event event = Omega.newEvent("map_element_show_time");
	    event.putAllAttrs(attributes);
	    event.putNetType();
	    Omega.trackEvent(event);

	    eventSent = true;
	}
    }
}
