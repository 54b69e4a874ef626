package com.ixvevo.android.cunard.image;

/**
 * Declares an empty public class with no fields or methods.
 */
public class BitmapPool {
}
