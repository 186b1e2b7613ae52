/*
 * Pairs a marker data model with its POI map marker and listens for marker events, though the
 * callback here does nothing.
 */
package com.didi.sdk.map.common.base.marker;

import com.didi.sdk.map.common.base.marker.callback.MarkerCallbacks;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.map.common.base.model.MarkerData;

/**
 * Poi 类型的 marker 的持有者
 *
 */
public class PoiMarkerHolder implements MarkerCallbacks.MarkerListener {
  protected final MarkerData model;

  /**
   * Unlike the model, this field is not final, so it can be reassigned after construction.
   */
  protected HpCommonPoiMarker marker;

  public PoiMarkerHolder(MarkerData model, HpCommonPoiMarker marker) {
    this.model = model;
    this.marker = marker;
  }

  @Override
  public void onEvent(MarkerCallbacks callbacks) {

  }
}
