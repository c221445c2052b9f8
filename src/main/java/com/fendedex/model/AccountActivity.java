package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Hosts the account screens, which AppUtils.login opens. It starts on the login page.
 */
public class AccountActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		new LoginPage(this, progressDialog, new Handler(Looper.getMainLooper())).setupViews();
	}
}
