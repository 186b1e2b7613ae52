/*
 * Stand-in for the wireless security SDK: how it asks the app for the signed-in user.
 */
package com.didi.security.wireless.adapter;

public interface SecurityUserCallback {
    void onInit(int errno);

    String getUid();

    String getPhone();

    String getTicket();
}
