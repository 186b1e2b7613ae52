/*
 * Page-name constants that MapLevelConfig compares against to pick zoom experiments, plus
 * accessors describing the current page.
 */
package com.didi.sdk.map.mappoiselect.page;

public interface PoiPageType {
    public static final String PAGE_HOMEPAGE = "homepage";
    public static final String PAGE_PICKUP_CONFIRM = "pickupconfirm";

    /**
     * 当前所在页面名称
     */
    String getPageName();

    /**
     * 当前所在页面id
     */
    String getPageId();

    /**
     * 当前所在页面类型
     */
    String getPageType();
}
