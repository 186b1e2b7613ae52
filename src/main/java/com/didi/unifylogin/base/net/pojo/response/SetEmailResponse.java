package com.didi.unifylogin.base.net.pojo.response;

/**
 * Answer of the login server, read by Gson.
 */
public class SetEmailResponse {

    /**
     * No fields, so Gson keeps nothing of the promo JSON.
     */
    public static class PromoConfig {
    }
}
