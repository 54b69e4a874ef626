/*
 * Holds the four fields that EntitlementService copies from each JSON list item.
 */
package com.ixvevo.android.cunard.entitlement;

/**
 * One product that the user is entitled to, as the entitlement server lists it.
 */
public class Entitlement {
	public String productId;
	public String type;
	public String subscriberId;
	public String subscriberType;
}
