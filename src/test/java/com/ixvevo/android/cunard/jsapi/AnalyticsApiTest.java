/*
 * Sends analytics calls through the JS bridge as the page would, then checks the INFO lines logged
 * under ANALYTICS. track posts a call, asserts the page gets no reply, and returns every ANALYTICS
 * INFO message so far, so indexes grow across calls within one test. The expected strings show the
 * mapping: purchase events turn entitlementCategory into purchaseType and drop the category.
 * Purchase start also leaves out purchasePrice, and custom events keep the price but carry no
 * purchaseType.
 */
package com.ixvevo.android.cunard.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.ixvevo.android.cunard.AppTestCase;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class AnalyticsApiTest extends AppTestCase {

	private List<String> track(String method, JSONObject event) throws Exception {
		post("analyticsService", "call", new JSONObject().put("method", method).putOpt("event", event));
		// An empty update list shows that analytics calls evaluate nothing back into the page.
		assertTrue(pageUpdates().isEmpty());
		return logs("ANALYTICS", Log.INFO);
	}

	private static JSONObject event(String analyticsEvent) throws Exception {
		JSONObject variables = new JSONObject().put("entitlementCategory", "subscription").put("productId", "com.cunard.folio.spring")
				.put("folioManifestId", "f-17").put("purchasePrice", "4.99").put("customVariable2", "deck 5");
		// putOpt leaves analyticsEvent out when it is null, which the purchase calls use since
		// they need no event name.
		return new JSONObject().putOpt("analyticsEvent", analyticsEvent).put("variables", variables);
	}

	@Test
	public void purchaseEventsReachTheTracker() throws Exception {
		launch();
		assertEquals("FOLIO_PURCHASE_START {productId=com.cunard.folio.spring, folioManifestId=f-17, customVariable2=deck 5, purchaseType=SUBSCRIPTION}",
				track("trackPurchaseStart", event(null)).get(0));
		// Index 1 because the log still holds the start line at index 0 from the previous call.
		assertEquals("FOLIO_PURCHASE_COMPLETE {productId=com.cunard.folio.spring, folioManifestId=f-17, purchasePrice=4.99, customVariable2=deck 5, purchaseType=SUBSCRIPTION}",
				track("trackPurchaseComplete", event(null)).get(1));
	}

	@Test
	public void customEventsMapOneToTenAndDropTheRest() throws Exception {
		launch();
		assertEquals("CUSTOM_EVENT3 {productId=com.cunard.folio.spring, folioManifestId=f-17, purchasePrice=4.99, customVariable2=deck 5}",
				track("trackCustomEvent", event("customEvent3")).get(0));
		// customEvent11 is outside one to ten, so no line is added and the log still holds only
		// the customEvent3 line.
		assertEquals(1, track("trackCustomEvent", event("customEvent11")).size());
	}

	@Test
	public void callsWithoutAnEventOrAKnownMethodAreWarnings() throws Exception {
		launch();
		// A call with no event logs nothing, and an unknown method logs nothing either. The two
		// bridge warnings then appear in that order.
		assertTrue(track("trackPurchaseStart", null).isEmpty());
		assertTrue(track("trackPageView", event(null)).isEmpty());
		List<String> warnings = logs("JS_BRIDGE", Log.WARN);
		assertEquals("Method not found on call action", warnings.get(0));
		assertTrue(warnings.get(1).contains("not supported"));
	}
}
