package com.fendedex.model;

final class AppUtils$2$1 extends Thread {
   public final void run() {
      try {
         // Counts elapsed seconds and records the current epoch second.
         while(true) {
            sleep(1000L);
            // The array is replaced rather than changed in place, so a holder of the old reference
            // keeps a consistent pair.
            AppUtils.tickData = new long[]{AppUtils.tickData[0] + 1L, System.currentTimeMillis() / 1000L};
         }
      } catch (Exception e) {
         AppUtils.logger.warn("Exception", e);
      }
   }
}
