/*
 * Holds the two host base URLs and three request path prefixes for the payment HTTP services as
 * string constants.
 */
package com.kf.universal.base.http.endpoints;

public class Endpoints {
    public static final String PAY_HOST = "https://pay.payments.example";
    public static final String COMMON_HOST = "https://common.payments.example";

    public static final String CLIENT_PATH = "/gulfstream/pay/v1/client/";
    public static final String WEB_WALLET_PAY_PATH = "/web_wallet/passenger/pay";
    public static final String DIDIPAY_PATH = "/gulfstream/pay/v1/didipay/";
}
