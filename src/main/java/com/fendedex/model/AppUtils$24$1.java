/*
 * Passes a Facebook app-invite result on to the caller: the success flag is forwarded only when
 * the held AppInviteRef and its callback both exist; otherwise the result is just logged.
 */
package com.fendedex.model;

import android.util.Log;

final class AppUtils$24$1 implements FacebookCalls.AppInviteCallback {
   private final AppInviteRef ref;

   AppUtils$24$1(AppInviteRef ref) {
      this.ref = ref;
   }

   public final void status(boolean success) {
      AppUtils.logger.info("invate status callback");
      if(this.ref != null && this.ref.getCallback() != null) {
         AppUtils.logger.info("invate start to callback app");
         this.ref.callback(success);
         Log.w("ShareActivity", "invate start to callback app");
      }

   }
}
