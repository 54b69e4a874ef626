package com.ixvevo.android.cunard.folioview.view;

/**
 * Declares an empty public class with no fields or methods.
 */
public class ScrollView2D {
}
