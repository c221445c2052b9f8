package com.fendedex.model;

import android.app.Activity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The account SDK's shared state. The game starts it with init. Write no anonymous classes here:
 * javac would name them AppUtils$1, AppUtils$2, ..., which the AppUtils$... files beside it use.
 */
public class AppUtils {
	static final Logger logger = LoggerFactory.getLogger(AppUtils.class);

	/**
	 * Seconds counted since start and the current epoch second.
	 */
	static long[] tickData = {0L, System.currentTimeMillis() / 1000L};

	static Activity activity;
	private static String appId;
	private static String appKey;

	/**
	 * The SDK's start: the game's activity, and the app id and key that sign every server call.
	 */
	public static void init(Activity activity, String appId, String appKey) {
		AppUtils.activity = activity;
		AppUtils.appId = appId;
		AppUtils.appKey = appKey;
	}

	static String getAppId() {
		return appId;
	}

	static String getAppKey() {
		return appKey;
	}
}
