/*
 * Holds quality-collection settings as public, mutable instance fields, each seeded at
 * construction from a class-level default. Defaults not marked final can be reassigned for the
 * whole process, but such a change reaches only instances created afterwards, because each field
 * copies its default once.
 */
package com.didichuxing.mas.sdk.quality.collect.config;

import java.util.concurrent.TimeUnit;

/**
 * 质量采集配置参数及其默认值
 */
public class QualityConfig {
    public boolean enabledA = false;
    public boolean enabledB = false;
    public boolean enabledC = false;

    /**
     * These initializers may read statics declared further down, because class initialization
     * finishes before any instance exists.
     */
    public long cacheExpiry = cacheExpiryMs;

    public int retryCount = retryLimit;

    public int sampleRate = sampleRatePercent;

    public int workerCount = threadCount;

    public int maxEntryCount = maxEntries;

    public int capacity = queueCapacity;

    public int maxSize = maxBytes;

    public boolean flagA = false;

    public boolean flagB = false;

    public int samplePercent = percentThreshold;

    public int uploadPercent = percentThreshold;

    public long requestTimeoutMs = timeoutMs;

    public String[] whiteList = null;

    public int currentLevel = levelCount;

    public String[] blackList = null;

    public String[] eventTypes = null;

    public long flushIntervalMs = intervalMs;

    /**
     * 单位：秒
     */
    public long retentionPeriod = retentionSeconds;


    public static final long intervalMs = 500L;

    public static final long timeoutMs = 500L;

    /**
     * Computed in int arithmetic as 5 * 60 * 1000 = 300000 ms, which is five minutes, then widened
     * to long.
     */
    public static long cacheExpiryMs = 5 * 60 * 1000;

    public static int retryLimit = 10;

    public static int sampleRatePercent = 80;

    public static int threadCount = 2;

    public static int maxEntries = 10;

    public static final int percentThreshold = 95;

    public static final int levelCount = 2;

    public static int maxBytes = 20000;

    /**
     * 30 days × 86400 = 2592000 seconds.
     */
    public static final long retentionSeconds =
            TimeUnit.DAYS.toSeconds(30);


    public static int queueCapacity = 200;

}
