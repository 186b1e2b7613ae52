package com.garvilix.prism.monitor;

import android.graphics.Rect;

/**
 * One view captured by a snapshot: its data and where it stood on the screen.
 */
public class ViewItem {

    public final ViewData data;
    /**
     * The global visible rect at capture; later layout changes don't reach it.
     */
    public final Rect bounds;

    public ViewItem(ViewData data, Rect bounds) {
        this.data = data;
        this.bounds = bounds;
    }
}
