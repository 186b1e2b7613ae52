/*
 * Has no members, and the private constructor prevents creating any instance.
 */
package com.didi.sdk.business.pay.config;

public final class PayConfigUtils {
    private PayConfigUtils() {
    }
}
