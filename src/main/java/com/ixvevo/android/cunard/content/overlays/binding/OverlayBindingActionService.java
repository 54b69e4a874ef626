package com.ixvevo.android.cunard.content.overlays.binding;

/**
 * Declares an empty public class with no fields or methods.
 */
public class OverlayBindingActionService {
}
