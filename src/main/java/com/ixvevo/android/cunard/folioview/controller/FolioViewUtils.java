package com.ixvevo.android.cunard.folioview.controller;

/**
 * Declares an empty public class with no fields or methods.
 */
public class FolioViewUtils {
}
