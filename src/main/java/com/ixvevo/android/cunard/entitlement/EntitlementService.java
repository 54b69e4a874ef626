/*
 * Implements sign-in with a token. login stores the token from the sign-in reply and the user
 * name, then dispatches on two signals. isAuthenticated only checks whether a token is held.
 * getEntitlements sends the current token, which is null when signed out, with its list request.
 * The fields are volatile because operations run these calls on executor threads while other
 * threads read them.
 */
package com.ixvevo.android.cunard.entitlement;

import android.content.res.Resources;

import com.ixvevo.android.cunard.R;
import com.ixvevo.android.cunard.auth.AuthenticationProvider;
import com.ixvevo.android.cunard.entitlement.exceptions.EntitlementException;
import com.ixvevo.android.cunard.signal.Signal;
import com.ixvevo.android.cunard.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Signs in against the entitlement server, which issues a token, and lists the token's
 * entitlements.
 */
@Singleton
public class EntitlementService implements AuthenticationProvider {

	private final HttpUtils _httpUtils;
	private final String _signInUrl;
	private final String _entitlementsUrl;
	private final Signal<Boolean> _authenticationChangedSignal = new Signal<Boolean>();
	private final Signal<String> _tokenChangedSignal = new Signal<String>();
	/**
	 * Null means signed out; every sign-in state check depends only on this field.
	 */
	private volatile String _token;
	private volatile String _userName;

	@Inject
	EntitlementService(Resources resources, HttpUtils httpUtils) {
		_httpUtils = httpUtils;
		_signInUrl = resources.getString(R.string.entitlement_sign_in_url);
		_entitlementsUrl = resources.getString(R.string.entitlement_list_url);
	}

	@Override
	public boolean isAuthenticated() {
		return _token != null;
	}

	@Override
	public void login(String userName, String password) throws EntitlementException {
		// If signIn throws, the token, the user name and both signals stay as they were.
		_token = _httpUtils.signIn(_signInUrl, userName, password).optString("token");
		_userName = userName;
		// The sign-in signal fires before the token signal. A handler of the first can still read
		// the new token, because the field is already set.
		_authenticationChangedSignal.dispatch(true);
		_tokenChangedSignal.dispatch(_token);
	}

	@Override
	public void logout() {
		_token = null;
		_userName = null;
		_authenticationChangedSignal.dispatch(false);
		_tokenChangedSignal.dispatch(null);
	}

	/** The entitlements of the signed-in user, or the anonymous ones when signed out. */
	public List<Entitlement> getEntitlements() throws EntitlementException {
		List<Entitlement> entitlements = new ArrayList<Entitlement>();
		try {
			// getJSONArray throws when the reply has no entitlements array. That failure, like a
			// network failure, is wrapped below.
			JSONArray list = _httpUtils.request(_entitlementsUrl, _token, null).getJSONArray("entitlements");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				Entitlement entitlement = new Entitlement();
				// productId is required, so an item without it fails the whole list. The other
				// three fields become null when absent.
				entitlement.productId = item.getString("productId");
				entitlement.type = item.optString("type", null);
				entitlement.subscriberId = item.optString("subscriberId", null);
				entitlement.subscriberType = item.optString("subscriberType", null);
				entitlements.add(entitlement);
			}
		}
		catch (Exception ex) {
			// Any failure gives one EntitlementException; a partly built list is never returned.
			throw new EntitlementException("The entitlements could not be fetched", ex);
		}
		return entitlements;
	}

	public String getToken() {
		return _token;
	}

	public String getUserName() {
		return _userName;
	}

	@Override
	public Signal<Boolean> getAuthenticationChangedSignal() {
		return _authenticationChangedSignal;
	}

	public Signal<String> getTokenChangedSignal() {
		return _tokenChangedSignal;
	}
}
