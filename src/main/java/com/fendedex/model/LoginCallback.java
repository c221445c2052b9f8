package com.fendedex.model;

import android.os.Bundle;

/**
 * How a login ends, handed to the game: on success the bundle holds the account's data, less the
 * password.
 */
public interface LoginCallback {
	void callback(boolean success, Bundle bundle);
}
