/*
 * Callback for the achievements display that only writes an info log line.
 */
package com.fendedex.model;

final class AppUtils$45$1 implements VoidCallback {
   public final void callback() {
      AppUtils.logger.info("show achievements_show");
   }
}
