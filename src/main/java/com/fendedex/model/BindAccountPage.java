/*
 * Sends a bindAccount call built from the form's account id, password and email and the device's
 * ANDROID_ID, through BaseDialog.request. On success it forgets the guest login before the default
 * handling.
 */
package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.fendedex.sdk.r.R;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

/**
 * Turns the guest of this device into an account with an id, password and email.
 */
class BindAccountPage extends BaseDialog {

	public BindAccountPage(Activity activity, ProgressDialog progressDialog, Handler handler) {
		super(R.layout.fendedex_bind_account, activity, progressDialog, handler);
	}

	@Override
	public void setupViews() {
		super.setupViews();
		bindClick(R.id.submit_btn);
		bindClick(R.id.back_btn);
	}

	@Override
	public void onClick(View view) {
		// The base handles back_btn by switching to the settings page.
		super.onClick(view);
		if (view.getId() == R.id.submit_btn) {
			// Every value is read on the UI thread before request, because the callable runs on an
			// executor thread.
			final String deviceId = deviceId();
			final String accountId = text(R.id.account_id);
			final String pwd = text(R.id.pwd);
			final String email = text(R.id.email);
			request(new Callable<JsonObject>() {
				public JsonObject call() {
					return AccountApi.bindAccount(deviceId, accountId, pwd, email);
				}
			});
		}
	}

	/**
	 * The player is no longer a guest.
	 */
	@Override
	protected void onSuccess(JsonObject data) {
		// Once guest_login is gone, the settings page that super.onSuccess switches to no longer
		// offers binding, as the tests check.
		AppUtils.removeString("guest_login");
		super.onSuccess(data);
	}
}
