package com.ixvevo.android.cunard.library;

/**
 * Declares an empty public class with no fields or methods.
 */
public class PreviewCachingStrategyFactory {
}
