/*
 * Holds one side bar response as a field and as Gson JSON under a single key in a named storage.
 * The singleton subscribes to login events when it is created. saveResponse writes only when the
 * content changes, and getResponse reads memory first, then storage.
 */
package com.didi.sdk.business.core.home.component.widgets.sidebar;

import android.text.TextUtils;

import com.didi.sdk.business.api.LoginService;
import com.didi.sdk.business.api.StorageService;
import com.didi.sdk.business.api.StorageServiceProvider;
import com.didi.sdk.business.api.UserInfoProvider;
import com.didi.sdk.business.core.home.model.HomeDInfoResponse;
import com.google.gson.Gson;

/**
 * Keeps the side bar response in memory and in persistent storage; both are cleared on login.
 */
public class SideBarCache implements LoginService.LoginStateListener {

   private static class InstanceHolder {
      private static final SideBarCache instance = new SideBarCache();
   }

   private final StorageService.Storage cache;
   private HomeDInfoResponse.SideBarResponse response;

   /**
    * Runs on the first getInstance call, so login-driven clearing lasts as long as the singleton.
    */
   private SideBarCache() {
      cache = StorageServiceProvider.getInstance()
            .getStorage(CACHE_NAME);

      UserInfoProvider.getInstance().registerLoginListener(this);
   }

   @Override
   public void onPreLoginSucceed() {
      // The previous user's response goes from memory and from storage.
      clearCache();
   }

   public static SideBarCache getInstance() {
      return InstanceHolder.instance;
   }

   private static final String SIDE_BAR_RESPONSE_KEY = "HH_HOME_SIDE_BAR_RESPONSE_KEY";

   private static final String CACHE_NAME = "HH_HOME_SIDE_BAR_RESPONSE_CACHE_NAME";

   void saveResponse(HomeDInfoResponse.SideBarResponse response) {
      // Compares JSON forms, so an equal but distinct object is not rewritten, and saving null
      // while memory is empty gives "null" on both sides and returns.
      if (TextUtils.equals(
            new Gson().toJson(response),
            new Gson().toJson(this.response))) {
         return;
      }
      this.response = response;
      cache.putString(
            SIDE_BAR_RESPONSE_KEY,
            new Gson().toJson(response));
   }

   public HomeDInfoResponse.SideBarResponse getResponse() {
      if (this.response != null) {
         return this.response;
      }
      // The parsed value is not kept in response, so each call re-reads storage, and a missing key
      // gives a null string, which Gson turns into null.
      return new Gson().fromJson(
            cache.getString(SIDE_BAR_RESPONSE_KEY, null),
            HomeDInfoResponse.SideBarResponse.class);
   }

   public void clearCache() {
      response = null;
      // Clears the whole named storage, not only the response key.
      cache.clear();
   }

}
