/*
 * Makes every download operation cancelable by passing true to Operation.
 */
package com.ixvevo.android.cunard.library.operation;

/**
 * The base of the operations that download a folio or its parts.
 */
public abstract class BaseFolioDownload<T> extends Operation<T> {

	protected BaseFolioDownload() {
		super(true);
	}
}
