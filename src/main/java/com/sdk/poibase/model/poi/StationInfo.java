package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * The Station information the address picker is handed.
 */
public class StationInfo implements Serializable {
}
