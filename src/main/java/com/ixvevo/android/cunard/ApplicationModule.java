/*
 * Defines the application-wide Dagger 1 module. It lists the types the graph may member-inject and
 * the classes whose static fields it fills, and supplies objects through @Provides methods. The
 * single MainApplication instance is handed out as Application, MainApplication and Context, and
 * the graph and Resources are read from it on each request. The @Singleton methods build shared
 * objects once per graph: an ORMLite database helper, a download manager, an animator factory, the
 * connectivity service, an authentication provider chosen from settings, a configured image loader
 * and a scheduled executor. The database helper and the authentication provider reach back into
 * the graph through _app.getApplicationGraph(), so they work only once MainApplication can return
 * that graph.
 */
package com.ixvevo.android.cunard;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.adobe.dps.sdk.ViewerSdkService;
import com.adobe.reader.ARApp;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.ixvevo.android.cunard.analytics.AnalyticsAppStartCloseMonitor;
import com.ixvevo.android.cunard.analytics.AnalyticsFolioController;
import com.ixvevo.android.cunard.analytics.AnalyticsOverlayTrackingMonitor;
import com.ixvevo.android.cunard.analytics.OmnitureTracker;
import com.ixvevo.android.cunard.analytics.TrackerService;
import com.ixvevo.android.cunard.analytics.TrackerServiceUtils;
import com.ixvevo.android.cunard.analytics.overlays.OverlayStartTracker;
import com.ixvevo.android.cunard.analytics.overlays.OverlayTracker;
import com.ixvevo.android.cunard.analytics.overlays.VideoOverlayTracker;
import com.ixvevo.android.cunard.auth.AuthProgressDialogFactory;
import com.ixvevo.android.cunard.auth.AuthenticationFragment;
import com.ixvevo.android.cunard.auth.AuthenticationHandler;
import com.ixvevo.android.cunard.auth.AuthenticationHandlerFactory;
import com.ixvevo.android.cunard.auth.AuthenticationProvider;
import com.ixvevo.android.cunard.configuration.SettingsService;
import com.ixvevo.android.cunard.content.AssetView;
import com.ixvevo.android.cunard.content.ContentFactory;
import com.ixvevo.android.cunard.content.CrossfadeView;
import com.ixvevo.android.cunard.content.HtmlAssetView;
import com.ixvevo.android.cunard.content.MediaPlaybackManager;
import com.ixvevo.android.cunard.content.MemoryManager;
import com.ixvevo.android.cunard.content.RendererFactory;
import com.ixvevo.android.cunard.content.delegates.ContentLifecycleDelegateFactory;
import com.ixvevo.android.cunard.content.overlays.AnimatorSetFactory;
import com.ixvevo.android.cunard.content.overlays.BackgroundAudioService;
import com.ixvevo.android.cunard.content.overlays.ButtonOverlayView;
import com.ixvevo.android.cunard.content.overlays.CrossfadeOverlayView;
import com.ixvevo.android.cunard.content.overlays.CustomVideoControls;
import com.ixvevo.android.cunard.content.overlays.CustomVideoView;
import com.ixvevo.android.cunard.content.overlays.FullscreenCustomVideoControls;
import com.ixvevo.android.cunard.content.overlays.FullscreenVideoActivity;
import com.ixvevo.android.cunard.content.overlays.ImageOverlayView;
import com.ixvevo.android.cunard.content.overlays.ImagePanOverlayView;
import com.ixvevo.android.cunard.content.overlays.ImageSequenceOverlayView;
import com.ixvevo.android.cunard.content.overlays.MultiStateOverlayView;
import com.ixvevo.android.cunard.content.overlays.ScrollableFrameOverlayView;
import com.ixvevo.android.cunard.content.overlays.SlideshowAnimator;
import com.ixvevo.android.cunard.content.overlays.VideoOverlayView;
import com.ixvevo.android.cunard.content.overlays.binding.OverlayActionTasks;
import com.ixvevo.android.cunard.content.overlays.binding.OverlayBindingActionService;
import com.ixvevo.android.cunard.content.overlays.web.WebOverlayView;
import com.ixvevo.android.cunard.distribution.DistributionService;
import com.ixvevo.android.cunard.entitlement.DirectEntitlementParser;
import com.ixvevo.android.cunard.entitlement.DirectEntitlementService;
import com.ixvevo.android.cunard.entitlement.EntitlementService;
import com.ixvevo.android.cunard.entitlement.EntitlementXmlParser;
import com.ixvevo.android.cunard.foliomodel.parser.FolioXmlReader;
import com.ixvevo.android.cunard.folioview.FolioActivity;
import com.ixvevo.android.cunard.folioview.controller.ArticleContentViewController;
import com.ixvevo.android.cunard.folioview.controller.ArticleViewController;
import com.ixvevo.android.cunard.folioview.controller.FolioViewController;
import com.ixvevo.android.cunard.folioview.controller.FolioViewUtils;
import com.ixvevo.android.cunard.folioview.controller.NavigationController;
import com.ixvevo.android.cunard.folioview.controller.ViewControllerFactory;
import com.ixvevo.android.cunard.folioview.model.ContentViewModel;
import com.ixvevo.android.cunard.folioview.model.FolioViewModel;
import com.ixvevo.android.cunard.folioview.model.VideoOverlayViewModel;
import com.ixvevo.android.cunard.folioview.toc.TocListAdapter;
import com.ixvevo.android.cunard.folioview.toc.TocListItemView;
import com.ixvevo.android.cunard.folioview.toc.TocListView;
import com.ixvevo.android.cunard.folioview.view.ArticleInfoView;
import com.ixvevo.android.cunard.folioview.view.ScrollView2D;
import com.ixvevo.android.cunard.image.BitmapFactory;
import com.ixvevo.android.cunard.image.BitmapPool;
import com.ixvevo.android.cunard.jsapi.AnalyticsApi;
import com.ixvevo.android.cunard.jsapi.ConfigurationApi;
import com.ixvevo.android.cunard.jsapi.DeviceApi;
import com.ixvevo.android.cunard.jsapi.DialogApi;
import com.ixvevo.android.cunard.jsapi.FolioDataApi;
import com.ixvevo.android.cunard.jsapi.JsApiMediator;
import com.ixvevo.android.cunard.jsapi.LibraryApi;
import com.ixvevo.android.cunard.jsapi.LibraryApiMediator;
import com.ixvevo.android.cunard.jsapi.ReadingApi;
import com.ixvevo.android.cunard.jsapi.ReadingApiMediator;
import com.ixvevo.android.cunard.jsapi.SettingsApi;
import com.ixvevo.android.cunard.jsapi.TransactionApi;
import com.ixvevo.android.cunard.library.CoverGridView;
import com.ixvevo.android.cunard.library.CoverView;
import com.ixvevo.android.cunard.library.EntitlementBannerView;
import com.ixvevo.android.cunard.library.FolioOpenController;
import com.ixvevo.android.cunard.library.HtmlLibraryView;
import com.ixvevo.android.cunard.library.PreviewCachingStrategyFactory;
import com.ixvevo.android.cunard.library.model.LibraryModel;
import com.ixvevo.android.cunard.library.model.LibraryViewModel;
import com.ixvevo.android.cunard.library.operation.ArticleParse;
import com.ixvevo.android.cunard.library.operation.BaseFolioDownload;
import com.ixvevo.android.cunard.library.operation.BaseSectionDownload;
import com.ixvevo.android.cunard.library.operation.DownloadManager;
import com.ixvevo.android.cunard.library.operation.FolioArchive;
import com.ixvevo.android.cunard.library.operation.FolioDownload;
import com.ixvevo.android.cunard.library.operation.FolioParse;
import com.ixvevo.android.cunard.library.operation.FolioPurchase;
import com.ixvevo.android.cunard.library.operation.FolioUpdate;
import com.ixvevo.android.cunard.library.operation.GetFolioInfo;
import com.ixvevo.android.cunard.library.operation.LibraryUpdate;
import com.ixvevo.android.cunard.library.operation.LoadPreview;
import com.ixvevo.android.cunard.library.operation.OperationFactory;
import com.ixvevo.android.cunard.library.operation.OperationManager;
import com.ixvevo.android.cunard.library.operation.PartDownload;
import com.ixvevo.android.cunard.library.operation.PersistenceUtils;
import com.ixvevo.android.cunard.library.operation.RegisterReceipt;
import com.ixvevo.android.cunard.library.operation.SectionDownload;
import com.ixvevo.android.cunard.library.operation.SectionUpdate;
import com.ixvevo.android.cunard.library.operation.SignIn;
import com.ixvevo.android.cunard.library.operation.SignOut;
import com.ixvevo.android.cunard.library.operation.StackDownloadManager;
import com.ixvevo.android.cunard.library.operation.Subscribe;
import com.ixvevo.android.cunard.library.operation.ViewFolio;
import com.ixvevo.android.cunard.library.preview.FolioPreviewProvider;
import com.ixvevo.android.cunard.library.preview.FolioPreviewProviderDependencyFactory;
import com.ixvevo.android.cunard.library.settings.SettingsActivity;
import com.ixvevo.android.cunard.library.settings.SettingsFragment;
import com.ixvevo.android.cunard.library.settings.StorageSelectorFragment;
import com.ixvevo.android.cunard.logging.LoggingService;
import com.ixvevo.android.cunard.model.Article;
import com.ixvevo.android.cunard.model.Folio;
import com.ixvevo.android.cunard.model.FolioFactory;
import com.ixvevo.android.cunard.model.OtherFolioPart;
import com.ixvevo.android.cunard.model.Section;
import com.ixvevo.android.cunard.model.Subscription;
import com.ixvevo.android.cunard.net.HttpUrlConnectionFactory;
import com.ixvevo.android.cunard.pdf.MuPdfLibrary;
import com.ixvevo.android.cunard.pdf.PdfManager;
import com.ixvevo.android.cunard.persistence.ApplicationOpenHelper;
import com.ixvevo.android.cunard.persistence.ModelObjectCache;
import com.ixvevo.android.cunard.persistence.PersistenceManager;
import com.ixvevo.android.cunard.persistence.UpgradeHelper;
import com.ixvevo.android.cunard.placeholder.SdcardBrowserActivity;
import com.ixvevo.android.cunard.purchasing.PurchasingServiceFactory;
import com.ixvevo.android.cunard.signal.SignalFactory;
import com.ixvevo.android.cunard.signal.collection.SignalingArrayList;
import com.ixvevo.android.cunard.signal.collection.SignalingHashMap;
import com.ixvevo.android.cunard.utils.ActivityLifecycleService;
import com.ixvevo.android.cunard.utils.AlertUtils;
import com.ixvevo.android.cunard.utils.BitmapUtils;
import com.ixvevo.android.cunard.utils.DeviceUtils;
import com.ixvevo.android.cunard.utils.ExternalIntentHandler;
import com.ixvevo.android.cunard.utils.FileUtils;
import com.ixvevo.android.cunard.utils.FolioDescriptorUtils;
import com.ixvevo.android.cunard.utils.HttpUtils;
import com.ixvevo.android.cunard.utils.JsonUtils;
import com.ixvevo.android.cunard.utils.MediaUtils;
import com.ixvevo.android.cunard.utils.NetworkUtils;
import com.ixvevo.android.cunard.utils.NotificationHelper;
import com.ixvevo.android.cunard.utils.PreferencesService;
import com.ixvevo.android.cunard.utils.RenditionUtils;
import com.ixvevo.android.cunard.utils.SharedPreferencesFactory;
import com.ixvevo.android.cunard.utils.StorageLocation;
import com.ixvevo.android.cunard.utils.StorageLocationFactory;
import com.ixvevo.android.cunard.utils.concurrent.BackgroundExecutor;
import com.ixvevo.android.cunard.utils.concurrent.ThreadUtils;
import com.ixvevo.android.cunard.utils.factories.ScrollerFactory;
import com.ixvevo.android.cunard.utils.factories.StreamFactory;
import com.ixvevo.android.cunard.utils.factories.ViewFactory;
import com.ixvevo.android.cunard.web.WebViewUtils;
import com.ixvevo.android.cunard.webview.DpsAbstractWebView;
import com.ixvevo.android.cunard.webview.DpsWebViewClient;
import com.ixvevo.android.cunard.webview.DpsWebViewGestureListener;
import com.ixvevo.android.cunard.webview.DpsWebViewJavascriptInterface;
import com.ixvevo.android.cunard.webview.InAppBrowserFragment;
import com.ixvevo.android.cunard.webview.JavascriptEventToViewerGesture;

