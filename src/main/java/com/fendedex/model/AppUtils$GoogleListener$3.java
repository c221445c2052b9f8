/*
 * Completes a Google sign-in. On a worker thread it sends the account id, display name, email and
 * AppUtils.getSignKey() to AccountApi.googleLogin. It then reads the reply on the UI thread of the
 * listener's activity. A code 1000 reply stores unid and location and reports success with the
 * reply data in a Bundle. Every other outcome reports failure to AppUtils.loginCallback and logs a
 * status line, and a toast appears only when the listener's showToast flag is set.
 */
package com.fendedex.model;

import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class AppUtils$GoogleListener$3 implements Runnable {
   /**
    * Gives the activity used for the UI-thread post and for string lookups, and the showToast
    * flag.
    */
   final AppUtils.GoogleListener listener;
   private final GoogleCalls.GoogleAccount account;

   AppUtils$GoogleListener$3(AppUtils.GoogleListener listener, GoogleCalls.GoogleAccount account) {
      this.listener = listener;
      this.account = account;
   }

   public final void run() {
      try {
         final JsonObject result = AccountApi.googleLogin(this.account.getId(), this.account.getDisplayName(), this.account.getEmail(), AppUtils.getSignKey());
         this.listener.activity.runOnUiThread(new Runnable() {
            public final void run() {
               Bundle bundle = new Bundle();
               try {
                  // A null reply and a reply without a code are both network failures; the log
                  // line resolves the same string resource the toast would show.
                  if(result == null) {
                     AppUtils.loginCallback.callback(false, bundle);
                     AppUtils.logger.info("google login status:{}", listener.activity.getString(com.fendedex.sdk.r.R.string.network_fail));
                     if(listener.showToast) {
                        Toast.makeText(listener.activity, com.fendedex.sdk.r.R.string.network_fail, Toast.LENGTH_LONG).show();
                     }
                  } else if(!result.has("code")) {
                     AppUtils.loginCallback.callback(false, bundle);
                     AppUtils.logger.info("google login status:{}", listener.activity.getString(com.fendedex.sdk.r.R.string.network_fail));
                     if(listener.showToast) {
                        Toast.makeText(listener.activity, com.fendedex.sdk.r.R.string.network_fail, Toast.LENGTH_LONG).show();
                     }
                  } else {
                     // Only code 1000 succeeds; the repeated has check is always true here because
                     // the branch above handled a missing code.
                     if(result.has("code") && result.get("code").getAsInt() == 1000) {
                        JsonObject data = result.get("data").getAsJsonObject();
                        AppUtils.saveUnid(data.get("unid").getAsString());
                        // location stays null when the data lacks it, and saveLocation receives
                        // that null.
                        String location;
                        if(data.has("location")) {
                           location = data.get("location").getAsString();
                        } else {
                           location = null;
                        }

                        AppUtils.saveLocation(location);
                        // Every data entry except pwd, matched ignoring case, is copied as a
                        // string; a value getAsString cannot convert throws into the catch after
                        // the unid is already saved.
                        for(Map.Entry<String, JsonElement> entry : data.entrySet()) {
                           if(!entry.getKey().equalsIgnoreCase("pwd")) {
                              bundle.putString(entry.getKey(), entry.getValue().getAsString());
                           }
                        }

                        AppUtils.loginCallback.callback(true, bundle);
                        // Returning keeps the failure branches below from also reporting a second,
                        // failed, result.
                        return;
                     }

                     // Without codeValue the generic unknown-failure text is used; with it, the
                     // getCodeMessage text plus the code in parentheses, for example code 7
                     // becomes "text(7)".
                     if(!result.has("codeValue")) {
                        AppUtils.loginCallback.callback(false, bundle);
                        AppUtils.logger.info("google login status:{}", listener.activity.getString(com.fendedex.sdk.r.R.string.unknown_fail));
                        if(listener.showToast) {
                           Toast.makeText(listener.activity, com.fendedex.sdk.r.R.string.unknown_fail, Toast.LENGTH_LONG).show();
                        }
                     } else {
                        AppUtils.loginCallback.callback(false, bundle);
                        AppUtils.logger.info("google login status:{}", AppUtils.getCodeMessage(result.get("codeValue").getAsString()) + "(" + result.get("code").getAsInt() + ")");
                        if(listener.showToast) {
                           Toast.makeText(listener.activity, AppUtils.getCodeMessage(result.get("codeValue").getAsString()) + "(" + result.get("code").getAsInt() + ")", Toast.LENGTH_LONG).show();
                        }
                     }
                  }
               } catch (Exception e) {
                  // Parsing failures, such as a missing data or unid member, still end with a
                  // failure callback.
                  AppUtils.loginCallback.callback(false, bundle);
                  AppUtils.logger.warn("Exception", e);
                  AppUtils.logger.info("google login status:{}", listener.activity.getString(com.fendedex.sdk.r.R.string.unknown_fail));
                  if(listener.showToast) {
                     Toast.makeText(listener.activity, com.fendedex.sdk.r.R.string.unknown_fail, Toast.LENGTH_LONG).show();
                  }
               }
            }
         });
      } catch (Exception e) {
         // Errors from googleLogin or the account getters are logged as a network failure at once,
         // then reported as failure on the UI thread.
         AppUtils.logger.warn("Exception", e);
         AppUtils.logger.info("google login status:{}", this.listener.activity.getString(com.fendedex.sdk.r.R.string.network_fail));
         this.listener.activity.runOnUiThread(new Runnable() {
            public final void run() {
               AppUtils.loginCallback.callback(false, new Bundle());
               if(listener.showToast) {
                  Toast.makeText(listener.activity, com.fendedex.sdk.r.R.string.network_fail, Toast.LENGTH_LONG).show();
               }
            }
         });
      }

   }
}
