package com.ixvevo.android.cunard.analytics;

/**
 * Declares an empty public class with no fields or methods.
 */
public class TrackerServiceUtils {
}