import dagger.ObjectGraph;
import dagger.Provides;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Singleton;

@dagger.Module(
		//@formatter:off
		injects = {
				ActivityLifecycleService.class,
				AlertUtils.class,
				AnalyticsAppStartCloseMonitor.class,
				AnalyticsApi.class,
				AnalyticsFolioController.class,
				AnalyticsOverlayTrackingMonitor.class,
				ApplicationOpenHelper.class,
				Article.class,
				ArticleContentViewController.class,
				ArticleInfoView.class,
				ArticleParse.class,
				ArticleViewController.class,
				AssetView.class,
				AuthenticationFragment.class,
				AuthenticationHandler.class,
				AuthenticationHandlerFactory.class,
				AuthProgressDialogFactory.class,
				BackgroundAudioService.class,
				BackgroundExecutor.class,
				BitmapFactory.class,
				BitmapPool.class,
				BitmapUtils.class,
				ButtonOverlayView.class,
				SettingsService.class,
				ContentFactory.class,
				ContentLifecycleDelegateFactory.class,
				ContentViewModel.class,
				CoverGridView.class,
				CoverView.class,
				CrossfadeOverlayView.class,
				CrossfadeView.class,
				CustomVideoControls.class,
				CustomVideoView.class,
				DeviceApi.class,
				ConfigurationApi.class,
				DeviceUtils.class,
				DialogApi.class,
				DirectEntitlementParser.class,
				DirectEntitlementService.class,
				DistributionService.class,
				DpsAbstractWebView.class,
				DpsWebViewClient.class,
				DpsWebViewGestureListener.class,
				DpsWebViewJavascriptInterface.class,
				EntitlementBannerView.class,
				EntitlementService.class,
				EntitlementXmlParser.class,
				ExternalIntentHandler.class,
				FileUtils.class,
				Folio.class,
				FolioActivity.class,
				FolioArchive.class,
				FolioDescriptorUtils.class,
				FolioFactory.class,
				FolioDataApi.class,
				FolioDownload.class,
				FolioOpenController.class,
				FolioParse.class,
				FolioPreviewProvider.class,
				FolioPreviewProviderDependencyFactory.class,
				FolioPurchase.class,
				FolioUpdate.class,
				FolioViewController.class,
				FolioViewModel.class,
				FolioViewUtils.class,
				FolioXmlReader.class,
				GetFolioInfo.class,
				FullscreenCustomVideoControls.class,
				FullscreenVideoActivity.class,
				HtmlLibraryFragment.class,
				HtmlLibraryView.class,
				HtmlAssetView.class,
				HttpUrlConnectionFactory.class,
				HttpUtils.class,
				ImageOverlayView.class,
				ImagePanOverlayView.class,
				ImageSequenceOverlayView.class,
				JavascriptEventToViewerGesture.class,
				JsApiMediator.class,
				JsonUtils.class,
				LibraryActivity.class,
				LibraryApi.class,
				LibraryApiMediator.class,
				LibraryModel.class,
				LibraryUpdate.class,
				LibraryViewModel.class,
				LoadPreview.class,
				LoggingService.class,
				MediaPlaybackManager.class,
				MediaUtils.class,
				MemoryManager.class,
				ModelObjectCache.class,
				MultiStateOverlayView.class,
				NativeLibraryFragment.class,
				NavigationController.class,
				NetworkUtils.class,
				NotificationHelper.class,
				OmnitureTracker.class,
				OperationFactory.class,
				OperationManager.class,
				OtherFolioPart.class,
				OverlayActionTasks.OpenLinkActionTask.class,
				OverlayActionTasks.ParallelActionTask.class,
				OverlayBindingActionService.class,
				OverlayStartTracker.class,
				OverlayTracker.class,
				PartDownload.class,
				PdfManager.class,
				PersistenceManager.class,
				PersistenceUtils.class,
				PreviewCachingStrategyFactory.class,
				PreferencesService.class,
				PurchasingServiceFactory.class,
				ReadingApi.class,
				ReadingApiMediator.class,
				RegisterReceipt.class,
				RendererFactory.class,
				RenditionUtils.class,
				ScrollableFrameOverlayView.class,
				ScrollerFactory.class,
				ScrollView2D.class,
				SdcardBrowserActivity.class,
				ViewerSdkService.SdkBinder.class,
				Section.class,
				SectionDownload.class,
				SectionUpdate.class,
				SettingsActivity.class,
				SettingsApi.class,
				SettingsFragment.class,
				SharedPreferencesFactory.class,
				SignalFactory.class,
				SignIn.class,
				SignOut.class,
				StorageLocation.class,
				StorageLocationFactory.class,
				StorageSelectorFragment.class,
				StorageUtils.class,
				InAppBrowserFragment.class,
				SlideshowAnimator.class,
				StackDownloadManager.class,
				StreamFactory.class,
				Subscription.class,
				Subscribe.class,
				TransactionApi.class,
				ThreadUtils.class,
				TocListAdapter.class,
				TocListView.class,
				TocListItemView.class,
				TrackerService.class,
				TrackerServiceUtils.class,
				UpgradeHelper.class,
				VideoOverlayTracker.class,
				VideoOverlayView.class,
				VideoOverlayViewModel.class,
				ViewControllerFactory.class,
				ViewerSdkService.class,
				ViewFactory.class,
				ViewFolio.class,
				WebOverlayView.class,
				WebViewActivity.class,
				WebViewUtils.class
		},
		//@formatter:on
		library = true, staticInjections = { BitmapFactory.class,
		FolioViewUtils.class,
		BaseFolioDownload.class,
		BaseSectionDownload.class,
		FolioArchive.class,
		Article.class,
		Folio.class,
		MuPdfLibrary.class,
		OtherFolioPart.class,
		Section.class,
		SignalingHashMap.class,
		SignalingArrayList.class,
		Subscription.class,
		ARApp.class
		})
