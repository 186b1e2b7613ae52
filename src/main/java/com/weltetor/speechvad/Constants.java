/*
 * Holds no members, and the private constructor blocks instantiation.
 */
package com.weltetor.speechvad;

public final class Constants {
    private Constants() {}
}
