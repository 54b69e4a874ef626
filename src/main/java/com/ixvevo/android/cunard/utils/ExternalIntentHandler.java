/*
 * Checks whether the package manager resolves an ACTION_VIEW intent for a URI to some activity,
 * without launching anything. No match gives null and so false.
 */
package com.ixvevo.android.cunard.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import javax.inject.Inject;

public class ExternalIntentHandler {

	private final Context _context;

	@Inject
	ExternalIntentHandler(Context context) {
		_context = context;
	}

	/** Whether an app on the device can view the URI. */
	public boolean canHandleUri(Uri uri) {
		return _context.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, uri), 0) != null;
	}
}
