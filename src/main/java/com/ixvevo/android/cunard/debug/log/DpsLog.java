/*
 * Static wrappers that use the category's enum name as the Android log tag and choose the level by
 * method name. The private constructor prevents instances.
 */
package com.ixvevo.android.cunard.debug.log;

import android.util.Log;

/**
 * Writes the viewer's log lines to android.util.Log, tagged with their category.
 */
public final class DpsLog {

	private DpsLog() {
	}

	public static void e(DpsLogCategory category, Throwable throwable) {
		// String.valueOf gives the text "null" when the throwable has no message.
		Log.e(category.name(), String.valueOf(throwable.getMessage()), throwable);
	}

	public static void e(DpsLogCategory category, String format, Object... args) {
		// The message goes through String.format, so a literal percent sign in the format must be
		// written as %%.
		Log.e(category.name(), String.format(format, args));
	}

	public static void e(DpsLogCategory category, Throwable throwable, String message) {
		Log.e(category.name(), message, throwable);
	}

	public static void w(DpsLogCategory category, String message) {
		Log.w(category.name(), message);
	}

	public static void w(DpsLogCategory category, Throwable throwable, String message) {
		Log.w(category.name(), message, throwable);
	}

	public static void i(DpsLogCategory category, String format, Object... args) {
		Log.i(category.name(), String.format(format, args));
	}
}
