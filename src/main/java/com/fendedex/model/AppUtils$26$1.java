/*
 * Handles a liked-pages query reply: it scans the reply's data array for an entry whose id equals
 * the FbLikedStatus id, sets the liked flag, and hands the status to the wrapped callback whether
 * or not data was present.
 */
package com.fendedex.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

final class AppUtils$26$1 implements ArgCallback {
   private final ArgCallback callback;
   private final FbLikedStatus status;

   AppUtils$26$1(ArgCallback callback, FbLikedStatus status) {
      this.callback = callback;
      this.status = status;
   }

   public final void callback(Object result) {
      JsonObject response = (JsonObject)result;
      AppUtils.logger.info("queryLikedStatus ret:{}", response);
      if(response != null && response.has("data")) {
         Iterator<JsonElement> iterator = response.getAsJsonArray("data").iterator();

         // Each element overwrites the flag, and the loop stops at the first match, so a match
         // stays true; for ids a, b, c when searching b it stops after b, while an empty array
         // leaves the flag untouched.
         do {
            if(!iterator.hasNext()) {
               break;
            }

            JsonElement element = iterator.next();
            this.status.setLiked(element.getAsJsonObject().get("id").getAsString().equals(this.status.getId()));
         } while(!this.status.isLiked());

         this.callback.callback(this.status);
      } else {
         this.callback.callback(this.status);
      }
   }
}
