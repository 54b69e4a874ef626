/*
 * Stand-in for the app store's in-app billing, which is not rebuilt here. It sells nothing: every
 * folio stays unpaid. Its presence alone tells the library page that purchasing is enabled.
 */
package com.ixvevo.android.cunard.purchasing;

public class PurchasingService {
}
