/*
 * Exercises sign-in against the local entitlement server, through the graph's EntitlementService
 * and, with the content-viewer setting on, through the DistributionService provider. Handlers
 * attached with record capture every value each signal dispatches. The tests check both the
 * service state and the exact notification sequence: one true on sign-in and one false on
 * sign-out, nothing on a refused sign-in, and a token followed by null.
 */
package com.ixvevo.android.cunard.entitlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixvevo.android.cunard.AppTestCase;
import com.ixvevo.android.cunard.auth.AuthenticationProvider;
import com.ixvevo.android.cunard.distribution.DistributionService;
import com.ixvevo.android.cunard.entitlement.exceptions.EntitlementException;
import com.ixvevo.android.cunard.signal.Signal;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EntitlementServiceTest extends AppTestCase {

	/**
	 * The returned list is live: each later dispatch on the signal appends to it, even after
	 * record has returned.
	 */
	private static <T> List<T> record(Signal<T> signal) {
		final List<T> values = new ArrayList<T>();
		signal.add(new Signal.Handler<T>() {
			@Override
			public void onDispatch(T value) {
				values.add(value);
			}
		});
		return values;
	}

	@Test
	public void signInListsTheUsersEntitlementsAndSignOutClearsThem() throws Exception {
		startServer();
		EntitlementService service = app().getApplicationGraph().get(EntitlementService.class);
		List<Boolean> states = record(service.getAuthenticationChangedSignal());
		List<String> tokens = record(service.getTokenChangedSignal());

		// The assertions below run right after login returns, so login must finish its state
		// changes and dispatches before it returns.
		service.login("reader", "reader-password");
		assertTrue(service.isAuthenticated());
		assertEquals("reader", service.getUserName());
		assertNotNull(service.getToken());
		assertEquals(service.getToken(), tokens.get(0));
		List<Entitlement> entitlements = service.getEntitlements();
		assertEquals(2, entitlements.size());
		// Index 1 is the second entitlement the server returns for this user, so these assertions
		// depend on the order in EntitlementServer.DATA.
		assertEquals("com.cunard.folio.summer", entitlements.get(1).productId);
		assertEquals("subscription", entitlements.get(1).type);
		assertEquals("S-1001", entitlements.get(1).subscriberId);
		assertEquals("print", entitlements.get(1).subscriberType);

		service.logout();
		assertFalse(service.isAuthenticated());
		assertNull(service.getUserName());
		// Sign-in and sign-out each dispatch exactly once on the authentication signal.
		assertEquals("[true, false]", states.toString());
		assertEquals(2, tokens.size());
		// Sign-out dispatches a null token as the second value.
		assertNull(tokens.get(1));
	}

	@Test
	public void aWrongPasswordOrNoServerThrows() throws Exception {
		startServer();
		EntitlementService service = app().getApplicationGraph().get(EntitlementService.class);
		List<Boolean> states = record(service.getAuthenticationChangedSignal());
		try {
			service.login("reader", "wrong");
			fail();
		}
		catch (EntitlementException expected) {
		}
		assertFalse(service.isAuthenticated());
		// A refused sign-in changes no state and dispatches nothing.
		assertTrue(states.isEmpty());

		_server.stop();
		// Clearing _server keeps the base class's stopServer from stopping it again, and leaves
		// getEntitlements with no server to reach, so it must throw EntitlementException.
		_server = null;
		try {
			service.getEntitlements();
			fail();
		}
		catch (EntitlementException expected) {
		}
	}

	@Test
	public void distributionServiceSignsInAndOutWhenTheSettingIsOn() throws Exception {
		startServer();
		// The setting is turned on before the provider is requested, because provided resolves the
		// binding at that moment.
		turnOnContentViewerMode();
		AuthenticationProvider provider = provided(AuthenticationProvider.class);
		assertTrue(provider instanceof DistributionService);
		List<Boolean> states = record(provider.getAuthenticationChangedSignal());

		try {
			provider.login("reader", "wrong");
			fail();
		}
		catch (EntitlementException expected) {
		}
		assertFalse(provider.isAuthenticated());
		provider.login("reader", "reader-password");
		assertTrue(provider.isAuthenticated());
		provider.logout();
		assertFalse(provider.isAuthenticated());
		// The refused attempt added nothing, so only the successful sign-in and the sign-out
		// appear.
		assertEquals("[true, false]", states.toString());
	}
}
