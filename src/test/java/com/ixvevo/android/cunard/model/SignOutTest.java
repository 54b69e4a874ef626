/*
 * Tests what signing out from the menu does to stored folios and running downloads. Each test
 * saves Folio rows through PersistenceManager, and may attach a Download as a folio's current
 * state-changing operation. It then clicks sign_out and polls the database (stored()) or the
 * AUTHENTICATION error log until the expected state appears. The cases differ by what the app can
 * reach at sign-out: the started server, no network, a server that was never started, or content
 * viewer mode.
 */
package com.ixvevo.android.cunard.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.ixvevo.android.cunard.AppTestCase;
import com.ixvevo.android.cunard.LibraryActivity;
import com.ixvevo.android.cunard.R;
import com.ixvevo.android.cunard.auth.AuthenticationProvider;
import com.ixvevo.android.cunard.library.model.LibraryModel;
import com.ixvevo.android.cunard.library.operation.BaseFolioDownload;
import com.ixvevo.android.cunard.persistence.PersistenceManager;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SignOutTest extends AppTestCase {

	/**
	 * A download that does no work and only records whether sign-out cancelled it.
	 */
	static class Download extends BaseFolioDownload<Void> {
		/**
		 * This field is volatile, so a cancel made on another thread is seen by the test thread
		 * that asserts on it.
		 */
		volatile boolean _cancelled;

		@Override
		protected void doWork() {
		}

		@Override
		public void cancel() {
			_cancelled = true;
		}
	}

	private PersistenceManager _persistence;

	@Before
	public void openDatabase() {
		_persistence = app().getApplicationGraph().get(PersistenceManager.class);
	}

	@After
	public void closeDatabase() throws Exception {
		// Waits for pending operations before the ORMLite helper is released after each test.
		awaitOperations();
		OpenHelperManager.releaseHelper();
	}

	private void store(String id, String productId, boolean isFree, boolean isInstalled, String entitlementType) throws Exception {
		Folio folio = new Folio();
		folio._id = id;
		folio._productId = productId;
		folio._isFree = isFree;
		folio._isInstalled = isInstalled;
		// A null entitlementType stands for a folio with no known entitlement.
		folio._entitlementType = entitlementType;
		_persistence.save(folio);
	}

	private Download download(String id) {
		Download download = new Download();
		// The folio must already be in LibraryModel's map, which the tests ensure by calling store
		// first. Otherwise get(id) gives null and the assignment throws.
		app().getApplicationGraph().get(LibraryModel.class).getFolios().get(id)._currentStateChangingOperation = download;
		return download;
	}

	/** The stored rows as id:entitlementType:subscriberId:subscriberType, sorted. */
	private String stored() throws Exception {
		List<String> rows = new ArrayList<String>();
		for (Folio folio : _persistence.loadAll(Folio.class)) {
			// Fields that are null print as "null". So "b::null:null" means entitlementType is an
			// empty string while both subscriber fields are null.
			rows.add(folio._id + ":" + folio._entitlementType + ":" + folio._subscriberId + ":" + folio._subscriberType);
		}
		// Sorting makes the result independent of the order in which loadAll returns rows.
		Collections.sort(rows);
		return rows.toString();
	}

	private void waitForStored(final String rows) throws Exception {
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return stored().equals(rows);
			}
		});
	}

	private void signOutFromTheMenu() {
		// Launches a fresh activity each time and clicks sign_out on its menu.
		shadowOf(launch()).clickMenuItem(R.id.sign_out);
	}

	private void waitForEntitlementFailure() throws Exception {
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Any ERROR logged under AUTHENTICATION counts as the sign that the entitlement
				// request failed. The tests use it when no server is started.
				return !logs("AUTHENTICATION", Log.ERROR).isEmpty();
			}
		});
	}

	@Test
	public void onlineTheServersListSetsEntitlementsAndClearsTheRest() throws Exception {
		startServer();
		store("a", "com.cunard.folio.winter", false, false, null);
		store("b", "com.cunard.folio.spring", false, true, "purchase");
		store("c", "", false, true, "integrator");
		AuthenticationProvider provider = provided(AuthenticationProvider.class);
		LibraryActivity activity = launch();
		// The sign_out item is absent while signed out.
		assertNull(shadowOf(activity).getOptionsMenu().findItem(R.id.sign_out));
		provider.login("reader", "reader-password");
		// The menu shows sign_out only after the main looper has run its pending tasks following
		// login.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.sign_out));

		shadowOf(activity).clickMenuItem(R.id.sign_out);
		// With the server reachable: a, which had no entitlement, gets the values from the
		// server's list; b's purchase is cleared to an empty string; and c, an integrator folio
		// with an empty product id, keeps its type.
		waitForStored("[a:promotion:P-7:guest, b::null:null, c:integrator:null:null]");
		assertFalse(provider.isAuthenticated());
	}

	@Test
	public void offlineOnlyIntegratorEntitlementsAreCleared() throws Exception {
		store("a", "com.cunard.folio.winter", false, false, "integrator");
		store("b", "com.cunard.folio.spring", false, true, "purchase");
		ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the device offline at sign-out.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		signOutFromTheMenu();
		// Offline, only the integrator entitlement is cleared. The purchase entitlement is kept.
		waitForStored("[a::null:null, b:purchase:null:null]");
	}

	@Test
	public void withTheServerDownOnlyIntegratorEntitlementsAreCleared() throws Exception {
		store("a", "com.cunard.folio.winter", false, false, "integrator");
		store("b", "com.cunard.folio.spring", false, true, "purchase");
		// startServer is not called in this test, so the entitlement request fails. The stored
		// result then matches the offline case.
		signOutFromTheMenu();
		waitForEntitlementFailure();
		waitForStored("[a::null:null, b:purchase:null:null]");
	}

	@Test
	public void onlyPaidDownloadsWithAKnownEntitlementAreCancelled() throws Exception {
		store("paid", "com.cunard.folio.spring", false, false, "purchase");
		store("free", "com.cunard.folio.summer", true, false, "purchase");
		store("unknown", "com.cunard.folio.winter", false, false, null);
		Download paid = download("paid");
		Download free = download("free");
		Download unknown = download("unknown");
		signOutFromTheMenu();
		// By the time the failure is logged, cancellation has already happened. Only the paid
		// download with a known entitlement is cancelled: a free folio, or one whose entitlement
		// is null, keeps downloading.
		waitForEntitlementFailure();
		assertTrue(paid._cancelled);
		assertFalse(free._cancelled);
		assertFalse(unknown._cancelled);
	}

	@Test
	public void contentViewerModeCancelsDownloadsAndRemovesFoliosNotInstalled() throws Exception {
		turnOnContentViewerMode();
		store("installed", "com.cunard.folio.spring", false, true, "purchase");
		store("remote", "com.cunard.folio.summer", true, false, null);
		Download installed = download("installed");
		Download remote = download("remote");
		signOutFromTheMenu();
		// In content viewer mode, every download is cancelled. Folios that are not installed are
		// removed both from the database and from LibraryModel's map.
		waitForStored("[installed:purchase:null:null]");
		assertEquals("[installed]", app().getApplicationGraph().get(LibraryModel.class).getFolios().keySet().toString());
		assertTrue(installed._cancelled);
		assertTrue(remote._cancelled);
	}
}
