/*
 * Request codes, result limits and an extras key for POI requests; the recommend and text-search
 * codes reuse the API and POI values.
 */
package com.didi.map.sug;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PoiParams {
    int REQUEST_GEO = 257;
    int REQUEST_POI = 258;
    int REQUEST_ROUTE = 259;
    int REQUEST_API = 260;

    int MAX_RESULTS = 6;
    int PAGE_SIZE = 2;

    int REQUEST_RECOMMEND = 260;
    int REQUEST_TEXT_SEARCH = 258;

    String PARAMS_POI_KEY = "params_poi";

    /**
     * SOURCE retention means the compiler drops this annotation, so it cannot be read at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SourceRetained {
    }
}