public class ApplicationModule {

	// The application this module serves. It is the value of three bindings and the route to the
	// graph and to resources. Only the one-argument constructor sets it.
	private MainApplication _app;

	public ApplicationModule(MainApplication application) {
		// Pass this constructor the live application; without it, the provider methods that read
		// _app have nothing to work with.
		_app = application;
	}

	// Leaves _app null. ApplicationModule$$ModuleAdapter.newModule uses this constructor when
	// Dagger must create the module itself, and provider methods that dereference _app would then
	// throw NullPointerException.
	public ApplicationModule() {
	}

	/** module provisions */

	@Provides
	Application provideApplication() {
		// Not @Singleton, yet every call returns the same field, so all requesters share one
		// object.
		return _app;
	}

	@Provides
	MainApplication provideMainApplication() {
		// The same object as provideApplication, typed as the concrete class.
		return _app;
	}

	@Provides
	Context provideContext() {
		// The Context handed out is the application object itself, never an Activity, so holders
		// of this binding do not keep a screen alive.
		return _app;
	}

	@Provides
	ObjectGraph provideGraph() {
		// Fetched from MainApplication on each request, so this returns whatever graph the
		// application holds at that moment.
		return _app.getApplicationGraph();
	}

	@Provides
	Resources provideResources() {
		// Not cached: each request reads the application's Resources again.
		return _app.getResources();
	}

