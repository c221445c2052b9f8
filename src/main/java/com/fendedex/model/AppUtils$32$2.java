/*
 * Reports a failed Facebook login to the shared login callback with an empty Bundle, then shows
 * the login-failure toast on the captured Activity.
 */
package com.fendedex.model;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

final class AppUtils$32$2 implements Runnable {
   private final Activity activity;

   AppUtils$32$2(Activity activity) {
      this.activity = activity;
   }

   public final void run() {
      AppUtils.loginCallback.callback(false, new Bundle());
      Toast.makeText(this.activity, com.fendedex.sdk.r.R.string.CODE_FB_LOGIN_FAIL, Toast.LENGTH_LONG).show();
   }
}
