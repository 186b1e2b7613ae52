/*
 * isSupported returns true unconditionally; it has no checks or inputs.
 */
package com.didichuxing.security.feature;

public class FeatureSupport {

    public static boolean isSupported() {
        return true;
    }
}
