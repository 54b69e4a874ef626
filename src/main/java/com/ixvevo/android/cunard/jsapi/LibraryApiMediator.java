/*
 * Registers the analytics, authentication, configuration and device services with the bridge when
 * the graph builds it.
 */
package com.ixvevo.android.cunard.jsapi;

import javax.inject.Inject;

/**
 * The bridge of the HTML library page, with the library's four services.
 */
public class LibraryApiMediator extends JsApiMediator {

	@Inject
	LibraryApiMediator(AnalyticsApi analyticsApi, AuthenticationApi authenticationApi, ConfigurationApi configurationApi, DeviceApi deviceApi) {
		// Each service is reached by its getName. If two share a name, only the later one stays.
		register(analyticsApi);
		register(authenticationApi);
		register(configurationApi);
		register(deviceApi);
	}
}
