package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * A colour ("#RRGGBB") for the run of text of the given length from the given location.
 */
public class AddressAttribute implements Serializable {
    public String color;
    /**
     * Counted from the start of the content. For example, location 2 and length 3 colour the
     * characters at positions 2, 3 and 4.
     */
    public int location;
    public int length;
}