	@Provides
	@Singleton
	ApplicationOpenHelper providesApplicationOpenHelper(Context context) {
		// Registers the helper class with ORMLite's OpenHelperManager, which keeps one helper per
		// process.
		OpenHelperManager.setOpenHelperClass(ApplicationOpenHelper.class);
		// getHelper returns that process-wide helper and counts this use. The graph then caches
		// the result because the method is @Singleton.
		ApplicationOpenHelper helper = OpenHelperManager.getHelper(context, ApplicationOpenHelper.class);
		// ORMLite, not Dagger, constructed the helper, so its @Inject members are filled here.
		// This depends on ApplicationOpenHelper being listed in injects and on the graph already
		// existing.
		_app.getApplicationGraph().inject(helper);
		// The returned helper is fully injected, so callers can use it at once.
		return helper;
	}

	/**
	 * Provides a DownloadManager instance.
	 * 
	 * @return a StackDownloadManager object
	 */
	@Provides
	@Singleton
	DownloadManager provideDownloadManager() {
		// StackDownloadManager is the one DownloadManager implementation bound here; @Singleton
		// makes every injected DownloadManager the same object.
		return new StackDownloadManager(_app);
	}

	/**
	 * Provides an AnimatorSetFactory for creating AnimatorSets.
	 * 
	 * @return an AnimatorSetFactory object
	 */
	@Provides
	@Singleton
	AnimatorSetFactory provideAnimatorSetFactory() {
		// One factory shared by all requesters because of @Singleton.
		return new AnimatorSetFactory();
	}

