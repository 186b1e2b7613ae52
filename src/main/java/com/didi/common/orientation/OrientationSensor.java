/*
 * A process-wide singleton that turns orientation sensor readings into a smoothed heading and
 * hands it to registered callbacks. It listens to two sources. The inherited
 * OrientationEventListener supplies the device rotation angle, and the TYPE_ORIENTATION sensor
 * supplies heading, pitch and roll. The heading is smoothed and, in landscape, shifted by the
 * stored rotation angle before delivery. The first addListener starts both sources, removing the
 * last callback stops them, and stop also discards the instance. No locking is done around the
 * shared fields.
 */
package com.didi.common.orientation;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.peltelin.driver.util.ServiceUtil;

import java.util.ArrayList;
import java.util.List;

public class OrientationSensor extends OrientationEventListener implements SensorEventListener {
    /**
     * Null before the first getInstance and again after stop.
     */
    private static OrientationSensor instance;
    /**
     * Last stored heading in degrees, starting at 0. It holds the smoothed value before any
     * landscape shift, so smoothing always works on unshifted headings.
     */
    private float azimuth;
    private Context context = null;
    /**
     * Callbacks without duplicates, because addListener checks contains first.
     */
    private List<OrientationCallback> listeners = new ArrayList<>();
    /**
     * Last non-negative rotation angle from onOrientationChanged; it is 0 until the first report.
     */
    private int orientation;

    public static OrientationSensor getInstance(Context context) {
        if (instance == null) {
            // The context must be non-null when no instance exists. The application context is
            // stored, and context arguments of later calls are ignored until stop clears the
            // instance.
            instance = new OrientationSensor(context.getApplicationContext());
        }
        return instance;
    }

    private OrientationSensor(Context context) {
        // This rate drives only the rotation-angle updates; the sensor itself is registered
        // separately in addListener at SENSOR_DELAY_UI.
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.context = context;
    }

    public void stop() {
        this.listeners.clear();
        try {
            // Failures while turning the sources off are swallowed, so the context and instance
            // are still cleared below.
            disable();
            SensorManager sensorManager = (SensorManager) ServiceUtil.getSystemService(this.context, "sensor");
            if (!sensorManager.getSensorList(Sensor.TYPE_ORIENTATION).isEmpty()) {
                sensorManager.unregisterListener(this);
            }
        } catch (Exception ignored) {
        }
        // The stopped instance keeps no context, so it is dropped too: the next getInstance makes a
        // new one that can register again.
        this.context = null;
        instance = null;
    }

    public void addListener(OrientationCallback orientationCallback) {
        // Only the change from zero to one callback starts the sources. Later adds share the
        // running registration. If starting throws, the callback stays listed but may receive
        // nothing.
        if (!this.listeners.contains(orientationCallback)) {
            this.listeners.add(orientationCallback);
            if (this.listeners.size() == 1) {
                try {
                    // Starts rotation-angle updates, which the landscape shift in onSensorChanged
                    // depends on.
                    enable();
                    SensorManager sensorManager = (SensorManager) ServiceUtil.getSystemService(this.context, "sensor");
                    List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
                    if (!sensorList.isEmpty()) {
                        // Uses only the first orientation sensor.
                        sensorManager.registerListener(this, sensorList.get(0), SensorManager.SENSOR_DELAY_UI);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    public void removeListener(OrientationCallback orientationCallback) {
        // Removing an unknown callback does nothing. Only emptying the list stops the sources, and
        // the instance stays usable for a later add.
        if (this.listeners.contains(orientationCallback)) {
            this.listeners.remove(orientationCallback);
            if (this.listeners.isEmpty()) {
                try {
                    disable();
                    SensorManager sensorManager = (SensorManager) ServiceUtil.getSystemService(this.context, "sensor");
                    if (!sensorManager.getSensorList(Sensor.TYPE_ORIENTATION).isEmpty()) {
                        sensorManager.unregisterListener(this);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Events from any other sensor type are ignored.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // values[0] is the heading and values[2] is roll; values[1], pitch, is passed through
            // unchanged.
            float heading = sensorEvent.values[0];
            float roll = sensorEvent.values[2];
            // A heading of exactly 0 is dropped entirely: nothing is stored or sent.
            if (heading != 0.0f) {
                float previous = this.azimuth;
                // Headings are compared the short way round north: 10 and 350 are 20 degrees apart.
                float diff = Math.abs(previous - heading);
                // A difference over 180 means the readings straddle north. For example, 350 and 10
                // differ by 340, so their short distance is 360 - 340 = 20.
                boolean acrossNorth = diff > 180.0f;
                // A jump over 30 degrees resets the stored heading without notifying, so the next
                // event averages from the new value. Example: 10 then 100 differ by 90, so 100 is
                // stored and nothing is sent.
                if ((acrossNorth ? 360.0f - diff : diff) > 30.0f) {
                    this.azimuth = heading;
                    return;
                }
                // Halves the swing between consecutive readings: 100 then 110 gives 105, and 350
                // then 10 gives 0.
                float smoothed = ((heading + previous + (acrossNorth ? 360.0f : 0.0f)) / 2.0f) % 360.0f;
                this.azimuth = smoothed;
                // If reading the configuration throws, portrait is assumed and no shift is
                // applied.
                boolean landscape = false;
                try {
                    landscape = this.context.getResources().getConfiguration().orientation
                            == Configuration.ORIENTATION_LANDSCAPE;
                } catch (Exception ignored) {
                }
                // An out-of-memory or array-index error anywhere in this block silently drops the
                // event, including delivery to callbacks not yet reached.
                try {
                    int deviceOrientation = this.orientation;
                    // In landscape, shift the heading by the device rotation.
                    if (landscape) {
                        // The angle ranges are (45,135] for +270, (135,225] for +180 and (225,315)
                        // for +90. Angles of 45 or less, or 315 and up, get no shift. Example:
                        // angle 90 with a smoothed heading of 100 gives (100 + 270) % 360 = 10.
                        if (deviceOrientation > 45 && deviceOrientation <= 135) {
                            smoothed = (smoothed + 270.0f) % 360.0f;
                        } else if (deviceOrientation > 135 && deviceOrientation <= 225) {
                            smoothed = (smoothed + 180.0f) % 360.0f;
                        } else if (deviceOrientation > 225 && deviceOrientation < 315) {
                            smoothed = (smoothed + 90.0f) % 360.0f;
                        }
                    }
                    // Delivery iterates a copy, so a callback that adds or removes listeners does
                    // not disturb the loop.
                    ArrayList<OrientationCallback> snapshot = new ArrayList<>();
                    snapshot.addAll(this.listeners);
                    for (OrientationCallback orientationCallback : snapshot) {
                        if (orientationCallback != null) {
                            // Callbacks get the shifted heading, while the stored azimuth keeps
                            // the unshifted one.
                            orientationCallback.onOrientation(smoothed, sensorEvent.values[1], roll);
                        }
                    }
                } catch (OutOfMemoryError ignored) {
                } catch (ArrayIndexOutOfBoundsException ignored) {
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // OrientationEventListener reports -1 (ORIENTATION_UNKNOWN) when the device lies flat.
        // Skipping negatives keeps the last known angle.
        if (orientation >= 0) {
            this.orientation = orientation;
        }
    }
}
