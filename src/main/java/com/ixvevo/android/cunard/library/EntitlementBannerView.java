package com.ixvevo.android.cunard.library;

/**
 * A public class with no members; it holds no state or behavior.
 */
public class EntitlementBannerView {
}
