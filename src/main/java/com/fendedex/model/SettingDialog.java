/*
 * Shows a settings page whose five buttons each lead to another page through switchPage.
 * setupViews hides the binding button unless a guest_login preference is set and non-empty. It
 * hides the Facebook logout button when no current access token exists. Logging out of Facebook
 * shows a success toast and returns to the login page.
 */
package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fendedex.sdk.r.R;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SettingDialog extends BaseDialog {

    private final static Logger log = LoggerFactory.getLogger(SettingDialog.class);

	public SettingDialog(Activity activity, ProgressDialog progressDialog,
			Handler handler) {
		super(R.layout.fendedex_setting, activity, progressDialog, handler);
	}

	@Override
	public final void setupViews() {
		super.setupViews();
		for (int i : new int[] {
				R.id.cannel_login,
				R.id.edit_pwd_btn,
				R.id.forget_pwd_btn,
				R.id.binding,
                R.id.logout_fb
		}) {
			bindClick(i);
		}

		// With the default "", a missing guest_login preference counts as empty, so the binding
		// button is hidden.
		if (!StringUtils.isNotEmpty(AppUtils.getPreference("guest_login", ""))) {
			View btn = getActivity().findViewById(R.id.binding);
			if (btn != null) {
				btn.setVisibility(View.GONE);
			}
		}

        if (AccessToken.getCurrentAccessToken() == null) {
            View btn = getActivity().findViewById(R.id.logout_fb);
            if (btn != null) {
                btn.setVisibility(View.GONE);
            }
        }
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (view.getId() == R.id.cannel_login) {
			switchPage(LoginPage.class.getName());
		} else if (view.getId() == R.id.forget_pwd_btn) {
			switchPage(ForgetPwdPage.class.getName());
		} else if (view.getId() == R.id.edit_pwd_btn) {
			switchPage(EditPwdPage.class.getName());
		} else if (view.getId() == R.id.binding) {
			switchPage(BindAccountPage.class.getName());
		} else if (view.getId() == R.id.logout_fb){
            // The token is only logged for its status; logOut runs whether or not a token exists.
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            log.info("facebook status:{}",accessToken );
            LoginManager loginManager = LoginManager.getInstance();
            loginManager.logOut();
            Toast.makeText(getActivity(), R.string.CODE_SUCCESS, Toast.LENGTH_LONG).show();
            switchPage(LoginPage.class.getName());
        }
	}
}
