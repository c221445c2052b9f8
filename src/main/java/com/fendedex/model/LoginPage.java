package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.fendedex.sdk.r.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Signs in with account id and password, or as a guest by the device's id, and leads to the
 * settings page. A login's result goes to AppUtils.loginCallback.
 */
class LoginPage extends BaseDialog {
	private boolean guest;

	public LoginPage(Activity activity, ProgressDialog progressDialog, Handler handler) {
		super(R.layout.fendedex_login, activity, progressDialog, handler);
	}

	@Override
	public void setupViews() {
		super.setupViews();
		for (int i : new int[] {
				R.id.login_btn,
				R.id.guest_btn,
				R.id.setting_btn
		}) {
			bindClick(i);
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (view.getId() == R.id.login_btn) {
			final String accountId = text(R.id.account_id);
			final String pwd = text(R.id.pwd);
			guest = false;
			request(new Callable<JsonObject>() {
				public JsonObject call() {
					return AccountApi.signIn(accountId, pwd);
				}
			});
		} else if (view.getId() == R.id.guest_btn) {
			final String deviceId = deviceId();
			guest = true;
			request(new Callable<JsonObject>() {
				public JsonObject call() {
					return AccountApi.anonymity(deviceId);
				}
			});
		} else if (view.getId() == R.id.setting_btn) {
			switchPage(SettingDialog.class.getName());
		}
	}

	/**
	 * Saves unid and location, hands every data field but "pwd" to the game and closes the
	 * screens. A guest login is remembered in the "guest_login" preference.
	 */
	@Override
	protected void onSuccess(JsonObject data) {
		String unid = data.get("unid").getAsString();
		if (guest) {
			AppUtils.saveString("guest_login", unid);
		} else {
			AppUtils.removeString("guest_login");
		}
		AppUtils.saveUnid(unid);
		AppUtils.saveLocation(data.has("location") ? data.get("location").getAsString() : null);
		Bundle bundle = new Bundle();
		for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
			if (!entry.getKey().equalsIgnoreCase("pwd")) {
				bundle.putString(entry.getKey(), entry.getValue().getAsString());
			}
		}
		AppUtils.loginCallback.callback(true, bundle);
		getActivity().finish();
	}

	@Override
	protected void onFailure(String message) {
		AppUtils.loginCallback.callback(false, new Bundle());
		super.onFailure(message);
	}
}
