/*
 * Graph user callback that logs the returned user and passes it, with false, to
 * AppUtils.handleFbResult, null included.
 */
package com.fendedex.model;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

final class AppUtils$8 implements GraphRequest.GraphJSONObjectCallback {
   public final void onCompleted(JSONObject user, GraphResponse response) {
      AppUtils.logger.info("facebook load me:{}", user);
      AppUtils.handleFbResult(false, user);
   }
}
