package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * How the address picker shows the common addresses.
 */
public class CommonAddressControlType implements Serializable {
}
