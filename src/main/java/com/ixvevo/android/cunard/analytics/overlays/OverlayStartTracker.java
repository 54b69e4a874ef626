package com.ixvevo.android.cunard.analytics.overlays;

/**
 * A public class with no members; it holds no state or behavior.
 */
public class OverlayStartTracker {
}
