/*
 * Builds a PoiPage from a context, first setting up SystemUtil, then passing the page creator the
 * application context instead of the caller's.
 */
package com.sdk.poibase;

import android.content.Context;

import com.didi.sdk.util.SystemUtil;

public class PoiSelectFactory {
    public static PoiPage createPage(Context context) {
        return createPage(context, false);
    }

    public static PoiPage createPage(Context context, boolean useCache) {
        // A null context fails at once with a RuntimeException, before any setup runs.
        if (context == null) {
            throw new RuntimeException("context is null");
        }

        SystemUtil.init(context);
        return PoiPageCreator.createPage(context.getApplicationContext(), useCache);
    }
}
