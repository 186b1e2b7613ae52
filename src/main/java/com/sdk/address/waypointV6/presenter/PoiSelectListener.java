/*
 * Callback contract through which a POI picker reports user actions to its handler: choosing,
 * confirming or changing a POI, adding, toggling one or all search records, loading records, and
 * closing. Every call carries the PoiSelectParam of the picker session.
 */
package com.sdk.address.waypointV6.presenter;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

public interface PoiSelectListener {

    void onPoiSelected(PoiSelectParam param, RpcPoi poi);

    void onPoiConfirmed(PoiSelectParam param, RpcPoi poi);

    void onPoiChanged(PoiSelectParam param, RpcPoi poi);

    void onRecordAdd(PoiSelectParam param, RpcPoi poi);

    void onRecordSwitch(PoiSelectParam param, String poiId, boolean onSwitch);

    /**
     * 批量开关
     * */
    void onRecordBatchSwitch(PoiSelectParam param, boolean onSwitch, SearchRecordSwitchView switchView);

    void onRecordLoad(PoiSelectParam param);

    /**
     * 地址选择器关闭
     */
    void onDismiss(PoiSelectParam param);
}
