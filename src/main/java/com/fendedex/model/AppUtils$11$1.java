/*
 * Removes the stored FENDEDEX_EXCEPTION_ARRAY entry once the callback gets a non-empty string
 * result.
 */
package com.fendedex.model;

final class AppUtils$11$1 implements ArgCallback {
   public final void callback(Object result) {
      if(StringUtils.isNotEmpty((String)result)) {
         AppUtils.removeString("FENDEDEX_EXCEPTION_ARRAY");
      }

   }
}
