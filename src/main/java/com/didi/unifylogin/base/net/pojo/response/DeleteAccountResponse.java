package com.didi.unifylogin.base.net.pojo.response;

/**
 * Answer of the login server, read by Gson.
 */
public class DeleteAccountResponse {

    /**
     * No fields: Gson ignores every key of this part.
     */
    public static class DeleteContent {
    }
}
