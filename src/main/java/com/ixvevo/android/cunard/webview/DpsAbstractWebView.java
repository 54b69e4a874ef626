/*
 * Declares a public class with no members beyond Java's default constructor.
 */
package com.ixvevo.android.cunard.webview;

public class DpsAbstractWebView {
}
