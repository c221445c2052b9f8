/*
 * Binds the current Facebook user to the stored unid through AccountApi.bindSocialAccount on a
 * worker thread and reports the outcome on the UI thread with toasts and AppUtils.resultCallback.
 * A code 1000 reply whose data.status is true counts as success. A false status fails at once when
 * silent. When not silent it asks the user to confirm, and the confirm button calls
 * AppUtils.handleFbResult with true and the same user object on the executor. Any other reply
 * shows an error toast and reports false.
 */
package com.fendedex.model;

import android.view.View;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.google.gson.JsonObject;

import org.json.JSONObject;

final class AppUtils$7 implements Runnable {
   private final JSONObject me;
   private final boolean silent;

   AppUtils$7(JSONObject me, boolean silent) {
      this.me = me;
      this.silent = silent;
   }

   public final void run() {
      try {
         AppUtils.logger.info("facebook object:{}", this.me);
         // The social user id comes from the current access token, and only the name is read from
         // me; a null token or a missing name throws into the catch.
         final JsonObject result = AccountApi.bindSocialAccount(AppUtils.getUnid(), SocialProvider.FACEBOOK.getCode(),
               AccessToken.getCurrentAccessToken().getUserId(), this.me.getString("name"), this.silent);
         if(result != null && result.has("code") && result.get("code").getAsInt() == 1000) {
            // A missing data object or status member throws here, which the catch turns into a
            // false result without a toast.
            if(result.getAsJsonObject("data").getAsJsonPrimitive("status").getAsBoolean()) {
               AppUtils.activity.runOnUiThread(new Runnable() {
                  public final void run() {
                     Toast.makeText(AppUtils.activity, com.fendedex.sdk.r.R.string.CODE_SUCCESS, Toast.LENGTH_LONG).show();
                     if(AppUtils.resultCallback != null) {
                        AppUtils.resultCallback.callback(true);
                     }
                  }
               });
            } else if(this.silent) {
               AppUtils.activity.runOnUiThread(new Runnable() {
                  public final void run() {
                     Toast.makeText(AppUtils.activity, com.fendedex.sdk.r.R.string.network_fail, Toast.LENGTH_LONG).show();
                     if(AppUtils.resultCallback != null) {
                        AppUtils.resultCallback.callback(false);
                     }
                  }
               });
            } else {
               // Ask the user to confirm linking the social account before retrying.
               AppUtils.activity.runOnUiThread(new Runnable() {
                  public final void run() {
                     Builder builder = new Builder(AppUtils.activity);
                     builder.setTitle(com.fendedex.sdk.r.R.string.login_alt_title);
                     builder.setMessage(com.fendedex.sdk.r.R.string.connect_social_account);
                     // Cancel only reports false; resultCallback is optional, so each report
                     // checks it for null.
                     builder.setNegativeButton(android.R.string.cancel, new View.OnClickListener() {
                        public final void onClick(View view) {
                           if(AppUtils.resultCallback != null) {
                              AppUtils.resultCallback.callback(false);
                           }
                        }
                     });
                     builder.setPositiveButton(com.fendedex.sdk.r.R.string.enter_label, new View.OnClickListener() {
                        public final void onClick(View view) {
                           // Confirming calls handleFbResult on the executor, off the UI thread,
                           // with true and the same me object.
                           AppUtils.executor().execute(new Runnable() {
                              public final void run() {
                                 AppUtils.handleFbResult(true, me);
                              }
                           });
                        }
                     });
                     builder.show();
                  }
               });
            }
         } else {
            AppUtils.activity.runOnUiThread(new Runnable() {
               public final void run() {
                  // A codeValue gives a toast with its message and the numeric code in
                  // parentheses; a null reply or one without codeValue shows the generic failure
                  // text.
                  if(result != null && result.has("codeValue")) {
                     Toast.makeText(AppUtils.activity, AppUtils.getCodeMessage(result.get("codeValue").getAsString()) + "(" + result.get("code").getAsInt() + ")", Toast.LENGTH_LONG).show();
                  } else {
                     Toast.makeText(AppUtils.activity, com.fendedex.sdk.r.R.string.unknown_fail, Toast.LENGTH_LONG).show();
                  }

                  if(AppUtils.resultCallback != null) {
                     AppUtils.resultCallback.callback(false);
                  }
               }
            });
         }
      } catch (Exception e) {
         // Exceptions report false directly from this worker thread, not through runOnUiThread,
         // and show no toast.
         if(AppUtils.resultCallback != null) {
            AppUtils.resultCallback.callback(false);
         }

         AppUtils.logger.warn("Exception", e);
      }
   }
}
