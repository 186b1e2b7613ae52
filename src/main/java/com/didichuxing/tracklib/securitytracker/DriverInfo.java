/*
 * Captures a driver's identity and region settings from an ITrackerContext, and keeps the country
 * and coordinate values in shared preferences so a later run can tell whether they changed.
 * initWithParent is the one place that fills the fields, and init calls it without a parent. Call
 * one of them before saveToPrefs or the checks, because the preference keys are built from
 * driverId. saveToPrefs writes the encoded values; isCountryUnchanged and isCoordinateUnchanged
 * read them back through loadCountry and loadCoordinate and compare them with the current ones.
 */
package com.didichuxing.tracklib.securitytracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.TrackerSession;
import com.didichuxing.tracklib.util.KeyCodec;
import com.didichuxing.tracklib.util.PrefsHelper;
import com.kuaidadi.dss.util.EncodeUtil;

public class DriverInfo {
    private String token = null;
    private String driverId = null;
    // 订单类型
    private int bizType = -1;

    private String country;
    private String coordinate;

    private int dataSourceType;
    private String parentToken;
    private String driverPrefix = "" ; // 顺风车订单driverId需要添加一个固定前缀C

    public void init(ITrackerContext appContext){
        initWithParent(appContext, null);
    }

    public void initWithParent(ITrackerContext appContext, TrackerSession parent){
        if (null != appContext){
            this.token = appContext.getToken();
            this.driverId = appContext.getDriverId();
            this.bizType = appContext.getBizType();
            this.dataSourceType = appContext.getDataSourceType();

            // Country and coordinate keep their previous value when the context returns null for
            // them.
            Country country = appContext.getCountry();
            if (null != country) {
                this.country = country.getCode();
            }
            GPSCoordinate coordinate = appContext.getGPSCoordinate();
            if (null != coordinate) {
                this.coordinate = coordinate.getValue();
            }

            // The prefix is set only for the hitchhiking app source together with the hitchhiking
            // biz type, and nothing clears it on a later init.
            if (appContext.getAppSource() == AppSource.DIDI_HITCHHIKING && bizType == TrackerConstants.BizTypes.HITCHHIKING) {
                driverPrefix = "C";
            }
        }
        if (null != parent) {
            parentToken = parent.getToken();
        }
    }

    public String getToken() {
        return token;
    }

    public String getFullDriverId(){
        // Without a prefix the bare driverId is returned, which may be null; with prefix C and
        // driverId 123 the result is C123.
        if (TextUtils.isEmpty(driverPrefix)){
            return driverId;
        }

        return driverPrefix + driverId;
    }

    public String getParentToken() {
        return parentToken;
    }

    public int getBizType() {
        return bizType;
    }

    public String getCountry() {
        return country;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public int getDataSourceType() {
        return dataSourceType;
    }

    public void saveToPrefs(Context context){
        SharedPreferences.Editor editor = PrefsHelper.getEditor(context);
        if (!TextUtils.isEmpty(country)) {
            // The key is driverId followed by the constant, passed through KeyCodec.encode, and a
            // null driverId becomes the text null in the key. Empty values are skipped, so an
            // earlier stored value stays in place.
            editor.putString(KeyCodec.encode(driverId + TrackerConstants.PREF_DRIVER_COUNTRY_KEY),
                    EncodeUtil.encode(country));
        }
        if (!TextUtils.isEmpty(coordinate)){
            editor.putString(KeyCodec.encode(driverId + TrackerConstants.PREF_DRIVER_COORDINATE_KEY),
                    EncodeUtil.encode(coordinate));
        }
        // apply commits asynchronously, so the method returns before the write reaches disk.
        editor.apply();
    }

    private String loadCountry(Context context){
       SharedPreferences sp = PrefsHelper.getPreferences(context);
       String encrypt = sp.getString(KeyCodec.encode(driverId + TrackerConstants.PREF_DRIVER_COUNTRY_KEY), null);
       return EncodeUtil.decode(encrypt);
    }

    private String loadCoordinate(Context context){
        SharedPreferences sp = PrefsHelper.getPreferences(context);
        String encrypt = sp.getString(KeyCodec.encode(driverId + TrackerConstants.PREF_DRIVER_COORDINATE_KEY), null);
        return EncodeUtil.decode(encrypt);
    }

    public boolean isCountryUnchanged(Context context){
        // TextUtils.equals counts two nulls as equal, so a country that was never set and never
        // saved reads as unchanged.
        return TextUtils.equals(country, loadCountry(context));
    }

    public boolean isCoordinateUnchanged(Context context){
        return TextUtils.equals(coordinate, loadCoordinate(context));
    }
}
