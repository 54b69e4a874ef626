/*
 * Declares a public class with no fields or methods of its own.
 */
package com.ixvevo.android.cunard.persistence;

public class ModelObjectCache {
}
