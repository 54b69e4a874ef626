/*
 * Exposes sign-in state to JavaScript as authenticationService. The init JSON and each update
 * report isUserAuthenticated, userName and token; the user name and token are filled in only when
 * the provider is an EntitlementService. onActivate subscribes to authentication changes and, for
 * an EntitlementService, to token changes, pushing updates through sendUpdate. call handles only
 * displaySignIn, which opens the sign-in screen on the library activity.
 */
package com.ixvevo.android.cunard.jsapi;

import android.app.Activity;

import com.ixvevo.android.cunard.LibraryActivity;
import com.ixvevo.android.cunard.MainApplication;
import com.ixvevo.android.cunard.auth.AuthenticationProvider;
import com.ixvevo.android.cunard.debug.log.DpsLog;
import com.ixvevo.android.cunard.debug.log.DpsLogCategory;
import com.ixvevo.android.cunard.entitlement.EntitlementService;
import com.ixvevo.android.cunard.signal.Signal;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class AuthenticationApi extends JsApiService {
	private AuthenticationProvider _authenticationProvider;

	@Inject
	AuthenticationApi (AuthenticationProvider authenticationProvider) {
		_authenticationProvider = authenticationProvider;
	}

	@Override
	public String getName() {
		return "authenticationService";
	}

	@Override
	public JSONObject onActivate() {
		// Every activation replaces the previous activation's handler with a new one. Updates sent
		// from here have a null path.
		_authenticationProvider.getAuthenticationChangedSignal().remove(_authenticationChangedHandler);
		_authenticationChangedHandler = new Signal.Handler<Boolean>() {
			@Override
			public void onDispatch(Boolean isAuthenticated) {
				try {
					sendUpdate(getUpdateJson(null, isAuthenticated));
				} catch (JSONException ex) {
					DpsLog.e(DpsLogCategory.JS_BRIDGE, ex);
				}
			}
		};

		_authenticationProvider.getAuthenticationChangedSignal().add(_authenticationChangedHandler);

		if (_authenticationProvider instanceof EntitlementService) {
			((EntitlementService)_authenticationProvider).getTokenChangedSignal().remove(_tokenChangedHandler);
			_tokenChangedHandler = new Signal.Handler<String>() {
				@Override
				public void onDispatch(String value) {
					try {
						// A token change sends only the token, because getTokenUpdateJson passes a
						// null isAuthenticated.
						sendUpdate(getTokenUpdateJson(null));
					} catch (JSONException ex) {
						DpsLog.e(DpsLogCategory.JS_BRIDGE, ex);
					}
				}
			};

			((EntitlementService)_authenticationProvider).getTokenChangedSignal().add(_tokenChangedHandler);
		}

		return super.onActivate();
	}

	@Override
	protected JSONObject getInitJson() {
		JSONObject json = null;
		try {
			json = getUpdateJson(this.getName(), _authenticationProvider.isAuthenticated());
		} catch (JSONException ex) {
			DpsLog.e(DpsLogCategory.JS_BRIDGE, ex);
			json = null;
		}
		return json;
	}

	@Override
	protected void call(JsApiAction action) {
		try {
			JSONObject method = action.data;
			String methodName = method.getString("method");

			// Any other method name is ignored without a log.
			if (methodName.equals("displaySignIn")) {
				if (!_authenticationProvider.isAuthenticated()) {
					// Nothing happens if the user is already signed in or the current activity is
					// not a LibraryActivity. The local is final so the Runnable can capture it,
					// and showAuthentication runs on that activity's UI thread.
					final Activity currentActivity = MainApplication.getCurrentActivity();
					if (currentActivity instanceof LibraryActivity) {
						currentActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								((LibraryActivity)currentActivity).showAuthentication();
							}
						});
					}
				}
			}

		} catch (JSONException ex) {
			DpsLog.w(DpsLogCategory.JS_BRIDGE, ex, "Method not found on call action");
		}
	}

	/**
	 * Hold the handlers added by the latest onActivate so the next activation can remove them;
	 * both are null until then.
	 */
	private Signal.Handler<Boolean> _authenticationChangedHandler = null;
	private Signal.Handler<String> _tokenChangedHandler = null;

	private JSONObject getTokenUpdateJson(String path) throws JSONException {
		return getUpdateJson(path, null);
	}

	/**
	 * In org.json, put with a null value removes the key, so a null path leaves path out. For
	 * example, a signed-in EntitlementService with no token gives update {isUserAuthenticated:
	 * true, userName: its name or "", token: ""}. A null isAuthenticated leaves only token, and a
	 * provider that is not an EntitlementService gets an empty userName and token.
	 */
	private JSONObject getUpdateJson(String path, Boolean isAuthenticated) throws JSONException {
		JSONObject json = new JSONObject();
		JSONObject update = new JSONObject();

		String userName = null;
		String token = null;

		if (_authenticationProvider instanceof EntitlementService) {
			EntitlementService entitlementService = (EntitlementService)_authenticationProvider;
			token = entitlementService.getToken();
			userName = entitlementService.getUserName();
		}

		json.put("path", path);

		if (isAuthenticated != null) {
			update.put("isUserAuthenticated", isAuthenticated);
			update.put("userName", userName == null ? "" : userName);
		}

		update.put("token", token == null ? "" : token);

		json.put("update", update);
		return json;
	}
}
