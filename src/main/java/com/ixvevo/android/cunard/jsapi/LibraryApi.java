package com.ixvevo.android.cunard.jsapi;

/**
 * Declares an empty public class with no fields or methods.
 */
public class LibraryApi {
}
