package com.didichuxing.mas.sdk.quality.report.utils;

/**
 * The types a quality report is filed under.
 */
public class FileType {
    /**
     * Reports keep this string itself, so changing its value changes their type.
     */
    public static final String ANR = "anr";
}
