/*
 * Answers the page's configuration queries as configurationService. The init JSON reports the
 * application id, the marketing version and the viewer version. call handles canOpenURL by asking
 * the ExternalIntentHandler whether the URL can be opened and replying with the same callbackId.
 * Other method names only log a warning.
 */
package com.ixvevo.android.cunard.jsapi;

import android.net.Uri;

import com.google.common.base.Strings;
import com.ixvevo.android.cunard.MainApplication;
import com.ixvevo.android.cunard.debug.log.DpsLog;
import com.ixvevo.android.cunard.debug.log.DpsLogCategory;
import com.ixvevo.android.cunard.utils.DeviceUtils;
import com.ixvevo.android.cunard.utils.ExternalIntentHandler;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationApi extends JsApiService {
	@Inject
	public ConfigurationApi(DeviceUtils deviceUtils, ExternalIntentHandler externalIntentHandler) {

		_deviceUtils = deviceUtils;
		_externalIntentHandler = externalIntentHandler;
	}

	@Override
	public String getName () {
		return "configurationService";
	}

	@Override
	protected JSONObject getInitJson() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			JSONObject update = new JSONObject();
			json.put("path", getName());
			update.put("applicationID", _deviceUtils.getApplicationId());
			update.put("applicationVersion", _deviceUtils.getMarketingVersion());
			update.put("adobeApplicationVersion",MainApplication.VIEWER_VERSION.toString());
			json.put("update", update);
		} catch (JSONException ex) {
			DpsLog.e(DpsLogCategory.JS_BRIDGE, ex);
			json = null;
		}

		return json;
	}

	@Override
	protected void call(JsApiAction action) {
		try {
			JSONObject method = action.data;
			String methodName = method.getString("method");

			if (methodName.equals("canOpenURL")) {
				// getString throws when url or callbackId is absent, which ends in the catch;
				// empty values instead return with no reply.
				String url = method.getString("url");
				String callbackId = method.getString("callbackId");

				if (Strings.isNullOrEmpty(url) || Strings.isNullOrEmpty(callbackId)) {
					return;
				}

				// The reply has no path, only an update holding callbackId and urlCanBeOpened; the
				// callbackId ties the reply to its request.
				JSONObject json = new JSONObject();
				JSONObject update = new JSONObject();
				update.put("callbackId", callbackId);
				update.put("urlCanBeOpened", canUrlBeOpened(url));
				json.put("update", update);
				sendUpdate(json);
			}
			else {
				DpsLog.w(DpsLogCategory.JS_BRIDGE, "Warning: the method received from javascript is not supported by native viewer");
			}
		}
		catch (JSONException ex) {
			DpsLog.w(DpsLogCategory.JS_BRIDGE, ex, "Method not found on call action");
		}
	}

	/**
	 * Any exception from parsing or checking the URL yields false instead of reaching the caller.
	 */
	private boolean canUrlBeOpened(String url) {
		boolean canBeOpened = false;
		try {
			Uri uri = Uri.parse(url);
			canBeOpened = _externalIntentHandler.canHandleUri(uri);
		}
		catch (Exception ex){
			// a URL that cannot be checked is reported as not openable
		}

		return canBeOpened;
	}

	private DeviceUtils _deviceUtils;
	private ExternalIntentHandler _externalIntentHandler;
}
