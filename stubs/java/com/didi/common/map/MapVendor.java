// Stand-in for the map SDK's vendor enum (the map renderer is not rebuilt): the vendors the code picks from.
package com.didi.common.map;

public enum MapVendor {
    DIDI, GOOGLE, TENCENT, DMAP_ONLY
}
