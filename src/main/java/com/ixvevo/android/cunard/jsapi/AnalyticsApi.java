/*
 * Relays analytics calls from JavaScript to the TrackerService under the bridge name
 * analyticsService. call reads the method name, the event and the event's variables object from
 * the action data. It routes purchase-start, purchase-complete and custom-event calls to the
 * tracker; any other name only logs a warning. getCustomEventType turns the event names
 * customEvent1 to customEvent10 into tracker event types. The init JSON sent to the page carries
 * only the service path.
 */
package com.ixvevo.android.cunard.jsapi;

import com.ixvevo.android.cunard.analytics.PurchaseType;
import com.ixvevo.android.cunard.analytics.TrackEventType;
import com.ixvevo.android.cunard.analytics.TrackerService;
import com.ixvevo.android.cunard.debug.log.DpsLog;
import com.ixvevo.android.cunard.debug.log.DpsLogCategory;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class AnalyticsApi extends JsApiService {

	/**
	 * Set once by the injected constructor and used for every tracked call.
	 */
	TrackerService _trackerService;

	@Inject
	AnalyticsApi(TrackerService trackerService) {
		_trackerService = trackerService;
	}

	@Override
	public String getName () {
		return "analyticsService";
	}

	@Override
	protected JSONObject getInitJson() {
		JSONObject json = null;
		try {
			json  = new JSONObject();
			json.put("path", getName());
		}
		catch (JSONException ex) {
			DpsLog.e(DpsLogCategory.JS_BRIDGE, ex);
			json = null;
		}
		return json;
	}

	@Override
	protected void call(JsApiAction action) {
		try {
			JSONObject method = action.data;
			// getString and getJSONObject throw when a key is missing. So every call must carry
			// method, event and event.variables, even one with an unsupported method name, or it
			// ends in the catch below without reaching the unsupported-method warning.
			String methodName = method.getString("method");
			JSONObject event  = method.getJSONObject("event");
			JSONObject variables = event.getJSONObject("variables");

			if (methodName.equals("trackPurchaseStart")) {
				// optString yields an empty string for absent variables, so missing fields reach
				// the tracker as "" instead of failing the call.
				_trackerService.trackFolioPurchaseExtra(TrackEventType.FOLIO_PURCHASE_START,
											PurchaseType.fromString(variables.optString("entitlementCategory")),
											variables.optString("productId") ,
											"",
											variables.optString("folioManifestId"),
											"", null, null,
											variables.optString("screenId"),
											variables.optString("stackId"),
											variables.optString("stackTitle"),
											variables.optString("customVariable1"),
											variables.optString("customVariable2"),
											variables.optString("customVariable3"),
											variables.optString("customVariable4"),
											variables.optString("customVariable5"),
											variables.optString("customVariable6"),
											variables.optString("customVariable7"),
											variables.optString("customVariable8"),
											variables.optString("customVariable9"),
											variables.optString("customVariable10"));
			}
			else if (methodName.equals("trackPurchaseComplete")) {
				// Differs from the start branch only in the event type and in passing
				// purchasePrice where that branch passes an empty string.
				_trackerService.trackFolioPurchaseExtra(TrackEventType.FOLIO_PURCHASE_COMPLETE,
												PurchaseType.fromString(variables.optString("entitlementCategory")),
												variables.optString("productId") ,
												"",
												variables.optString("folioManifestId"),
												variables.optString("purchasePrice"), null, null,
												variables.optString("screenId"),
												variables.optString("stackId"),
												variables.optString("stackTitle"),
												variables.optString("customVariable1"),
												variables.optString("customVariable2"),
												variables.optString("customVariable3"),
												variables.optString("customVariable4"),
												variables.optString("customVariable5"),
												variables.optString("customVariable6"),
												variables.optString("customVariable7"),
												variables.optString("customVariable8"),
												variables.optString("customVariable9"),
												variables.optString("customVariable10"));
			}
			else if (methodName.equals("trackCustomEvent")) {
				// The custom event name is read from event itself, not from variables; for
				// example, analyticsEvent "customEvent3" gives CUSTOM_EVENT3.
				TrackEventType eventType = getCustomEventType(event.optString("analyticsEvent"));
				// An unrecognised name gives null, and the call is then dropped with no log at
				// all.
				if (eventType != null) {
					_trackerService.trackCustom(eventType,
											variables.optString("productId"),
											variables.optString("folioManifestId"),
													variables.optString("purchasePrice"),
											variables.optString("screenId"),
											variables.optString("stackId"),
											variables.optString("stackTitle"),
											variables.optString("customVariable1"),
											variables.optString("customVariable2"),
											variables.optString("customVariable3"),
											variables.optString("customVariable4"),
											variables.optString("customVariable5"),
											variables.optString("customVariable6"),
											variables.optString("customVariable7"),
											variables.optString("customVariable8"),
											variables.optString("customVariable9"),
											variables.optString("customVariable10"));
				}
			}
			else {
				// Reached only after method, event and variables have all parsed, so this warning
				// means a known-shaped call with an unknown name.
				DpsLog.w(DpsLogCategory.JS_BRIDGE, "Warning: the method received from javascript is not supported by native viewer");
			}
		}
		catch  (JSONException ex) {
			// Reached when method, event or variables is missing or has the wrong JSON type.
			DpsLog.w(DpsLogCategory.JS_BRIDGE, ex, "Method not found on call action");
		}
	}

	/**
	 * Maps the exact, case-sensitive names customEvent1 to customEvent10 to the matching
	 * CUSTOM_EVENT constant. Anything else, such as "customEvent11", "CustomEvent1" or an empty
	 * string, returns null.
	 */
	private TrackEventType getCustomEventType(String event) {
		TrackEventType eventType = null;
		if (event != null) {
			if (event.equals("customEvent1")) {
				eventType = TrackEventType.CUSTOM_EVENT1;
			}
			else if (event.equals("customEvent2")) {
				eventType = TrackEventType.CUSTOM_EVENT2;
			}
			else if (event.equals("customEvent3")) {
				eventType = TrackEventType.CUSTOM_EVENT3;
			}
			else if (event.equals("customEvent4")) {
				eventType = TrackEventType.CUSTOM_EVENT4;
			}
			else if (event.equals("customEvent5")) {
				eventType = TrackEventType.CUSTOM_EVENT5;
			}
			else if (event.equals("customEvent6")) {
				eventType = TrackEventType.CUSTOM_EVENT6;
			}
			else if (event.equals("customEvent7")) {
				eventType = TrackEventType.CUSTOM_EVENT7;
			}
			else if (event.equals("customEvent8")) {
				eventType = TrackEventType.CUSTOM_EVENT8;
			}
			else if (event.equals("customEvent9")) {
				eventType = TrackEventType.CUSTOM_EVENT9;
			}
			else if (event.equals("customEvent10")) {
				eventType = TrackEventType.CUSTOM_EVENT10;
			}
		}

		return eventType;
	}
}
