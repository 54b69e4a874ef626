/*
 * Declares the shared contract for sign-in, sign-out, a state query and a change signal.
 * EntitlementService and DistributionService both implement it.
 */
package com.ixvevo.android.cunard.auth;

import com.ixvevo.android.cunard.entitlement.exceptions.EntitlementException;
import com.ixvevo.android.cunard.signal.Signal;

/**
 * Signs the user in and out; the graph picks the implementation by the viewer's settings.
 */
public interface AuthenticationProvider {

	/**
	 * True from a successful login until the next logout.
	 */
	boolean isAuthenticated();

	/** Signs in, or throws when the server refuses or can't be reached. */
	void login(String userName, String password) throws EntitlementException;

	void logout();

	/** Dispatches the new sign-in state whenever it changes. */
	Signal<Boolean> getAuthenticationChangedSignal();
}
