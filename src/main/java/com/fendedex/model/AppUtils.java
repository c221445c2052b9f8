package com.fendedex.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
	static LoginCallback loginCallback;
	private static String appId;
	private static String appKey;
	private static final ExecutorService executor = Executors.newCachedThreadPool();

	/**
	 * The SDK's start: the game's activity, and the app id and key that sign every server call.
	 */
	public static void init(Activity activity, String appId, String appKey) {
		AppUtils.activity = activity;
		AppUtils.appId = appId;
		AppUtils.appKey = appKey;
	}

	/**
	 * Opens the account screens on the login page; the login's result goes to callback.
	 */
	public static void login(LoginCallback callback) {
		loginCallback = callback;
		activity.startActivity(new Intent(activity, AccountActivity.class));
	}

	/**
	 * Runs the server calls off the UI thread.
	 */
	static ExecutorService executor() {
		return executor;
	}

	private static SharedPreferences preferences() {
		return activity.getSharedPreferences("fendedex", Context.MODE_PRIVATE);
	}

	static String getPreference(String key, String defaultValue) {
		return preferences().getString(key, defaultValue);
	}

	static void saveString(String key, String value) {
		preferences().edit().putString(key, value).apply();
	}

	static void removeString(String key) {
		preferences().edit().remove(key).apply();
	}

	static String getUnid() {
		return getPreference("unid", null);
	}

	static void saveUnid(String unid) {
		saveString("unid", unid);
	}

	static void saveLocation(String location) {
		saveString("location", location);
	}

	/**
	 * The message for a server's codeValue: the string of that name, else the codeValue itself.
	 */
	static String getCodeMessage(String codeValue) {
		int id = activity.getResources().getIdentifier(codeValue, "string", activity.getPackageName());
		return id == 0 ? codeValue : activity.getString(id);
	}

	static String getAppId() {
		return appId;
	}

	static String getAppKey() {
		return appKey;
	}
}
