package com.peltelin.driver.app;

import android.app.Application;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.tools.utils.resources.AppContextHolderKt;

/**
 * Start work that needs no privacy consent; it runs on every start, before the consent check.
 */
public class AppInitManager {

    private Application application;

    private AppInitManager() {
    }

    static class Holder {
        private static final AppInitManager instance = new AppInitManager();
    }

    public static AppInitManager getInstance() {
        return Holder.instance;
    }

    public void init(Application app) {
        // Only keeps the context and follows the activities; nothing is read or sent.
        AppContextHolderKt.setupAppContext(app);
        ContextProviderService.getInstance().init(app);
        if (application != null) {
            return;
        }
        application = app;
    }
}
