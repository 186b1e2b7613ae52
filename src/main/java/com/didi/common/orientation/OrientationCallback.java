/*
 * Callback that receives orientation readings; OrientationSensor calls onOrientation with azimuth,
 * pitch and roll in degrees.
 */
package com.didi.common.orientation;

public interface OrientationCallback {
    void onOrientation(float azimuth, float pitch, float roll);
}
