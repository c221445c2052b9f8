/*
 * Stand-in for Facebook login (a sign-in service that this machine cannot reach), with only the
 * members that the account screens call. See README.
 */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
