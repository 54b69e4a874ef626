package com.ixvevo.android.cunard.auth;

/**
 * A public class with no members; it holds no state or behavior.
 */
public class AuthenticationHandler {
}
