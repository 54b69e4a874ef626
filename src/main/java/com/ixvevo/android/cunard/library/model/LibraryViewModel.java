package com.ixvevo.android.cunard.library.model;

/**
 * A public class with no members; it holds no state or behavior.
 */
public class LibraryViewModel {
}
