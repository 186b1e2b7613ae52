/*
 * Supplies fixed zoom bounds of 30 to 120 and a table that maps ten level constants to a padding
 * size. getPaddingForLevel is a pure lookup with no state, and several constants share the same
 * size value.
 */
package com.didi.sdk.map.mappoiselect.helper;

/**
 * 地图缩放级别常量定义
 */
public class PoiZoomConfig {
    // Zoom范围
    public static int getZoomMin() {
        return 30;
    }

    public static int getZoomMax() {
        return 120;
    }

    // Zoom级别常量
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;

    // 尺寸常量
    private static final int SIZE_30 = 30;
    private static final int SIZE_65 = 65;
    private static final int SIZE_70 = 70;
    private static final int SIZE_73 = 73;
    private static final int SIZE_74 = 74;
    private static final int SIZE_75 = 75;
    private static final int SIZE_85 = 85;
    private static final int SIZE_90 = 90;
    private static final int SIZE_95 = 95;
    private static final int SIZE_95_B = 95;
    private static final int SIZE_100 = 100;
    private static final int SIZE_120 = 120;

    public static int getPaddingForLevel(int level) {
        // Example: level 9 returns 73 and level 4 or 5 returns 95, while any value outside 1–10,
        // such as 0 or 11, falls through to 0.
        switch (level) {
            case TYPE_1:
                return SIZE_85;  // TYPE_1: 85
            case TYPE_2:
                return SIZE_90;  // TYPE_2: 90
            case TYPE_3:
                return SIZE_100; // TYPE_3: 100
            case TYPE_4:
            case TYPE_5:
                return SIZE_95;  // TYPE_4/TYPE_5: 95
            case TYPE_6:
                return SIZE_75;
            case TYPE_7:
                return SIZE_70;
            case TYPE_8:
                return SIZE_65;
            case TYPE_9:
                return SIZE_73;
            case TYPE_10:
                return SIZE_74;  // TYPE_10: 74
            default:
                return 0;
        }
    }
}
