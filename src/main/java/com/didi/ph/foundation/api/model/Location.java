/*
 * Declares read-only latitude and longitude accessors, each returning a double.
 */
package com.didi.ph.foundation.api.model;

public interface Location {

    double getLatitude();

    double getLongitude();

}
