/*
 * Declares a public class with no members beyond Java's default constructor.
 */
package com.ixvevo.android.cunard.model;

public class Article {
}
