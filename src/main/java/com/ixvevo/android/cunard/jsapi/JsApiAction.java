/*
 * Parses one bridge message string into its path, its type and a data object.
 */
package com.ixvevo.android.cunard.jsapi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message from the page, as {"path": service name, "type": "activate" or "call", "data": {...}}.
 */
public class JsApiAction {

	public static final String ACTIVATE = "activate";

	public final String path;
	public final String type;
	public final JSONObject data;

	public JsApiAction(String message) throws JSONException {
		JSONObject json = new JSONObject(message);
		// getString throws JSONException when path or type is missing; the mediator catches and
		// logs it.
		path = json.getString("path");
		type = json.getString("type");
		JSONObject data = json.optJSONObject("data");
		// Missing data, or data that is not an object, becomes an empty object, so services never
		// receive null.
		this.data = data != null ? data : new JSONObject();
	}
}
