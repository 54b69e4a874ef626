/*
 * Tests the authentication service that the page reaches through the bridge: the page activates
 * it, asks it to display sign-in, the user signs in through the dialog or signs out from the menu,
 * and each test checks the JSON the app pushes back. The helpers run in a fixed order:
 * activateAndDisplaySignIn launches the activity and opens the dialog, signInFromTheDialog fills
 * and submits it, and waitForUpdates polls for the updates that arrive after the asynchronous
 * sign-in finishes.
 */
package com.ixvevo.android.cunard.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.widget.EditText;

import com.ixvevo.android.cunard.AppTestCase;
import com.ixvevo.android.cunard.LibraryActivity;
import com.ixvevo.android.cunard.R;
import com.ixvevo.android.cunard.auth.AuthenticationFragment;
import com.ixvevo.android.cunard.auth.AuthenticationProvider;
import com.ixvevo.android.cunard.entitlement.EntitlementService;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AuthenticationApiTest extends AppTestCase {

	private LibraryActivity _activity;
	/**
	 * Holds updates gathered across polls. JUnit makes a new instance for each test, so the list
	 * always starts empty.
	 */
	private final List<JSONObject> _updates = new ArrayList<JSONObject>();

	private String activateAndDisplaySignIn() throws Exception {
		_activity = launch();
		post("authenticationService", "activate", null);
		// The first update after activation is the initial state. It is returned whole, path
		// included, so a test can compare the full JSON.
		String init = pageUpdates().get(0).toString();
		post("authenticationService", "call", new JSONObject().put("method", "displaySignIn"));
		// Asking for sign-in pushes nothing by itself. State updates come only once a sign-in or
		// sign-out completes.
		assertTrue(pageUpdates().isEmpty());
		return init;
	}

	private AlertDialog dialog() {
		DialogFragment fragment = (DialogFragment) _activity.getFragmentManager().findFragmentByTag(AuthenticationFragment.TAG);
		// Gives null when no authentication fragment is showing. signInFromTheDialog needs a
		// non-null dialog, or it throws at its first line.
		return fragment == null ? null : (AlertDialog) fragment.getDialog();
	}

	private void signInFromTheDialog(String userName, String password) {
		AlertDialog dialog = dialog();
		((EditText) dialog.findViewById(R.id.user_name)).setText(userName);
		((EditText) dialog.findViewById(R.id.password)).setText(password);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/**
	 * The count is a total since the test began, not a number of new updates. For example, after
	 * two updates are gathered, waitForUpdates(4) waits for two more.
	 */
	private void waitForUpdates(final int count) throws Exception {
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				// Each poll appends what arrived since the last read, so no update is lost between
				// polls.
				_updates.addAll(pageUpdates());
				return _updates.size() >= count;
			}
		});
	}

	@Test
	public void signingInAndOutPushesTheState() throws Exception {
		startServer();
		assertEquals("{\"path\":\"authenticationService\",\"update\":{\"isUserAuthenticated\":false,\"userName\":\"\",\"token\":\"\"}}",
				activateAndDisplaySignIn());
		// the page loads again: each change still pushes one update of each kind
		post("authenticationService", "activate", null);
		// This update is read here and left out of _updates, so that index 0 of _updates is the
		// sign-in's first update.
		assertEquals(1, pageUpdates().size());
		signInFromTheDialog("reader", "reader-password");
		waitForUpdates(2);
		// The token differs on each sign-in, so it is read back from the provider (an
		// EntitlementService here) instead of being written into the expected JSON.
		String token = ((EntitlementService) provided(AuthenticationProvider.class)).getToken();
		assertEquals("{\"update\":{\"isUserAuthenticated\":true,\"userName\":\"reader\",\"token\":\"" + token + "\"}}", _updates.get(0).toString());
		// The second update of each change carries only the token.
		assertEquals("{\"update\":{\"token\":\"" + token + "\"}}", _updates.get(1).toString());

		shadowOf(_activity).clickMenuItem(R.id.sign_out);
		OpenHelperManager.releaseHelper();
		waitForUpdates(4);
		assertEquals("{\"update\":{\"isUserAuthenticated\":false,\"userName\":\"\",\"token\":\"\"}}", _updates.get(2).toString());
		assertEquals("{\"update\":{\"token\":\"\"}}", _updates.get(3).toString());
	}

	@Test
	public void signedInDisplaySignInOpensNothing() throws Exception {
		startServer();
		// Signs in before launch, so the state is already authenticated when the page asks for
		// sign-in.
		provided(AuthenticationProvider.class).login("reader", "reader-password");
		activateAndDisplaySignIn();
		assertNull(dialog());
	}

	@Test
	public void aRefusedSignInIsToldAndPushesNothing() throws Exception {
		startServer();
		activateAndDisplaySignIn();
		signInFromTheDialog("reader", "wrong");
		// The refusal is reported only through a toast, and it happens asynchronously, so the test
		// polls for the toast.
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		assertEquals(_activity.getString(R.string.sign_in_refused), ShadowToast.getTextOfLatestToast());
		assertTrue(pageUpdates().isEmpty());
		assertFalse(provided(AuthenticationProvider.class).isAuthenticated());
	}

	@Test
	public void inContentViewerModeTheStateCarriesNoUserNameOrToken() throws Exception {
		startServer();
		// In this mode, the pushed state keeps userName and token empty even after a successful
		// sign-in.
		turnOnContentViewerMode();
		activateAndDisplaySignIn();
		signInFromTheDialog("reader", "reader-password");
		waitForUpdates(1);
		assertEquals("{\"update\":{\"isUserAuthenticated\":true,\"userName\":\"\",\"token\":\"\"}}", _updates.get(0).toString());
	}
}
