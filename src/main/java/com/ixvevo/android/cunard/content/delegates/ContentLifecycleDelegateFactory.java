package com.ixvevo.android.cunard.content.delegates;

/**
 * A public class with no members; it holds no state or behavior.
 */
public class ContentLifecycleDelegateFactory {
}
