package com.ixvevo.android.cunard.folioview.model;

/**
 * A public class with no members; it holds no state or behavior.
 */
public class VideoOverlayViewModel {
}
