package com.didi.unifylogin.base.net.pojo.response;

/**
 * Answer of the login server, read by Gson.
 */
public class GateKeeperResponse {

    /**
     * Empty, so nothing of the role's JSON is kept.
     */
    public static class Role {
    }
}
