/*
 * Reads app and device facts from the injected Context and from Build: the package name, the
 * manifest's version name, the secure ANDROID_ID setting, and the manufacturer and model joined by
 * one space.
 */
package com.ixvevo.android.cunard.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import javax.inject.Inject;

/**
 * Facts about the app and the device it runs on.
 */
public class DeviceUtils {

	private final Context _context;

	@Inject
	DeviceUtils(Context context) {
		_context = context;
	}

	public String getApplicationId() {
		return _context.getPackageName();
	}

	/** The manifest's versionName. */
	public String getMarketingVersion() {
		try {
			return _context.getPackageManager().getPackageInfo(_context.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException ex) {
			// Looking up the app's own package is not expected to fail; if it does, callers get
			// null instead of an exception.
			return null;
		}
	}

	public String getDeviceId() {
		return Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public String getDeviceName() {
		// For example, MANUFACTURER "acme" and MODEL "X1" give "acme X1".
		return Build.MANUFACTURER + " " + Build.MODEL;
	}
}
