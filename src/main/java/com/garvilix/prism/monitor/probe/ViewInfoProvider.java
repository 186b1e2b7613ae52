/*
 * Contract reporting a View's id and tag as strings, and whether it is trackable.
 */
package com.garvilix.prism.monitor.probe;

import android.view.View;

public interface ViewInfoProvider {

    String getViewId(View view);

    String getViewTag(View view);

    boolean isTrackable(View view);
}
