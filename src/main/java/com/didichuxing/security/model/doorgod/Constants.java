/*
 * Holds no members; the private constructor blocks creating any instance.
 */
package com.didichuxing.security.model.doorgod;

public final class Constants {

    private Constants() {
    }
}
