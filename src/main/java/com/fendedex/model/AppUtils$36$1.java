/*
 * Resumes a purchase after a login attempt: success starts payment for the captured product id and
 * payload; failure tells the pay listener, if one is set, with false and a null last argument.
 */
package com.fendedex.model;

import android.app.Activity;
import android.os.Bundle;

final class AppUtils$36$1 implements LoginCallback {
   private final Activity activity;
   private final String payload;
   private final String productId;

   AppUtils$36$1(Activity activity, String productId, String payload) {
      this.activity = activity;
      this.productId = productId;
      this.payload = payload;
   }

   public final void callback(boolean success, Bundle bundle) {
      if(success) {
         AppUtils.startPay(this.activity, this.productId, this.payload);
      } else if(AppUtils.payListener != null) {
         AppUtils.payListener.onResult(false, this.productId, this.payload, (String)null);
      }

   }
}
