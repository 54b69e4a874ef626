/*
 * Keeps the MainApplication it was built with and declares no methods of its own.
 */
package com.ixvevo.android.cunard.library.operation;

import com.ixvevo.android.cunard.MainApplication;

/**
 * The download manager that serves the newest request first.
 */
public class StackDownloadManager implements DownloadManager {

	private final MainApplication _application;

	public StackDownloadManager(MainApplication application) {
		_application = application;
	}
}
