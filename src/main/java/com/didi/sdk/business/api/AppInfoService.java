package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.tools.utils.resources.AppContextHolderKt;
import com.peltelin.driver.BuildConfig;
import com.peltelin.driver.R;

/**
 * The app's identity; the build facts are readable before any init, the registration values come from the app's
 * resources (values/service_layer.xml).
 */
public class AppInfoService {

    /**
     * Created eagerly. The getters read their values on each call, so nothing is cached here.
     */
    private static final AppInfoService INSTANCE = new AppInfoService();

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    /**
     * For example, versionName 2.1.0 and versionCode 210 give "2.1.0(210)".
     */
    public String getVersionInfo() {
        return BuildConfig.versionName + "(" + BuildConfig.versionCode + ")";
    }

    public String getPackageName() {
        return BuildConfig.applicationId;
    }

    public boolean isDebug() {
        return BuildConfig.debug;
    }

    /**
     * Only the resource getters below use this, so they need the context holder set. The build
     * facts above do not.
     */
    private static Context context() {
        return AppContextHolderKt.getAppContext();
    }

    public String getAppId() {
        return context().getString(R.string.app_info_app_id);
    }

    public int getBizType() {
        return context().getResources().getInteger(R.integer.app_info_biz_type);
    }

    public String getAccessKeyId() {
        return context().getString(R.string.app_info_access_key_id);
    }

    public String getCompanyId() {
        return context().getString(R.string.app_info_company_id);
    }

    public String getAppMarketChannel() {
        return context().getString(R.string.app_info_market_channel);
    }

    /**
     * Context.getColor needs API level 23 or above.
     */
    public int getThemeColor() {
        return context().getColor(R.color.app_info_theme_color);
    }

    public int getTextCursorColor() {
        return context().getColor(R.color.app_info_text_cursor_color);
    }

    public boolean isDefaultTheme() {
        return context().getResources().getBoolean(R.bool.app_info_default_theme);
    }
}
