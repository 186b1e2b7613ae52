package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * The Fence information the address picker is handed.
 */
public class FenceInfo implements Serializable {
}
