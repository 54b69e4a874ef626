/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixvevo.android.cunard;

public class WebViewActivity {
}
