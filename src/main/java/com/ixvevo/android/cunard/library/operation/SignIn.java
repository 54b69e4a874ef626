/*
 * Runs one sign-in attempt as an Operation with no result. doWork hands the stored user name and
 * password to the injected authentication provider. When the provider throws EntitlementException,
 * a long toast is queued on the main looper and the same exception is rethrown, so the operation
 * still ends in failure.
 */
package com.ixvevo.android.cunard.library.operation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixvevo.android.cunard.R;
import com.ixvevo.android.cunard.auth.AuthenticationProvider;
import com.ixvevo.android.cunard.entitlement.exceptions.EntitlementException;

import javax.inject.Inject;

/**
 * Signs the user in with the name and password given to {@link OperationFactory#createSignIn}; a
 * refusal is told to the user.
 */
public class SignIn extends Operation<Void> {

	@Inject AuthenticationProvider _authenticationProvider;
	@Inject Context _context;
	String _userName;
	String _password;

	SignIn() {
		super(false);
	}

	@Override
	protected void doWork() throws Throwable {
		try {
			_authenticationProvider.login(_userName, _password);
		}
		catch (EntitlementException ex) {
			// doWork's thread may have no looper, and a Toast has to be shown from one, so the
			// message is posted to the main looper instead of being shown here.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(_context, R.string.sign_in_refused, Toast.LENGTH_LONG).show();
				}
			});
			// Rethrowing after the post keeps the failure visible to whoever runs the operation;
			// the toast only tells the user.
			throw ex;
		}
	}
}
