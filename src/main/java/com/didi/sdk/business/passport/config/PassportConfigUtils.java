/*
 * Has no members, and its private constructor stops any instance being created.
 */
package com.didi.sdk.business.passport.config;

public final class PassportConfigUtils {
    private PassportConfigUtils() {
    }
}
