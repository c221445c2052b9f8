/*
 * Completes a Facebook login after the Graph user request returns. A null user is reported as
 * failure on the UI thread. Otherwise the user id, the name and the current access token go to
 * AccountApi.facebookLogin on the AppUtils executor, off the UI thread. The server reply is then
 * read back on the UI thread. There it either stores unid and location and reports success with a
 * Bundle of the reply data, or reports failure to AppUtils.loginCallback and shows a toast.
 */
package com.fendedex.model;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.util.Map;

final class AppUtils$33 implements GraphRequest.GraphJSONObjectCallback {
   public final void onCompleted(final JSONObject user, GraphResponse response) {
      AppUtils.logger.info("facebook user:{}", user);
      if(user == null) {
         AppUtils.activity.runOnUiThread(new Runnable() {
            public final void run() {
               AppUtils.loginCallback.callback(false, new Bundle());
               Toast.makeText(AppUtils.activity, com.fendedex.sdk.r.R.string.CODE_FB_LOGIN_FAIL, Toast.LENGTH_LONG).show();
            }
         });
      } else {
         AppUtils.executor().execute(new Runnable() {
            public final void run() {
               try {
                  if(AppUtils.logger.isDebugEnabled()) {
                     AppUtils.logger.debug("$Runnable.run() - start");
                  }

                  // A null current access token or a missing id or name key throws here and ends
                  // in the outer catch, which reports a login failure.
                  final JsonObject result = AccountApi.facebookLogin(user.getString("id"), user.getString("name"), AccessToken.getCurrentAccessToken().getToken());
                  AppUtils.activity.runOnUiThread(new Runnable() {
                     public final void run() {
                        Bundle bundle = new Bundle();
                        try {
                           // A null reply and a reply without a code both count as network
                           // failures.
                           if(result == null) {
                              AppUtils.loginCallback.callback(false, bundle);
                              Toast.makeText(AppUtils.activity, com.fendedex.sdk.r.R.string.network_fail, Toast.LENGTH_LONG).show();
                           } else if(!result.has("code")) {
                              AppUtils.loginCallback.callback(false, bundle);
                              Toast.makeText(AppUtils.activity, com.fendedex.sdk.r.R.string.network_fail, Toast.LENGTH_LONG).show();
                           } else {
                              // Only code 1000 is taken as success; the has check repeats the one
                              // above. The unid is stored before the Bundle is built, and
                              // saveLocation gets null when the data has no location.
                              if(result.has("code") && result.get("code").getAsInt() == 1000) {
                                 JsonObject data = result.get("data").getAsJsonObject();
                                 AppUtils.saveUnid(data.get("unid").getAsString());
                                 AppUtils.saveLocation(data.has("location") ? data.get("location").getAsString() : null);
                                 // Every data entry except pwd, matched ignoring case, is copied
                                 // as a string; a value that getAsString cannot convert throws
                                 // into the catch, which reports failure though the unid is
                                 // already saved.
                                 for(Map.Entry<String, JsonElement> entry : data.entrySet()) {
                                    if(!entry.getKey().equalsIgnoreCase("pwd")) {
                                       bundle.putString(entry.getKey(), entry.getValue().getAsString());
                                    }
                                 }

                                 AppUtils.loginCallback.callback(true, bundle);
                                 // Without this return, execution would fall through to the
                                 // failure branches below and report a second, failed, result.
                                 return;
                              }

                              // Other codes fail; with a codeValue the toast shows its message
                              // followed by the numeric code in parentheses, for example code 7
                              // gives "message(7)".
                              if(!result.has("codeValue")) {
                                 AppUtils.loginCallback.callback(false, bundle);
                                 Toast.makeText(AppUtils.activity, com.fendedex.sdk.r.R.string.unknown_fail, Toast.LENGTH_LONG).show();
                              } else {
                                 AppUtils.loginCallback.callback(false, bundle);
                                 Toast.makeText(AppUtils.activity, AppUtils.getCodeMessage(result.get("codeValue").getAsString()) + "(" + result.get("code").getAsInt() + ")", Toast.LENGTH_LONG).show();
                              }
                           }
                        } catch (Exception e) {
                           // Parsing errors, such as a missing data or unid member, still end in a
                           // failure callback.
                           AppUtils.loginCallback.callback(false, bundle);
                           AppUtils.logger.warn("Exception", e);
                           Toast.makeText(AppUtils.activity, com.fendedex.sdk.r.R.string.unknown_fail, Toast.LENGTH_LONG).show();
                        }
                     }
                  });
                  if(AppUtils.logger.isDebugEnabled()) {
                     AppUtils.logger.debug("$Runnable.run() - end");
                  }
               } catch (Exception e) {
                  // Errors before the UI post, for example from the login call itself, report
                  // failure with the Facebook-login failure text rather than the network one.
                  AppUtils.logger.warn("Exception", e);
                  AppUtils.activity.runOnUiThread(new Runnable() {
                     public final void run() {
                        AppUtils.loginCallback.callback(false, new Bundle());
                        Toast.makeText(AppUtils.activity, com.fendedex.sdk.r.R.string.CODE_FB_LOGIN_FAIL, Toast.LENGTH_LONG).show();
                     }
                  });
               }

            }
         });
      }
   }
}
