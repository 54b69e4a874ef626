/*
 * Declares a public class with no members beyond Java's default constructor.
 */
package com.ixvevo.android.cunard.net;

public class HttpUrlConnectionFactory {
}
