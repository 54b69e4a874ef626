/*
 * Reads the adobe_content_viewer boolean resource at construction and afterwards answers from a
 * field.
 */
package com.ixvevo.android.cunard.configuration;

import android.content.res.Resources;

import com.ixvevo.android.cunard.R;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The viewer's settings, read once from the app's settings resources.
 */
@Singleton
public class SettingsService {

	private boolean _isAdobeContentViewer;

	@Inject
	SettingsService(Resources resources) {
		// Read only in the constructor, so the value is fixed for the life of the singleton.
		_isAdobeContentViewer = resources.getBoolean(R.bool.adobe_content_viewer);
	}

	public boolean isAdobeContentViewer() {
		return _isAdobeContentViewer;
	}
}
