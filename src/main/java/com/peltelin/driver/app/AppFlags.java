/*
 * Holds two mutable global flags about patch state, with no instances allowed.
 */
package com.peltelin.driver.app;

/**
 * 运行时标志位
 */
public final class AppFlags {

    private AppFlags() {
    }

    /**
     * Plain static fields with no synchronization, so writes from one thread are not guaranteed
     * visible to another.
     */
    public static boolean patchInstalled;
    public static boolean patchEnabled;
}
