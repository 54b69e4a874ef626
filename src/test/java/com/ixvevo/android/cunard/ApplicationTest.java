/*
 * Checks that the application boots with its graph and its static context, and that launching
 * opens LibraryActivity on the bundled library page. It also checks how the graph binds each type:
 * the application for its context types, a PersistenceManager sharing the graph's open helper, a
 * singleton StackDownloadManager, and an executor whose threads carry a ScheduledExecutor name.
 * The authentication provider is checked as chosen by the content-viewer setting, and image cache
 * file names are checked to ignore URL query strings.
 */
package com.ixvevo.android.cunard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.ixvevo.android.cunard.auth.AuthenticationProvider;
import com.ixvevo.android.cunard.distribution.DistributionService;
import com.ixvevo.android.cunard.entitlement.EntitlementService;
import com.ixvevo.android.cunard.library.operation.DownloadManager;
import com.ixvevo.android.cunard.library.operation.StackDownloadManager;
import com.ixvevo.android.cunard.persistence.ApplicationOpenHelper;
import com.ixvevo.android.cunard.persistence.PersistenceManager;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.nostra13.universalimageloader.cache.disc.DiscCacheAware;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;

public class ApplicationTest extends AppTestCase {

	@Test
	public void theAppStartsAndOpensTheLibrary() {
		assertTrue(app().getApplicationGraph() != null);
		assertSame(app(), MainApplication.getAppContext());
		LibraryActivity activity = launch();
		// Launching registers the new activity as the app's current one.
		assertSame(activity, MainApplication.getCurrentActivity());
		assertEquals("file:///android_asset/library.html", org.robolectric.Shadows.shadowOf(_page).getLastLoadedUrl());
	}

	@Test
	public void theGraphHandsOutWhatTheModuleSays() throws Exception {
		assertSame(app(), provided(Application.class));
		assertSame(app(), provided(MainApplication.class));
		assertSame(app(), provided(Context.class));
		assertSame(app().getApplicationGraph(), provided(dagger.ObjectGraph.class));

		ApplicationOpenHelper helper = app().getApplicationGraph().get(ApplicationOpenHelper.class);
		try {
			Field helperField = PersistenceManager.class.getDeclaredField("_helper");
			helperField.setAccessible(true);
			// Reads PersistenceManager's private _helper to show that it holds the same helper
			// instance the graph hands out.
			assertSame(helper, helperField.get(app().getApplicationGraph().get(PersistenceManager.class)));
			assertSame(helper, provided(ApplicationOpenHelper.class));
		}
		finally {
			// The finally block releases the ORMLite helper even when an assertion above fails.
			OpenHelperManager.releaseHelper();
		}

		DownloadManager downloadManager = provided(DownloadManager.class);
		assertTrue(downloadManager instanceof StackDownloadManager);
		// Getting the same object on two requests shows the binding is scoped as a singleton.
		assertSame(downloadManager, provided(DownloadManager.class));

		// Runs a task on the executor and reads its thread's name; a name such as
		// ScheduledExecutor-1 passes.
		String threadName = provided(ScheduledExecutorService.class).submit(new Callable<String>() {
			@Override
			public String call() {
				return Thread.currentThread().getName();
			}
		}).get();
		assertTrue(threadName, threadName.startsWith("ScheduledExecutor"));
	}

	@Test
	public void theProviderIsEntitlementServiceWhenTheSettingIsOff() throws Exception {
		// With the setting left at its loaded value, the provider is the EntitlementService.
		assertTrue(provided(AuthenticationProvider.class) instanceof EntitlementService);
	}

	@Test
	public void theProviderIsDistributionServiceWhenTheSettingIsOn() throws Exception {
		// The setting has to be on before provided resolves the binding, because the provider is
		// picked at that moment.
		turnOnContentViewerMode();
		assertTrue(provided(AuthenticationProvider.class) instanceof DistributionService);
	}

	@Test
	public void imageCacheFileNamesIgnoreTheQueryString() throws Exception {
		DiscCacheAware cache = ((ImageLoader) provided(ImageLoader.class)).getDiscCache();
		// URLs that differ only in the query share one file, different paths get different files,
		// and a URL without a query shares the file of the same URL with one.
		assertEquals(cache.get("http://h/cover.jpg?w=100"), cache.get("http://h/cover.jpg?w=200"));
		assertNotEquals(cache.get("http://h/cover.jpg?w=100"), cache.get("http://h/back.jpg?w=100"));
		assertEquals(cache.get("http://h/cover.jpg"), cache.get("http://h/cover.jpg?w=100"));
	}
}
