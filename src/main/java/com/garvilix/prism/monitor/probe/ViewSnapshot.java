/*
 * Contract exposing a collection of ViewItem entries as an array.
 */
package com.garvilix.prism.monitor.probe;

import com.garvilix.prism.monitor.ViewItem;

public interface ViewSnapshot {

    ViewItem[] getItems();
}
