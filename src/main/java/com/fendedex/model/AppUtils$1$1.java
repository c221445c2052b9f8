/*
 * Background task that turns a friend list into JSON with Gson, caches it under a key built from
 * the stored unid and the Facebook provider code, then uploads it; exceptions are only logged.
 */
package com.fendedex.model;

import com.google.gson.Gson;

import java.util.List;

final class AppUtils$1$1 implements Runnable {
   private final List friends;
   private final String unid;

   AppUtils$1$1(List friends, String unid) {
      this.friends = friends;
      this.unid = unid;
   }

   public final void run() {
      try {
         String json = (new Gson()).toJson(this.friends);
         AppUtils.saveString("FRIEND_STATUS_" + AppUtils.getUnid() + "_" + SocialProvider.FACEBOOK.getCode(), json);
         AccountApi.uploadFriends(this.unid, json);
      } catch (Exception e) {
         AppUtils.logger.warn("Exception", e);
      }

   }
}
