/*
 * Builds a name-to-value map from tracking arguments and passes it, with the event type, to the
 * analytics service. Both tracking methods hand their sixteen shared arguments to getVariables,
 * which pairs them by position with VARIABLE_NAMES. The purchase method then adds four more
 * fields. putIfSet drops null and empty values throughout, so the service only receives fields
 * that were set.
 */
package com.ixvevo.android.cunard.analytics;

import com.google.common.base.Strings;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Turns the viewer's tracking calls into events for the analytics service. An event carries the
 * variables that have a value, under their names.
 */
@Singleton
public class TrackerService {

	/**
	 * Order matters. getVariables pairs these names by index with its arguments, so every caller
	 * must pass values in exactly this order. There are sixteen names.
	 */
	private static final String[] VARIABLE_NAMES = { "productId", "folioManifestId", "purchasePrice", "screenId", "stackId", "stackTitle",
			"customVariable1", "customVariable2", "customVariable3", "customVariable4", "customVariable5", "customVariable6",
			"customVariable7", "customVariable8", "customVariable9", "customVariable10" };

	private final AnalyticsService _analyticsService;

	@Inject
	TrackerService(AnalyticsService analyticsService) {
		_analyticsService = analyticsService;
	}

	public void trackFolioPurchaseExtra(TrackEventType eventType, PurchaseType purchaseType, String productId, String folioTitle,
			String folioManifestId, String purchasePrice, String currencyCode, String transactionId, String screenId, String stackId,
			String stackTitle, String customVariable1, String customVariable2, String customVariable3, String customVariable4,
			String customVariable5, String customVariable6, String customVariable7, String customVariable8, String customVariable9,
			String customVariable10) {
		Map<String, String> variables = getVariables(productId, folioManifestId, purchasePrice, screenId, stackId, stackTitle,
				customVariable1, customVariable2, customVariable3, customVariable4, customVariable5, customVariable6, customVariable7,
				customVariable8, customVariable9, customVariable10);
		// These four are added after the shared fields, so they come last in the map's iteration
		// order.
		putIfSet(variables, "folioTitle", folioTitle);
		putIfSet(variables, "currencyCode", currencyCode);
		putIfSet(variables, "transactionId", transactionId);
		// The enum's name is sent, for example SUBSCRIPTION; a null type is dropped like any unset
		// value.
		putIfSet(variables, "purchaseType", purchaseType == null ? null : purchaseType.name());
		_analyticsService.track(eventType, variables);
	}

	public void trackCustom(TrackEventType eventType, String productId, String folioManifestId, String purchasePrice, String screenId,
			String stackId, String stackTitle, String customVariable1, String customVariable2, String customVariable3,
			String customVariable4, String customVariable5, String customVariable6, String customVariable7, String customVariable8,
			String customVariable9, String customVariable10) {
		_analyticsService.track(eventType, getVariables(productId, folioManifestId, purchasePrice, screenId, stackId, stackTitle,
				customVariable1, customVariable2, customVariable3, customVariable4, customVariable5, customVariable6, customVariable7,
				customVariable8, customVariable9, customVariable10));
	}

	/** The values in the order of VARIABLE_NAMES, keeping those that are set. */
	private static Map<String, String> getVariables(String... values) {
		// LinkedHashMap keeps insertion order, so the event lists fields in the order of
		// VARIABLE_NAMES, followed by any extras the caller adds.
		Map<String, String> variables = new LinkedHashMap<String, String>();
		// The loop runs over the names, not the values. Fewer than sixteen values throws
		// ArrayIndexOutOfBoundsException, and extra values are ignored.
		for (int i = 0; i < VARIABLE_NAMES.length; i++) {
			putIfSet(variables, VARIABLE_NAMES[i], values[i]);
		}
		return variables;
	}

	private static void putIfSet(Map<String, String> variables, String name, String value) {
		// Example: productId "abc" and stackId "" give a map holding only productId=abc.
		if (!Strings.isNullOrEmpty(value)) {
			variables.put(name, value);
		}
	}
}
