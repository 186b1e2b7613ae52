/*
 * Defines status codes for the open signing API: 0 for success, 1 for pending, and -1 through -9
 * for distinct failures such as network, parameter, timeout, cancellation and not-logged-in
 * errors.
 */
package com.didi.payment.sign.sdk.open.constant;

public class SignErrorCodes {
    public static final int okCode = 0;

    public static final int statusPending = 1;

    public static final int unknownError = -1;

    public static final int networkError = -2;

    public static final int paramError = -3;

    public static final int serverError = -4;

    public static final int timeoutError = -5;

    public static final int cancelledError = -6;

    public static final int notInstalledError = -7;

    public static final int unsupportedError = -8;

    public static final int notLoggedInError = -9;
}
