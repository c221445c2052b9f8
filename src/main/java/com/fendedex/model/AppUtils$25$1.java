/*
 * Relays the outcome of a Facebook page-like request to a LikePageCallback, together with the page
 * id captured at construction, so the receiver knows which page the flag is for; a null callback
 * means only logging.
 */
package com.fendedex.model;

import android.util.Log;

final class AppUtils$25$1 implements FacebookCalls.LikeCallback {
   private final LikePageCallback callback;
   private final String pageId;

   AppUtils$25$1(LikePageCallback callback, String pageId) {
      this.callback = callback;
      this.pageId = pageId;
   }

   public final void status(boolean liked) {
      AppUtils.logger.info("likePage status callback");
      if(this.callback != null) {
         AppUtils.logger.info("likePage start to callback app");
         this.callback.callback(liked, this.pageId);
         Log.w("ShareActivity", "likePage start to callback app");
      }

   }
}
