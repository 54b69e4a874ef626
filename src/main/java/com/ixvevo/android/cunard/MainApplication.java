/*
 * Sets up process-wide state when the app starts. It stores a static application context, records
 * the resumed activity through lifecycle callbacks, and builds the dependency graph that
 * activities and fragments inject themselves from.
 */
package com.ixvevo.android.cunard;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import dagger.ObjectGraph;

public class MainApplication extends Application {

	/** The version of the viewer that the app is built on, reported beside the app's own. */
	public static final String VIEWER_VERSION = "1.0.0";

	private static Context _appContext;
	/**
	 * Holds at most one activity; nothing here keeps a list of activities.
	 */
	private static Activity _currentActivity;

	private ObjectGraph _applicationGraph;

	@Override
	public void onCreate() {
		super.onCreate();
		_appContext = this;
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityResumed(Activity activity) {
				_currentActivity = activity;
			}

			@Override
			public void onActivityPaused(Activity activity) {
				// Cleared only if the pausing activity is still the one recorded. If a new
				// activity has already resumed, its reference is kept.
				if (_currentActivity == activity) {
					_currentActivity = null;
				}
			}

			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
			}
		});
		// Made once per process and held for the app's lifetime; every injection goes through this
		// graph.
		_applicationGraph = ObjectGraph.create(new ApplicationModule(this));
	}

	public ObjectGraph getApplicationGraph() {
		return _applicationGraph;
	}

	public static Context getAppContext() {
		return _appContext;
	}

	/** The activity that is resumed now, or null. */
	public static Activity getCurrentActivity() {
		return _currentActivity;
	}
}
