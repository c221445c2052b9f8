/*
 * Ends a download check: it logs the fetched ServerAppInfo and closes the progress dialog. Missing
 * info reports false with null to the download callback; present info opens DownloadActivity
 * instead, without calling the callback.
 */
package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

final class AppUtils$39$1 implements Runnable {
   private final Activity activity;
   private final RecDownloadCallback callback;
   private final ProgressDialog dialog;
   private final ServerAppInfo serverInfo;

   AppUtils$39$1(ServerAppInfo serverInfo, ProgressDialog dialog, RecDownloadCallback callback, Activity activity) {
      this.serverInfo = serverInfo;
      this.dialog = dialog;
      this.callback = callback;
      this.activity = activity;
   }

   public final void run() {
      AppUtils.logger.info("serverAppinfo:{}", this.serverInfo);
      // Cancelled first so the dialog closes on both outcomes.
      this.dialog.cancel();
      if(null == this.serverInfo) {
         AppUtils.logger.info("download ret 1");
         this.callback.receive(false, (String)null);
      } else {
         Intent intent = new Intent(this.activity, DownloadActivity.class);
         this.activity.startActivity(intent);
      }
   }
}
