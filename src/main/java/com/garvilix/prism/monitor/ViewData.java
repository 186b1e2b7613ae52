package com.garvilix.prism.monitor;

/**
 * What Prism records for one view: its id and tag, its class, the page that shows it and the
 * app's package.
 */
public class ViewData {

    /**
     * viewId and viewTag may each be null; Prism builds these only for views with at least one.
     */
    public final String viewId;
    public final String viewTag;
    public final String className;
    public final String pageName;
    public final String packageName;

    public ViewData(String viewId, String viewTag, String className, String pageName, String packageName) {
        this.viewId = viewId;
        this.viewTag = viewTag;
        this.className = className;
        this.pageName = pageName;
        this.packageName = packageName;
    }
}
