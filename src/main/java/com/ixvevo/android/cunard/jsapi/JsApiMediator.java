/*
 * Routes JSON messages from a WebView page to registered services by path, and sends service
 * replies back to the page. Replies arrive as calls to the page's onNativeMessage function.
 * postMessage runs on a WebView background thread: an activate message returns the service's init
 * JSON, and any other type goes to the service's call method. deliver posts to the main thread,
 * because WebView methods must run there.
 */
package com.ixvevo.android.cunard.jsapi;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixvevo.android.cunard.debug.log.DpsLog;
import com.ixvevo.android.cunard.debug.log.DpsLogCategory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Joins a page to its services: the page posts its messages to this object, which it sees as
 * "nativeBridge", and receives each service's JSON through its function onNativeMessage.
 */
public class JsApiMediator {

	public static final String BRIDGE_NAME = "nativeBridge";

	/**
	 * Keyed by getName; registering a second service with the same name replaces the first.
	 */
	private final Map<String, JsApiService> _services = new HashMap<String, JsApiService>();
	private final Handler _mainHandler = new Handler(Looper.getMainLooper());
	private WebView _webView;

	protected void register(JsApiService service) {
		_services.put(service.getName(), service);
		service.setMediator(this);
	}

	public void attach(WebView webView) {
		_webView = webView;
		webView.addJavascriptInterface(this, BRIDGE_NAME);
	}

	@JavascriptInterface
	public void postMessage(String message) {
		try {
			JsApiAction action = new JsApiAction(message);
			JsApiService service = _services.get(action.path);
			// A message for an unknown path is logged and then dropped.
			if (service == null) {
				DpsLog.w(DpsLogCategory.JS_BRIDGE, "No service is registered for " + action.path);
			}
			else if (JsApiAction.ACTIVATE.equals(action.type)) {
				deliver(service.onActivate());
			}
			else {
				service.call(action);
			}
		}
		catch (JSONException ex) {
			DpsLog.w(DpsLogCategory.JS_BRIDGE, ex, "Unreadable message from javascript");
		}
	}

	void deliver(final JSONObject json) {
		// A null reply, such as one from getInitJson, sends nothing to the page.
		if (json == null) {
			return;
		}
		_mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// The JSON's toString is placed straight into the script, so the page receives an
				// object literal as the argument.
				_webView.evaluateJavascript("onNativeMessage(" + json + ")", null);
			}
		});
	}
}
