/*
 * Worker task that serializes the Google friend list with Gson, caches it under a key built from
 * the stored unid and the Google provider code, uploads it under the signed-in Google account id,
 * and logs the result.
 */
package com.fendedex.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

final class AppUtils$GoogleListener$1 implements Runnable {
   private final List friends;

   AppUtils$GoogleListener$1(List friends) {
      this.friends = friends;
   }

   public final void run() {
      try {
         String json = (new Gson()).toJson(this.friends);
         AppUtils.logger.info("upload friends:{}", json);
         String key = "FRIEND_STATUS_" + AppUtils.getUnid() + "_" + SocialProvider.GOOGLE.getCode();
         // The cache is written before the upload, so it still holds the list if the upload
         // throws.
         AppUtils.saveString(key, json);
         JsonObject result = AccountApi.uploadFriends(AppUtils.googleCalls.getAccount().getId(), json);
         AppUtils.logger.info("upload friend result:{}", result);
      } catch (Exception e) {
         AppUtils.logger.warn("Exception", e);
      }

   }
}
