package com.ixvevo.android.cunard.content;

/**
 * A public class with no members; it holds no state or behavior.
 */
public class MemoryManager {
}
