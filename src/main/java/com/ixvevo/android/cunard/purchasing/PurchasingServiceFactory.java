/*
 * Builds a PurchasingService only when the app store package is installed, found by asking the
 * package manager for its package info. A missing package yields null, so callers must treat null
 * as purchasing being off.
 */
package com.ixvevo.android.cunard.purchasing;

import android.content.Context;
import android.content.pm.PackageManager;

import javax.inject.Inject;

public class PurchasingServiceFactory {

	/** The app store that serves in-app billing. */
	private static final String STORE_PACKAGE = "com.android.vending";

	private final Context _context;

	@Inject
	PurchasingServiceFactory(Context context) {
		_context = context;
	}

	/**
	 * A purchasing service when the device has the app store, else null: purchasing is off.
	 */
	public PurchasingService getPurchasingService() {
		try {
			// The returned info is ignored; only whether the lookup throws decides the result.
			_context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
			return new PurchasingService();
		}
		catch (PackageManager.NameNotFoundException ex) {
			return null;
		}
	}
}
