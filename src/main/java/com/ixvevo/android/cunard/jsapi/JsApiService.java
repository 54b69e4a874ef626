/*
 * Base class for bridge services. A subclass names itself, supplies its activation JSON and may
 * override call. The mediator sets itself here when the service is registered, and after that
 * sendUpdate pushes JSON to the page.
 */
package com.ixvevo.android.cunard.jsapi;

import com.ixvevo.android.cunard.debug.log.DpsLog;
import com.ixvevo.android.cunard.debug.log.DpsLogCategory;

import org.json.JSONObject;

/**
 * A service that a page reaches through the JavaScript bridge under {@link #getName()}.
 */
public abstract class JsApiService {

	private JsApiMediator _mediator;

	public abstract String getName();

	/** The JSON that activating the service sends to the page. */
	protected abstract JSONObject getInitJson();

	/**
	 * Handles one call from the page; {@code action.data} holds the method and its arguments. A
	 * service that takes no calls logs them.
	 */
	protected void call(JsApiAction action) {
		DpsLog.w(DpsLogCategory.JS_BRIDGE, getName() + " takes no calls");
	}

	/**
	 * Called by the mediator for every activate message, so the page can ask for the init JSON
	 * again at any time.
	 */
	public JSONObject onActivate() {
		return getInitJson();
	}

	void setMediator(JsApiMediator mediator) {
		_mediator = mediator;
	}

	/** Hands the JSON to the page that this service is registered with. */
	protected void sendUpdate(JSONObject json) {
		// Before registration there is no mediator, and updates are dropped without a log line.
		if (_mediator != null) {
			_mediator.deliver(json);
		}
	}
}
