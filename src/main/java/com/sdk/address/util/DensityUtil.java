package com.sdk.address.util;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for the screen of the context.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static float dip2px(Context context, float dip) {
        // For example, 16 dip at density 2.0 gives 32 px. The result is not rounded.
        return dip * context.getResources().getDisplayMetrics().density;
    }
}
