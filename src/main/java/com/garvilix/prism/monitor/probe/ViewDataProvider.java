/*
 * Contract that maps an Android View to a ViewData object.
 */
package com.garvilix.prism.monitor.probe;

import android.view.View;

import com.garvilix.prism.monitor.ViewData;

public interface ViewDataProvider {

    ViewData getViewData(View view);
}
