package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * How the address picker shows the common addresses, kept as given.
 */
public class CommonAddressControlType implements Serializable {
}
