/*
 * Reports app and device details: the app's version and package name come from a Context stored by
 * init, while brand, model, OS release and language come from static platform values. init must
 * run before the two Context-based methods, or they throw NullPointerException.
 */
package com.galvelor.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.Locale;

public class SystemUtil
{
	/**
	 * Shared by getAppVersion and getPackageName; stays null until init runs.
	 */
	private static Context sContext = null;

	public static String getAppVersion() {
		String version = "1.0";

		Context context = sContext;
		PackageManager pm = context.getPackageManager();
		try {
			// Looks up this app's own package with no extra flags; if the lookup throws
			// NameNotFoundException, "1.0" is returned.
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			version = packageInfo.versionName;
		}catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			String tag = SystemUtil.class.getName();
			Log.e(tag, "getAppVersion() - NameNotFoundException");
		}

		return version;
	}

	public static String getDeviceBrand() {
		return Build.BRAND;
	}

	public static String getPackageName(){
		return sContext.getPackageName();
	}

	public static String getSystemLanguage() {

		Locale locale = Locale.getDefault();

		return locale.getLanguage();
	}

	public static Locale[] getSystemLanguageList() {

		return Locale.getAvailableLocales();
	}

	public static String getSystemModel() {

		return Build.MODEL;
	}

	public static String getSystemVersion() {

		return Build.VERSION.RELEASE;
	}

	public static void init(Context context){
		sContext = context;
	}

	/**
	 * Logs brand, model, language and OS release, none of which need init.
	 */
	public static void logSystemInfo() {

		Log.i("Android System Info", "Device:" + getDeviceBrand());
		Log.i("Android System Info", "Model:" + getSystemModel());
		Log.i("Android System Info", "Language:" + getSystemLanguage());
		Log.i("Android System Info", "Version:" + getSystemVersion());
	}
}
