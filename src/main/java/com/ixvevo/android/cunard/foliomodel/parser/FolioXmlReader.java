package com.ixvevo.android.cunard.foliomodel.parser;

/**
 * A public class with no members; it holds no state or behavior.
 */
public class FolioXmlReader {
}
