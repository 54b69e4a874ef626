package com.ixvevo.android.cunard.content.overlays;

/**
 * A public class with no members; it holds no state or behavior.
 */
public class ImagePanOverlayView {
}
