/*
 * Lists the categories whose names DpsLog uses as log tags.
 */
package com.ixvevo.android.cunard.debug.log;

/**
 * The areas of the viewer that write to the log; each one is its own log tag.
 */
public enum DpsLogCategory {
	ANALYTICS,
	AUTHENTICATION,
	JS_BRIDGE,
	OPERATIONS
}
