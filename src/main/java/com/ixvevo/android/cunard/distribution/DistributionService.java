/*
 * Implements sign-in by sending credentials through HttpUtils to a URL taken from resources, and
 * keeps only a boolean state. login marks the user signed in and dispatches true only after signIn
 * returns. A thrown EntitlementException therefore leaves the state and the signal untouched.
 * logout makes no server call.
 */
package com.ixvevo.android.cunard.distribution;

import android.content.res.Resources;

import com.ixvevo.android.cunard.R;
import com.ixvevo.android.cunard.auth.AuthenticationProvider;
import com.ixvevo.android.cunard.entitlement.exceptions.EntitlementException;
import com.ixvevo.android.cunard.signal.Signal;
import com.ixvevo.android.cunard.utils.HttpUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Signs in against the distribution sign-in service; it keeps only the sign-in state.
 */
@Singleton
public class DistributionService implements AuthenticationProvider {

	private final HttpUtils _httpUtils;
	private final String _signInUrl;
	private final Signal<Boolean> _authenticationChangedSignal = new Signal<Boolean>();
	/**
	 * Volatile, so a value written on one thread, such as an operation's, is seen by reads on the
	 * UI thread.
	 */
	private volatile boolean _isAuthenticated;

	@Inject
	DistributionService(Resources resources, HttpUtils httpUtils) {
		_httpUtils = httpUtils;
		_signInUrl = resources.getString(R.string.distribution_sign_in_url);
	}

	@Override
	public boolean isAuthenticated() {
		return _isAuthenticated;
	}

	@Override
	public void login(String userName, String password) throws EntitlementException {
		_httpUtils.signIn(_signInUrl, userName, password);
		_isAuthenticated = true;
		_authenticationChangedSignal.dispatch(true);
	}

	@Override
	public void logout() {
		// Sets the state and dispatches false on every call, even when the user was already signed
		// out.
		_isAuthenticated = false;
		_authenticationChangedSignal.dispatch(false);
	}

	@Override
	public Signal<Boolean> getAuthenticationChangedSignal() {
		return _authenticationChangedSignal;
	}
}
