/*
 * Names the two ways a folio is bought and maps category text to one of them.
 */
package com.ixvevo.android.cunard.analytics;

/**
 * The kinds a folio is bought as.
 */
public enum PurchaseType {
	SINGLE,
	SUBSCRIPTION;

	/**
	 * The kind named by the page's entitlementCategory, in any case; null for anything else.
	 */
	public static PurchaseType fromString(String entitlementCategory) {
		for (PurchaseType type : values()) {
			// equalsIgnoreCase returns false for null, so a null category gives null; "single"
			// gives SINGLE.
			if (type.name().equalsIgnoreCase(entitlementCategory)) {
				return type;
			}
		}
		return null;
	}
}
