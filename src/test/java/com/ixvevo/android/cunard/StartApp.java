/*
 * Prints results instead of asserting, so the run fails only when a step throws. The base class
 * awaits operations and stops the server after the method returns.
 */
package com.ixvevo.android.cunard;

import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The README's start command: starts the entitlement server stand-in and the app under
 * Robolectric, opens the launcher activity, plays the library page's onload (activating its four
 * services) and prints what the screen holds. Not part of the test run (its name is no test's).
 */
public class StartApp extends AppTestCase {

	@Test
	public void start() throws Exception {
		startServer();
		LibraryActivity activity = launch();
		System.out.println("Screen: " + activity.getTitle() + " (" + activity.getClass().getSimpleName() + ")");
		System.out.println("Page: " + shadowOf(_page).getLastLoadedUrl());
		// All four activations are posted before the looper is drained, so the printed updates
		// follow the order the main-thread tasks ran, not one service at a time.
		for (String path : new String[] { "analyticsService", "authenticationService", "configurationService", "deviceService" }) {
			post(path, "activate", null);
		}
		for (JSONObject update : pageUpdates()) {
			System.out.println("Page shows: " + update);
		}
	}
}
