package com.sdk.poibase.model.city;

import java.io.Serializable;

/**
 * A city of the city list, with the index group (a letter, or the hot group) it is listed under.
 */
public class RpcCity implements Serializable {
    public int cityId;
    public String name;
    public String group;

    @Override
    public String toString() {
        // Prints all three fields, so two cities with the same name can still be told apart by id.
        return "RpcCity{cityId=" + cityId + ", name=" + name + ", group=" + group + "}";
    }
}
