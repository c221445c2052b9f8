/*
 * Forwards the success flag of a Facebook share to the ShareContentRef's callback, but only when
 * the ref and its callback both exist; otherwise the result is only logged.
 */
package com.fendedex.model;

import android.util.Log;

final class AppUtils$27$1 implements FacebookCalls.ShareCallback {
   private final ShareContentRef ref;

   AppUtils$27$1(ShareContentRef ref) {
      this.ref = ref;
   }

   public final void status(boolean success) {
      AppUtils.logger.info("share status callback");
      if(this.ref != null && this.ref.getCallback() != null) {
         AppUtils.logger.info("share start to callback app");
         this.ref.callback(success);
         Log.w("ShareActivity", "share start to callback app");
      }

   }
}