	/**
	 * Provides a ConnectivityManager instance for use in identifying the network state of the device.
	 * 
	 * @return a ConnectivityManager object
	 */
	@Provides
	@Singleton
	ConnectivityManager provideConnectivityManager() {
		// Uses the static MainApplication.getAppContext() rather than _app, so this works even on
		// a module made by the no-argument constructor, as long as that static context is already
		// set.
		return (ConnectivityManager) MainApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/**
	 * Provides an AuthenticationProvider for determining and obtaining the correct authentication mechanism.
	 * 
	 * @return an AuthenticationProvider object
	 */
	@Provides
	@Singleton
	AuthenticationProvider provideAuthenticationProvider(SettingsService settingsService) {
		// When the settings report isAdobeContentViewer, the graph's DistributionService is used;
		// otherwise its EntitlementService is. Both come from the graph, so they keep their own
		// scoping. Because this method is @Singleton, changing the setting later does not swap the
		// cached provider.
		return settingsService.isAdobeContentViewer() ? _app.getApplicationGraph().get(DistributionService.class)
				: _app.getApplicationGraph().get(EntitlementService.class);
	}

	// Configures and returns the process-wide Universal Image Loader instance; @Singleton means
	// this body runs once per graph.
	@Provides
	@Singleton
	ImageLoader provideImageLoader() {

		// The static application context, used both for the configuration builder and for locating
		// the cache directory.
		Context context = MainApplication.getAppContext();

		// Images are cached on disk only; cacheInMemory(false) keeps the loader's own memory cache
		// unused by default.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(false).build();

		// Worker threads run at NORM_PRIORITY - 2, that is 5 - 2 = 3, below normal priority. The
		// disk cache in the app's individual cache directory has no size limit. LIFO processing
		// starts the most recently queued image first.
		ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2)
				.defaultDisplayImageOptions(options)
				.discCache(new UnlimitedDiscCache(StorageUtils.getIndividualCacheDirectory(context), new Md5FileNameGenerator() {
					/* (non-Javadoc)
					 * @see com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator#generate(java.lang.String)
					 */
					@Override
					public String generate(String imageUri) {
						// the cache file name ignores the query string
						int queryIndex = imageUri.indexOf("?");
						// Only the part before the first '?' is hashed, so 'covers/a.jpg?t=1' and
						// 'covers/a.jpg?t=2' share one cache file, and a URI with no '?' is hashed
						// whole. Two images that differ only in their query string therefore
						// overwrite each other on disk.
						return super.generate(queryIndex >= 0 ? imageUri.substring(0, queryIndex) : imageUri);
					}
				})).tasksProcessingOrder(QueueProcessingType.LIFO).build();

		// Initializes the global ImageLoader singleton. Code anywhere in the process that calls
		// ImageLoader.getInstance() sees this configuration.
		ImageLoader.getInstance().init(imageLoaderConfiguration);

		// Returns that same global instance, so injected and directly fetched loaders are one
		// object.
		return ImageLoader.getInstance();
	}

	@Provides
	@Singleton
	ScheduledExecutorService provideScheduledExecutor() {
		// Six core threads, created by ThreadUtils.getNamedThreadFactory with the label
		// 'ScheduledExecutor'. By default, core threads stay alive once started even while idle,
		// and @Singleton keeps this to one pool per graph.
		return Executors.newScheduledThreadPool(6, ThreadUtils.getNamedThreadFactory("ScheduledExecutor"));
	}
}
