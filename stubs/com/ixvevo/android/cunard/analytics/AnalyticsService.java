/*
 * Stand-in for the analytics service, which is not rebuilt here: it records each tracked event in
 * the log (category ANALYTICS) instead of sending it.
 */
package com.ixvevo.android.cunard.analytics;

import com.ixvevo.android.cunard.debug.log.DpsLog;
import com.ixvevo.android.cunard.debug.log.DpsLogCategory;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AnalyticsService {

	@Inject
	AnalyticsService() {
	}

	public void track(TrackEventType eventType, Map<String, String> variables) {
		DpsLog.i(DpsLogCategory.ANALYTICS, "%s %s", eventType, variables);
	}
}
