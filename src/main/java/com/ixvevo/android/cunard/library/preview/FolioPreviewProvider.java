/*
 * Declares a public class with no members beyond Java's default constructor.
 */
package com.ixvevo.android.cunard.library.preview;

public class FolioPreviewProvider {
}
