/*
 * Stand-in for Facebook login (a sign-in service that this machine cannot reach), with only the
 * members that the account screens call. See README.
 */
package com.facebook;

/**
 * The current token is null until a test or the example sets one.
 */
public class AccessToken {
    private static AccessToken currentAccessToken;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    @Override
    public String toString() {
        return "AccessToken " + token;
    }
}
