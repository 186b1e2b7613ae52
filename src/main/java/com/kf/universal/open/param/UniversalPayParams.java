package com.kf.universal.open.param;

/**
 * The order that a universal-pay request and its tracking events are about.
 */
public class UniversalPayParams {
    /** order id */
    public String oid;
    /** business (product) id */
    public int bid;
    public int accessKeyId;
    /** the caller's token; a cached token, where there is one, takes its place */
    public String outToken;
    public int orderStatus;
    public String carLevel;
    /** a prepaid order, tracked with source 1 */
    public boolean isPrepay;
    public int source;
}
