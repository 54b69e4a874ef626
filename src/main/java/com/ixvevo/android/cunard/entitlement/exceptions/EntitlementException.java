/*
 * A checked exception with a message and a cause, thrown by sign-in and entitlement calls.
 */
package com.ixvevo.android.cunard.entitlement.exceptions;

public class EntitlementException extends Exception {

	public EntitlementException(String message, Throwable cause) {
		super(message, cause);
	}
}
