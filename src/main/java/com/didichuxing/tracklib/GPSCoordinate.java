package com.didichuxing.tracklib;

/**
 * The driver's coordinate as the text the tracker stores.
 */
public class GPSCoordinate {
    /**
     * Held as text exactly as given; nothing here parses it.
     */
    private final String value;

    public GPSCoordinate(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
