/*
 * Sends the form's account id with its old and new passwords as an editPwd call through
 * BaseDialog.request. The base's default success handling shows a success message and returns to
 * settings.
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
 * Changes an account's password, given the old one.
 */
class EditPwdPage extends BaseDialog {

	public EditPwdPage(Activity activity, ProgressDialog progressDialog, Handler handler) {
		super(R.layout.fendedex_edit_pwd, activity, progressDialog, handler);
	}

	@Override
	public void setupViews() {
		super.setupViews();
		bindClick(R.id.submit_btn);
		bindClick(R.id.back_btn);
	}

	@Override
	public void onClick(View view) {
		// The base handles back_btn; only the submit button sends a request.
		super.onClick(view);
		if (view.getId() == R.id.submit_btn) {
			// The fields are read on the UI thread before the callable runs on the executor.
			final String accountId = text(R.id.account_id);
			final String oldPwd = text(R.id.old_pwd);
			final String newPwd = text(R.id.new_pwd);
			request(new Callable<JsonObject>() {
				public JsonObject call() {
					return AccountApi.editPwd(accountId, oldPwd, newPwd);
				}
			});
		}
	}
}
