/*
 * Hosts the HTML library page in a WebView whose scripts reach the library's services through the
 * injected mediator. onCreate injects the fields from the application graph, attaches the
 * mediator, loads library.html and subscribes a handler to the sign-in signal.
 * onPrepareOptionsMenu adds "Sign out" only while the provider reports a signed-in user, and
 * choosing it starts a SignOut operation from the factory. onDestroy removes the handler, so the
 * provider's signal keeps no reference to a destroyed activity.
 */
package com.ixvevo.android.cunard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.ixvevo.android.cunard.auth.AuthenticationFragment;
import com.ixvevo.android.cunard.auth.AuthenticationProvider;
import com.ixvevo.android.cunard.jsapi.LibraryApiMediator;
import com.ixvevo.android.cunard.library.operation.OperationFactory;
import com.ixvevo.android.cunard.library.operation.SignOut;
import com.ixvevo.android.cunard.signal.Signal;

import javax.inject.Inject;

/**
 * The launcher: shows the HTML library page and joins it to the library's services.
 */
public class LibraryActivity extends Activity {

	@Inject LibraryApiMediator _mediator;
	@Inject AuthenticationProvider _authenticationProvider;
	@Inject OperationFactory _operationFactory;
	/**
	 * Kept in a field so onDestroy can remove the same instance it added.
	 */
	private Signal.Handler<Boolean> _authenticationChangedHandler;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((MainApplication) getApplication()).getApplicationGraph().inject(this);

		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// The bridge is added before the page loads, because an interface added to a WebView is
		// only seen by pages loaded afterwards.
		_mediator.attach(webView);
		setContentView(webView);
		webView.loadUrl("file:///android_asset/library.html");

		// "Sign out" is shown while signed in, so the menu is made again on every change
		_authenticationChangedHandler = new Signal.Handler<Boolean>() {
			@Override
			public void onDispatch(Boolean isAuthenticated) {
				// The signal can dispatch on an operation's executor thread, but
				// invalidateOptionsMenu must run on the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						invalidateOptionsMenu();
					}
				});
			}
		};
		_authenticationProvider.getAuthenticationChangedSignal().add(_authenticationChangedHandler);
	}

	@Override
	protected void onDestroy() {
		_authenticationProvider.getAuthenticationChangedSignal().remove(_authenticationChangedHandler);
		super.onDestroy();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The same Menu object is prepared again after each invalidation, so without clearing,
		// "Sign out" would be added once more every time.
		menu.clear();
		if (_authenticationProvider.isAuthenticated()) {
			menu.add(Menu.NONE, R.id.sign_out, Menu.NONE, R.string.sign_out);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.sign_out) {
			// Returning true marks the item handled; any other item falls through to the default
			// handling.
			_operationFactory.create(SignOut.class).start();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Shows the sign-in dialog.
	 */
	public void showAuthentication() {
		new AuthenticationFragment().show(getFragmentManager(), AuthenticationFragment.TAG);
	}
}
