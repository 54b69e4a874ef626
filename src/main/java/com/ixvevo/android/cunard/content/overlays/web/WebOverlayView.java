package com.ixvevo.android.cunard.content.overlays.web;

/**
 * A public class with no members; it holds no state or behavior.
 */
public class WebOverlayView {
}
