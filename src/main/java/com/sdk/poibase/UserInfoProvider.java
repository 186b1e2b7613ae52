package com.sdk.poibase;

/**
 * Gives the address picker the signed-in user's token and id at request time.
 */
public interface UserInfoProvider {
    String getToken();

    String getUserId();
}
