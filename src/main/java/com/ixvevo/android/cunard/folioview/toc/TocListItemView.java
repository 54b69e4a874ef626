package com.ixvevo.android.cunard.folioview.toc;

/**
 * A public class with no members; it holds no state or behavior.
 */
public class TocListItemView {
}
