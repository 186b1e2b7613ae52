/*
 * Moves the map camera to a point, either instantly or with a 100 ms animation, optionally forcing
 * zoom 18, and defers showing a departure marker until the marker reports ready. moveCamera
 * delegates to animateOrMoveCamera with animation on and the zoom kept. showMarkerWhenReady posts
 * a delayed task that registers a ready listener on the marker. When the listener fires, the item
 * is shown only if the map centre lies within the GeoUtils tolerance of the POI's coordinates and
 * the item reports itself visible.
 */
package com.didi.sdk.map.mappoiselect.helper;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.log.DLog;
import com.didi.sdk.map.mappoiselect.poi.item.PoiItem;
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker;
import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;
import com.didi.sdk.util.ThreadUtils;

public class PoiCameraHelper {
    private static final String TAG = PoiCameraHelper.class.getSimpleName();

    /**
     * 以动画方式移动地图相机
     */
    public static void moveCamera(Map map, LatLng latLng) {
        // animate=true moves the camera with an animation; the zoom level is left unchanged.
        animateOrMoveCamera(map, latLng, true, false);
    }

    /**
     * 统一处理动画和非动画相机移动
     */
    public static void animateOrMoveCamera(Map map, LatLng latLng, boolean animate, boolean zoom18) {
        // A null map or target makes the call a no-op.
        if (latLng == null || map == null) return;

        // Stops any running animation before the new move is issued, so an earlier camera
        // animation does not keep running alongside this one.
        map.stopAnimation();

        // animate=false means an instant move rather than an animation.
        if (!animate) {
            // 非动画模式
            if (zoom18) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
        } else {
            // 动画模式
            DLog.getLogger(TAG).debug("animateCamera " + latLng);

            // 记录移动前的中心点
            LatLng beforeCenter = map.getCameraPosition().target;
            DLog.getLogger(TAG).debug("map center before moveCamera:" + beforeCenter);

            // 执行移动
            if (zoom18) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f), 100, null);
            } else {
                map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 100, null);
            }

            // 记录移动后的中心点
            LatLng afterCenter = map.getCameraPosition().target;
            DLog.getLogger(TAG).debug("map center after moveCamera:" + afterCenter);
        }
    }

    /**
     * 延迟显示marker（当marker准备就绪且位置匹配时）
     *
     * @param map    地图实例，用于获取当前相机中心点
     * @param marker 要控制的marker视图
     * @param item   提供marker位置信息和显示控制
     * @param delay  延迟显示的时间（毫秒）
     */
    public static void showMarkerWhenReady(final Map map, final HpDepartureMarker marker,
                                           final PoiItem item, long delay) {
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With a null marker the posted task does nothing, and this path never shows the
                // item.
                if (marker != null) {
                    // 设置marker准备就绪的监听器
                    marker.setOnReadyListener(new DepartureMarkerView.OnReadyListener() {
                        @Override
                        public void onReady() {
                            // 计算marker应该显示的位置
                            LatLng markerPosition = new LatLng(
                                    item.getPoi().base_info.lat,
                                    item.getPoi().base_info.lng);

                            // The centre is read at ready time, so if the camera has since moved
                            // more than the tolerance away from the POI, or the item is not
                            // visible, the item stays hidden.
                            LatLng mapCenter = map.getCameraPosition().target;
                            if (mapCenter != null &&
                                    GeoUtils.isSameLocation(markerPosition, mapCenter) &&
                                    item.isVisible()) {
                                item.show();
                            }
                        }
                    });
                }
            }
        }, delay);
    }
}
