/*
 * Tests the bridge services that the page reaches by path: deviceService, configurationService and
 * an unregistered path. Each test first sets the Robolectric device state (Android ID, active
 * network, installed packages, intent resolvers) that the app reads, then launches. It then posts
 * messages and reads the JSON pushed back with pageUpdates(). Device state that the app reads at
 * activation is set before launch(). Network changes are set afterwards and made known through a
 * connectivity broadcast.
 */
package com.ixvevo.android.cunard.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.ixvevo.android.cunard.AppTestCase;
import com.ixvevo.android.cunard.MainApplication;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

public class LibraryBridgeTest extends AppTestCase {

	/**
	 * Checks that activation answers with exactly one update, addressed to the same path, and
	 * returns only its inner "update" object.
	 */
	private JSONObject activate(String path) throws Exception {
		post(path, "activate", null);
		List<JSONObject> updates = pageUpdates();
		assertEquals(1, updates.size());
		assertEquals(path, updates.get(0).getString("path"));
		return updates.get(0).getJSONObject("update");
	}

	private List<JSONObject> canOpenURL(String url) throws Exception {
		// The callbackId "cb-7" is echoed back in the answer. This lets the page match an answer
		// to its question, and the assertions below expect it.
		post("configurationService", "call", new JSONObject().put("method", "canOpenURL").put("url", url).put("callbackId", "cb-7"));
		return pageUpdates();
	}

	@Test
	public void deviceServiceGivesTheDeviceAndPushesNetworkChanges() throws Exception {
		String androidId = "5f3c9a0e2b7d4e61";
		// Sets a known Android ID before launch, so that deviceId and omnitureVisitorId can be
		// compared with it.
		Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
		launch();
		JSONObject update = activate("deviceService");
		assertEquals(androidId, update.getString("deviceId"));
		assertEquals(androidId, update.getString("omnitureVisitorId"));
		assertEquals("Android " + Build.VERSION.RELEASE, update.getString("os"));
		assertEquals(Build.MANUFACTURER + " " + Build.MODEL, update.getString("deviceName"));
		// This is false because no store package is installed in this test; compare
		// purchasingIsEnabledWithTheStore.
		assertFalse(update.getBoolean("isPurchasingEnabled"));
		assertTrue(update.getBoolean("isOnline"));
		// The test sets no network before this point, so the state reports the shadow's default
		// active network: connected and MOBILE.
		assertEquals("MOBILE", update.getString("networkType"));
		// the page loads again: one change still pushes one update
		activate("deviceService");

		ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		// Changing the shadow alone does not tell the app anything. The broadcast on the next line
		// is what makes the app push the new network state.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		List<JSONObject> updates = pageUpdates();
		assertEquals(1, updates.size());
		// A network change pushes only networkType and isOnline, not the whole device state.
		assertEquals("{\"networkType\":\"WIFI\",\"isOnline\":true}", updates.get(0).getJSONObject("update").toString());

		// A null active network means there is no connection. It is reported as networkType
		// UNKNOWN and isOnline false.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		assertEquals("{\"networkType\":\"UNKNOWN\",\"isOnline\":false}", pageUpdates().get(0).getJSONObject("update").toString());
	}

	@Test
	public void purchasingIsEnabledWithTheStore() throws Exception {
		PackageInfo store = new PackageInfo();
		// Installing a package with this name before launch is enough to make isPurchasingEnabled
		// true.
		store.packageName = "com.android.vending";
		shadowOf(app().getPackageManager()).installPackage(store);
		launch();
		assertTrue(activate("deviceService").getBoolean("isPurchasingEnabled"));
	}

	@Test
	public void configurationServiceGivesVersionsAndAnswersCanOpenURL() throws Exception {
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "org.example.browser";
		browser.activityInfo.name = "Browser";
		// Registers a resolver only for a view intent on exactly this URL. Because of this,
		// canOpenURL is true for it, and false for the "nowhere" scheme, which has no resolver.
		shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/a")), browser);
		launch();

		JSONObject update = activate("configurationService");
		assertEquals("com.ixvevo.android.cunard", update.getString("applicationID"));
		assertEquals("1.0", update.getString("applicationVersion"));
		assertEquals(MainApplication.VIEWER_VERSION, update.getString("adobeApplicationVersion"));

		List<JSONObject> answers = canOpenURL("http://example.com/a");
		assertEquals("{\"update\":{\"callbackId\":\"cb-7\",\"urlCanBeOpened\":true}}", answers.get(0).toString());
		answers = canOpenURL("nowhere://example.com/a");
		assertEquals("{\"update\":{\"callbackId\":\"cb-7\",\"urlCanBeOpened\":false}}", answers.get(0).toString());
		// An empty URL gets no answer at all, not even an answer with false.
		assertTrue(canOpenURL("").isEmpty());

		// openURL is refused: it pushes nothing, and it logs a warning under JS_BRIDGE that
		// contains "not supported".
		post("configurationService", "call", new JSONObject().put("method", "openURL"));
		assertTrue(pageUpdates().isEmpty());
		assertTrue(logs("JS_BRIDGE", Log.WARN).get(0).contains("not supported"));
	}

	@Test
	public void aMessageForAnUnknownServiceIsLoggedAndAnswersNothing() throws Exception {
		launch();
		post("readingService", "activate", null);
		assertTrue(pageUpdates().isEmpty());
		// The warning names the path exactly as the page posted it.
		assertEquals("No service is registered for readingService", logs("JS_BRIDGE", Log.WARN).get(0));
	}
}
