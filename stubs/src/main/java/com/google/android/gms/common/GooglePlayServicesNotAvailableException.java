/*
 * Stand-in for Google Play services (an ad service that this machine does not have), with only the
 * members that DeviceUtil calls. See README.
 */
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
