package com.ixvevo.android.cunard.folioview;

/**
 * Declares an empty public class with no fields or methods.
 */
public class FolioActivity {
}
