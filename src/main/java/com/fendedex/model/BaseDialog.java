package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fendedex.sdk.r.R;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

/**
 * A page of the account screens, shown in the activity that hosts them. Each page has a public
 * constructor (Activity, ProgressDialog, Handler), by which switchPage makes it.
 */
class BaseDialog implements View.OnClickListener {
	private final int layoutId;
	private final Activity activity;
	private final ProgressDialog progressDialog;
	private final Handler handler;

	BaseDialog(int layoutId, Activity activity, ProgressDialog progressDialog, Handler handler) {
		this.layoutId = layoutId;
		this.activity = activity;
		this.progressDialog = progressDialog;
		this.handler = handler;
	}

	/**
	 * Puts the page's layout on the activity.
	 */
	public void setupViews() {
		activity.setContentView(layoutId);
	}

	protected void bindClick(int id) {
		activity.findViewById(id).setOnClickListener(this);
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * A page's back button leads to the settings page.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.back_btn) {
			switchPage(SettingDialog.class.getName());
		}
	}

	/**
	 * Shows the page of that class in the same activity.
	 */
	protected void switchPage(String className) {
		try {
			BaseDialog page = (BaseDialog) Class.forName(className)
					.getConstructor(Activity.class, ProgressDialog.class, Handler.class)
					.newInstance(activity, progressDialog, handler);
			page.setupViews();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(className, e);
		}
	}

	protected String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected String deviceId() {
		return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Runs the server call off the UI thread with the progress dialog showing, then handles its
	 * reply on the UI thread: code 1000 goes to onSuccess with the reply's data; anything else to
	 * onFailure with the message to show.
	 */
	protected void request(final Callable<JsonObject> call) {
		progressDialog.show();
		AppUtils.executor().execute(new Runnable() {
			public void run() {
				JsonObject result = null;
				try {
					result = call.call();
				} catch (Exception e) {
					AppUtils.logger.warn("Exception", e);
				}
				final JsonObject reply = result;
				handler.post(new Runnable() {
					public void run() {
						progressDialog.dismiss();
						handleResult(reply);
					}
				});
			}
		});
	}

	private void handleResult(JsonObject result) {
		try {
			if (result == null || !result.has("code")) {
				onFailure(activity.getString(R.string.network_fail));
			} else if (result.get("code").getAsInt() == 1000) {
				onSuccess(result.get("data").getAsJsonObject());
			} else if (!result.has("codeValue")) {
				onFailure(activity.getString(R.string.unknown_fail));
			} else {
				// The message for codeValue followed by the code, as "<message>(<code>)".
				onFailure(AppUtils.getCodeMessage(result.get("codeValue").getAsString()) + "(" + result.get("code").getAsInt() + ")");
			}
		} catch (Exception e) {
			AppUtils.logger.warn("Exception", e);
			onFailure(activity.getString(R.string.unknown_fail));
		}
	}

	/**
	 * By default a success is shown and the page goes back to the settings page.
	 */
	protected void onSuccess(JsonObject data) {
		Toast.makeText(activity, R.string.CODE_SUCCESS, Toast.LENGTH_LONG).show();
		switchPage(SettingDialog.class.getName());
	}

	protected void onFailure(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
