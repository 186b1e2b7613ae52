/*
 * Holds no members, and the private constructor blocks instantiation.
 */
package com.weltetor.loc.transfer.adapter;

public final class Utils {
    private Utils() {}
}
