/*
 * Stand-in for the viewer SDK's service, which can't be had here. The app's module only names
 * this class and its binder; nothing of theirs runs.
 */
package com.adobe.dps.sdk;

public class ViewerSdkService {

	public static class SdkBinder {
	}
}
