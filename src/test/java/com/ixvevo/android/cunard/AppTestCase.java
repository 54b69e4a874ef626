/*
 * Base for Robolectric tests that boot the real MainApplication with its dependency graph, launch
 * LibraryActivity, and act as the library web page on the JavaScript bridge. A test may start the
 * local EntitlementServer, then calls launch to build the activity and find its WebView. It sends
 * messages with post and drains the main looper with pageUpdates to collect what the app evaluated
 * into the page. provided reads a binding by type name through the graph's linker, using
 * reflection. stopServer runs after every test, first waiting for the graph's executor so
 * background work ends before the server stops.
 */
package com.ixvevo.android.cunard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixvevo.android.cunard.configuration.SettingsService;
import com.ixvevo.android.cunard.jsapi.JsApiMediator;

import dagger.internal.Binding;
import dagger.internal.Linker;

import entitlementserver.EntitlementServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * Runs the app as the manifest starts it, and plays the library page's part on the bridge.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected ActivityController<LibraryActivity> _controller;
	protected WebView _page;
	protected EntitlementServer _server;

	protected void startServer() throws Exception {
		_server = new EntitlementServer(EntitlementServer.DATA);
		_server.start(EntitlementServer.PORT);
	}

	/** Waits for the operations that a test started to end. */
	protected void awaitOperations() throws Exception {
		// shutdown lets queued tasks finish but accepts no new ones, and the assertion fails the
		// test if they take more than 5 seconds. The executor cannot be used again in the same
		// test afterwards.
		ScheduledExecutorService executor = provided(ScheduledExecutorService.class);
		executor.shutdown();
		assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
	}

	@After
	public void stopServer() throws Exception {
		awaitOperations();
		// _server is null when the test never started a server or stopped it itself and cleared
		// the field.
		if (_server != null) {
			_server.stop();
		}
	}

	protected MainApplication app() {
		return (MainApplication) RuntimeEnvironment.getApplication();
	}

	/** What the graph's binding for the type hands out, as a consumer of it would get it. */
	@SuppressWarnings("unchecked")
	protected <T> T provided(Class<T> type) throws Exception {
		// Reads the private linker field of the ObjectGraph's runtime class, which ties this
		// helper to Dagger's internal layout.
		Field field = app().getApplicationGraph().getClass().getDeclaredField("linker");
		field.setAccessible(true);
		Linker linker = (Linker) field.get(app().getApplicationGraph());
		// Holding the linker's monitor keeps the request and link steps from interleaving with
		// another thread using the same linker.
		synchronized (linker) {
			Binding<?> binding = linker.requestBinding(type.getName(), ApplicationModule.class, getClass().getClassLoader(), false, true);
			// A binding that comes back missing or unlinked is linked through linkRequested, and
			// the second request then returns it ready for get.
			if (binding == null || !binding.isLinked()) {
				linker.linkRequested();
				binding = linker.requestBinding(type.getName(), ApplicationModule.class, getClass().getClassLoader(), false, true);
			}
			// get follows the binding's scope, so a singleton binding returns the same instance on
			// every call.
			return (T) binding.get();
		}
	}

	/** Sets the Adobe-Content-Viewer setting that the graph's SettingsService loaded. */
	protected void turnOnContentViewerMode() throws Exception {
		// Changes the field on the SettingsService instance the graph already built, so only
		// lookups made after this call see the setting on.
		Field setting = SettingsService.class.getDeclaredField("_isAdobeContentViewer");
		setting.setAccessible(true);
		setting.set(app().getApplicationGraph().get(SettingsService.class), true);
	}

	protected LibraryActivity launch() {
		// setup drives the activity through create, start and resume until it is visible.
		_controller = Robolectric.buildActivity(LibraryActivity.class).setup();
		// Relies on the WebView being the first child of the content view; any other layout makes
		// this cast throw.
		_page = (WebView) ((ViewGroup) _controller.get().findViewById(android.R.id.content)).getChildAt(0);
		return _controller.get();
	}

	/** Posts a message to the bridge as the page does. */
	protected void post(String path, String type, JSONObject data) throws Exception {
		// The shadow returns the object the app registered under BRIDGE_NAME, so postMessage is
		// called directly on the test thread instead of from page script.
		JsApiMediator bridge = (JsApiMediator) shadowOf(_page).getJavascriptInterface(JsApiMediator.BRIDGE_NAME);
		// putOpt leaves data out when it is null, so post("deviceService", "activate", null) sends
		// {"path":"deviceService","type":"activate"}.
		bridge.postMessage(new JSONObject().put("path", path).put("type", type).putOpt("data", data).toString());
	}

	/** Runs the main looper's tasks and returns the JSON each evaluation handed to the page. */
	protected List<JSONObject> pageUpdates() throws Exception {
		List<JSONObject> updates = new ArrayList<JSONObject>();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		ShadowWebView page = shadowOf(_page);
		// Tasks are run one at a time so that each evaluation is seen; running them all at once
		// would leave only the last script.
		while (!looper.isIdle()) {
			String before = page.getLastEvaluatedJavascript();
			looper.runOneTask();
			String script = page.getLastEvaluatedJavascript();
			// every evaluation is a new string, so identity tells a repeated update from none
			if (script != before) {
				// Takes the text between the first '(' and the last ')' as the JSON argument; for
				// example, a script cb({"a":1}) yields {"a":1}. A script without parentheses would
				// throw.
				updates.add(new JSONObject(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'))));
			}
		}
		return updates;
	}

	/** Idles the main looper until the condition holds, for work that runs on the graph's executor. */
	protected void waitFor(Callable<Boolean> condition) throws Exception {
		// At most 500 rounds of idling plus a 10 ms sleep, so the final check fails after at least
		// about five seconds of waiting.
		for (int i = 0; i < 500 && !condition.call(); i++) {
			// Idling runs tasks that work on the executor has posted back to the main looper,
			// which the condition may depend on.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("timed out", condition.call());
	}

	/**
	 * Keeps only messages logged under the tag at exactly the given Log level, in the order they
	 * were logged.
	 */
	protected static List<String> logs(String tag, int level) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.type == level) {
				messages.add(item.msg);
			}
		}
		return messages;
	}
}
