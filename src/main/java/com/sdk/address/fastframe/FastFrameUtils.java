package com.sdk.address.fastframe;

import java.util.Collection;

/**
 * Collection helpers of the address module.
 */
public final class FastFrameUtils {
    private FastFrameUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        // A null collection counts as empty, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }
}
