/*
 * Groups two nested static classes that declare no members of their own.
 */
package com.ixvevo.android.cunard.content.overlays.binding;

public class OverlayActionTasks {
	public static class OpenLinkActionTask {
	}

	public static class ParallelActionTask {
	}
}
