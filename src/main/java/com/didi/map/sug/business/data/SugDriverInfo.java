package com.didi.map.sug.business.data;

/**
 * The driver as the map's suggestion module sees it.
 */
public class SugDriverInfo {
    public String token;
    public String driverId;
    /**
     * SugParams never puts this into a suggestion request.
     */
    public String driverPhoneNum;
    public String ticket;
    public String cityName;
    public int bizType;
    public int roadDestDist;
    public String accKey;
    public int productId;
    public String accessKeyId;
    public String companyId;
    public String appMarketChannel;
    public String caseId;
    /**
     * Not part of any request either.
     */
    public int textCursorColor;
}
