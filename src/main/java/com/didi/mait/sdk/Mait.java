package com.didi.mait.sdk;

/**
 * The Mait SDK's settings that its reports read.
 */
public class Mait {
    /** The user agent of the app, sent with each stat; set by the host. */
    public static String userAgent;
}
