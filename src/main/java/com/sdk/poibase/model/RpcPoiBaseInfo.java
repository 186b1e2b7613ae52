package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * The base facts of a POI: where it is (degrees, in coordinate_type) and what it is called.
 */
public class RpcPoiBaseInfo implements Serializable {
    public String poi_id;
    public int city_id;
    public String city_name;
    public String displayname;
    public String fullname;
    public String address;
    public String addressAll;
    public String srctag;
    /**
     * In degrees, in the system named by coordinate_type. lat and lng both 0 marks a POI as
     * invalid in RpcPoi.isValid.
     */
    public double lat;
    public double lng;
    public String coordinate_type;

    @Override
    public String toString() {
        // Prints only the id, name and position; the address and city fields are left out.
        return "RpcPoiBaseInfo{poi_id=" + poi_id + ", displayname=" + displayname + ", lat=" + lat + ", lng=" + lng
                + "}";
    }
}
