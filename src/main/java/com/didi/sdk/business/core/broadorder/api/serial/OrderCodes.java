/*
 * Contract for a chainable set of order codes plus shared int constants. Getters return Integer so
 * an unset code can be null, while setters take int.
 */
package com.didi.sdk.business.core.broadorder.api.serial;

public interface OrderCodes {
    int NONE = 0;

    int ONE = 1;
    int TWO = 2;
    int THREE = 3;
    int FOUR = 4;
    int FIVE = 5;
    int SIX = 6;

    /**
     * SINGLE and PAIR are aliases, equal to ONE and TWO.
     */
    int SINGLE = ONE;
    int PAIR = TWO;
    int CODE_1001 = 1001;
    int CODE_1002 = 1002;
    int CODE_1003 = 1003;
    int CODE_1004 = 1004;

    Integer getMode();
    OrderCodes withMode(int mode);

    Integer getOrderType();
    OrderCodes withOrderType(int orderType);

    Integer getSourceType();
    OrderCodes withSourceType(int sourceType);

    Integer getCityCode();
    OrderCodes withCityCode(int cityCode);

    Integer getExtra();
    OrderCodes withExtra(int extra);

    /**
     * What the reset values are is left to the implementation.
     */
    OrderCodes reset();
}
