/*
 * Sends the form's account id and email as a forgetPwd call through BaseDialog.request. A code
 * other than 1000, such as a mismatched email, shows as "<message>(<code>)".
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
 * A forgotten password: the account id and its email go to the server.
 */
class ForgetPwdPage extends BaseDialog {

	public ForgetPwdPage(Activity activity, ProgressDialog progressDialog, Handler handler) {
		super(R.layout.fendedex_forget_pwd, activity, progressDialog, handler);
	}

	@Override
	public void setupViews() {
		super.setupViews();
		bindClick(R.id.submit_btn);
		bindClick(R.id.back_btn);
	}

	@Override
	public void onClick(View view) {
		// The base handles back_btn and switches to the settings page.
		super.onClick(view);
		if (view.getId() == R.id.submit_btn) {
			// Read on the UI thread, since the callable runs later on an executor thread.
			final String accountId = text(R.id.account_id);
			final String email = text(R.id.email);
			request(new Callable<JsonObject>() {
				public JsonObject call() {
					return AccountApi.forgetPwd(accountId, email);
				}
			});
		}
	}
}
