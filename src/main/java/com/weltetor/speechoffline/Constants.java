/*
 * Holds no members, and the private constructor blocks instantiation.
 */
package com.weltetor.speechoffline;

public final class Constants {
    private Constants() {}
}
