package com.garvilix.prism.tool;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.didi.sdk.business.api.ContextProviderService;
import com.garvilix.prism.monitor.ViewData;
import com.garvilix.prism.monitor.ViewItem;
import com.garvilix.prism.monitor.probe.ViewDataProvider;
import com.garvilix.prism.monitor.probe.ViewInfoProvider;
import com.garvilix.prism.monitor.probe.ViewSnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * The view monitor: PrismInitHelper gives it the package name and the Omega host, then starts it
 * with the application; it follows the page on screen and answers for its views.
 */
public final class Prism {

    private static String packageName;
    private static String omegaHost;
    private static Application application;

    private static final ViewInfoProvider VIEW_INFO = new ViewInfoProvider() {
        @Override
        public String getViewId(View view) {
            int id = view.getId();
            // Views without an id give null here; isTrackable still admits them when they carry a
            // tag.
            if (id == View.NO_ID) {
                return null;
            }
            try {
                return view.getResources().getResourceEntryName(id);
            } catch (Resources.NotFoundException e) {
                // An id with no resource entry, such as one from View.generateViewId, is given in
                // hex: 1 gives "0x1".
                return "0x" + Integer.toHexString(id);
            }
        }

        @Override
        public String getViewTag(View view) {
            Object tag = view.getTag();
            return tag == null ? null : tag.toString();
        }

        @Override
        public boolean isTrackable(View view) {
            // isShown also needs every ancestor visible, so views under a hidden parent are never
            // captured.
            return view.isShown() && (view.getId() != View.NO_ID || view.getTag() != null);
        }
    };

    /**
     * packageName is read at each call, so views seen before setPackageName carry null.
     */
    private static final ViewDataProvider VIEW_DATA = view -> {
        if (!VIEW_INFO.isTrackable(view)) {
            return null;
        }
        Activity page = pageOf(view.getContext());
        return new ViewData(VIEW_INFO.getViewId(view), VIEW_INFO.getViewTag(view), view.getClass().getName(),
                page == null ? null : page.getClass().getName(), packageName);
    };

    private Prism() {
    }

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static void setOmegaHost(String host) {
        omegaHost = host;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getOmegaHost() {
        return omegaHost;
    }

    /**
     * Starts Prism; the page on screen is the one ContextProviderService follows. A second call is ignored.
     */
    public static synchronized void init(Application app) {
        // The first application is kept; synchronized so two racing calls cannot both set it.
        if (application != null) {
            return;
        }
        application = app;
    }

    public static boolean isInitialized() {
        return application != null;
    }

    public static ViewInfoProvider getViewInfoProvider() {
        return VIEW_INFO;
    }

    public static ViewDataProvider getViewDataProvider() {
        return VIEW_DATA;
    }

    /**
     * Captures the trackable views of the page on screen; empty when no page is shown.
     */
    public static ViewSnapshot takeSnapshot() {
        List<ViewItem> items = new ArrayList<>();
        // The page is whatever ContextProviderService reports, not anything init was given.
        Activity page = ContextProviderService.getInstance().getActivity();
        if (page != null && page.getWindow() != null) {
            collect(page.getWindow().getDecorView(), items);
        }
        ViewItem[] captured = items.toArray(new ViewItem[0]);
        return () -> captured;
    }

    private static void collect(View view, List<ViewItem> items) {
        ViewData data = VIEW_DATA.getViewData(view);
        if (data != null) {
            Rect bounds = new Rect();
            // The item is added whatever getGlobalVisibleRect returns.
            view.getGlobalVisibleRect(bounds);
            items.add(new ViewItem(data, bounds));
        }
        // Children are walked even under an untrackable parent: parent first, then children by
        // index.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), items);
            }
        }
    }

    private static Activity pageOf(Context context) {
        while (context instanceof ContextWrapper) {
            // Activity is itself a ContextWrapper, so it is tested before unwrapping; an
            // Application context ends in null.
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
