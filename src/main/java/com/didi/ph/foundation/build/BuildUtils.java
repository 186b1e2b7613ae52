/*
 * Final class that cannot be instantiated, because its constructor is private, and that declares
 * no other members.
 */
package com.didi.ph.foundation.build;

public final class BuildUtils {

    private BuildUtils() {

    }


}
