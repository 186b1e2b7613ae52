// Stand-in for the common util library: emptiness of maps.
package com.didi.sdk.util.collection;

import java.util.Map;

public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
