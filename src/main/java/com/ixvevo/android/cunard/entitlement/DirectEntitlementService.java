/*
 * A public class with no members; it holds no state or behavior.
 */
package com.ixvevo.android.cunard.entitlement;

public class DirectEntitlementService {
}
