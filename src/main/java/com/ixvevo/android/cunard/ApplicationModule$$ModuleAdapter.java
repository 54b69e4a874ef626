/*
 * Registers the provider methods of ApplicationModule with a Dagger 1 object graph. It gives
 * Dagger the module's member-injection keys, static-injection classes and flags, creates a module
 * instance when Dagger asks for one, and fills a key-to-binding map with one nested binding per
 * provider method. Each binding keeps the module instance, and get() calls the matching module
 * method. The two bindings whose provider methods take parameters first receive their dependency
 * bindings from the Linker in attach, report them in getDependencies, and then resolve them in
 * get. Keys are plain fully qualified type names, so a request finds a binding only when it uses
 * the identical string.
 */
package com.ixvevo.android.cunard;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.adobe.reader.ARApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvevo.android.cunard.auth.AuthenticationProvider;
import com.ixvevo.android.cunard.configuration.SettingsService;
import com.ixvevo.android.cunard.content.overlays.AnimatorSetFactory;
import com.ixvevo.android.cunard.folioview.controller.FolioViewUtils;
import com.ixvevo.android.cunard.image.BitmapFactory;
import com.ixvevo.android.cunard.library.operation.BaseFolioDownload;
import com.ixvevo.android.cunard.library.operation.BaseSectionDownload;
import com.ixvevo.android.cunard.library.operation.DownloadManager;
import com.ixvevo.android.cunard.library.operation.FolioArchive;
import com.ixvevo.android.cunard.model.Article;
import com.ixvevo.android.cunard.model.Folio;
import com.ixvevo.android.cunard.model.OtherFolioPart;
import com.ixvevo.android.cunard.model.Section;
import com.ixvevo.android.cunard.model.Subscription;
import com.ixvevo.android.cunard.pdf.MuPdfLibrary;
import com.ixvevo.android.cunard.persistence.ApplicationOpenHelper;
import com.ixvevo.android.cunard.signal.collection.SignalingArrayList;
import com.ixvevo.android.cunard.signal.collection.SignalingHashMap;

import dagger.ObjectGraph;
import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * The type argument ties the inherited module field to ApplicationModule. This lets each nested
 * binding call the module's package-private provider methods directly from the same package.
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  /**
   * Member-injection keys. The 'members/' prefix marks a request to fill the injectable fields of
   * an existing instance rather than to construct one. Nested classes use '$' as in their binary
   * names, e.g. OverlayActionTasks$OpenLinkActionTask. Dagger rejects a call to inject on the
   * graph for a type that no module registers this way.
   */
  private static final String[] INJECTS = { "members/com.ixvevo.android.cunard.utils.ActivityLifecycleService",
      "members/com.ixvevo.android.cunard.utils.AlertUtils",
      "members/com.ixvevo.android.cunard.analytics.AnalyticsAppStartCloseMonitor",
      "members/com.ixvevo.android.cunard.jsapi.AnalyticsApi",
      "members/com.ixvevo.android.cunard.analytics.AnalyticsFolioController",
      "members/com.ixvevo.android.cunard.analytics.AnalyticsOverlayTrackingMonitor",
      "members/com.ixvevo.android.cunard.persistence.ApplicationOpenHelper",
      "members/com.ixvevo.android.cunard.model.Article",
      "members/com.ixvevo.android.cunard.folioview.controller.ArticleContentViewController",
      "members/com.ixvevo.android.cunard.folioview.view.ArticleInfoView",
      "members/com.ixvevo.android.cunard.library.operation.ArticleParse",
      "members/com.ixvevo.android.cunard.folioview.controller.ArticleViewController",
      "members/com.ixvevo.android.cunard.content.AssetView",
      "members/com.ixvevo.android.cunard.auth.AuthenticationFragment",
      "members/com.ixvevo.android.cunard.auth.AuthenticationHandler",
      "members/com.ixvevo.android.cunard.auth.AuthenticationHandlerFactory",
      "members/com.ixvevo.android.cunard.auth.AuthProgressDialogFactory",
      "members/com.ixvevo.android.cunard.content.overlays.BackgroundAudioService",
      "members/com.ixvevo.android.cunard.utils.concurrent.BackgroundExecutor",
      "members/com.ixvevo.android.cunard.image.BitmapFactory",
      "members/com.ixvevo.android.cunard.image.BitmapPool",
      "members/com.ixvevo.android.cunard.utils.BitmapUtils",
      "members/com.ixvevo.android.cunard.content.overlays.ButtonOverlayView",
      "members/com.ixvevo.android.cunard.configuration.SettingsService",
      "members/com.ixvevo.android.cunard.content.ContentFactory",
      "members/com.ixvevo.android.cunard.content.delegates.ContentLifecycleDelegateFactory",
      "members/com.ixvevo.android.cunard.folioview.model.ContentViewModel",
      "members/com.ixvevo.android.cunard.library.CoverGridView",
      "members/com.ixvevo.android.cunard.library.CoverView",
      "members/com.ixvevo.android.cunard.content.overlays.CrossfadeOverlayView",
      "members/com.ixvevo.android.cunard.content.CrossfadeView",
      "members/com.ixvevo.android.cunard.content.overlays.CustomVideoControls",
      "members/com.ixvevo.android.cunard.content.overlays.CustomVideoView",
      "members/com.ixvevo.android.cunard.jsapi.DeviceApi",
      "members/com.ixvevo.android.cunard.jsapi.ConfigurationApi",
      "members/com.ixvevo.android.cunard.utils.DeviceUtils",
      "members/com.ixvevo.android.cunard.jsapi.DialogApi",
      "members/com.ixvevo.android.cunard.entitlement.DirectEntitlementParser",
      "members/com.ixvevo.android.cunard.entitlement.DirectEntitlementService",
      "members/com.ixvevo.android.cunard.distribution.DistributionService",
      "members/com.ixvevo.android.cunard.webview.DpsAbstractWebView",
      "members/com.ixvevo.android.cunard.webview.DpsWebViewClient",
      "members/com.ixvevo.android.cunard.webview.DpsWebViewGestureListener",
      "members/com.ixvevo.android.cunard.webview.DpsWebViewJavascriptInterface",
      "members/com.ixvevo.android.cunard.library.EntitlementBannerView",
      "members/com.ixvevo.android.cunard.entitlement.EntitlementService",
      "members/com.ixvevo.android.cunard.entitlement.EntitlementXmlParser",
      "members/com.ixvevo.android.cunard.utils.ExternalIntentHandler",
      "members/com.ixvevo.android.cunard.utils.FileUtils",
      "members/com.ixvevo.android.cunard.model.Folio",
      "members/com.ixvevo.android.cunard.folioview.FolioActivity",
      "members/com.ixvevo.android.cunard.library.operation.FolioArchive",
      "members/com.ixvevo.android.cunard.utils.FolioDescriptorUtils",
      "members/com.ixvevo.android.cunard.model.FolioFactory",
      "members/com.ixvevo.android.cunard.jsapi.FolioDataApi",
      "members/com.ixvevo.android.cunard.library.operation.FolioDownload",
      "members/com.ixvevo.android.cunard.library.FolioOpenController",
      "members/com.ixvevo.android.cunard.library.operation.FolioParse",
      "members/com.ixvevo.android.cunard.library.preview.FolioPreviewProvider",
      "members/com.ixvevo.android.cunard.library.preview.FolioPreviewProviderDependencyFactory",
      "members/com.ixvevo.android.cunard.library.operation.FolioPurchase",
      "members/com.ixvevo.android.cunard.library.operation.FolioUpdate",
      "members/com.ixvevo.android.cunard.folioview.controller.FolioViewController",
      "members/com.ixvevo.android.cunard.folioview.model.FolioViewModel",
      "members/com.ixvevo.android.cunard.folioview.controller.FolioViewUtils",
      "members/com.ixvevo.android.cunard.foliomodel.parser.FolioXmlReader",
      "members/com.ixvevo.android.cunard.library.operation.GetFolioInfo",
      "members/com.ixvevo.android.cunard.content.overlays.FullscreenCustomVideoControls",
      "members/com.ixvevo.android.cunard.content.overlays.FullscreenVideoActivity",
      "members/com.ixvevo.android.cunard.HtmlLibraryFragment",
      "members/com.ixvevo.android.cunard.library.HtmlLibraryView",
      "members/com.ixvevo.android.cunard.content.HtmlAssetView",
      "members/com.ixvevo.android.cunard.net.HttpUrlConnectionFactory",
      "members/com.ixvevo.android.cunard.utils.HttpUtils",
      "members/com.ixvevo.android.cunard.content.overlays.ImageOverlayView",
      "members/com.ixvevo.android.cunard.content.overlays.ImagePanOverlayView",
      "members/com.ixvevo.android.cunard.content.overlays.ImageSequenceOverlayView",
      "members/com.ixvevo.android.cunard.webview.JavascriptEventToViewerGesture",
      "members/com.ixvevo.android.cunard.jsapi.JsApiMediator",
      "members/com.ixvevo.android.cunard.utils.JsonUtils",
      "members/com.ixvevo.android.cunard.LibraryActivity",
      "members/com.ixvevo.android.cunard.jsapi.LibraryApi",
      "members/com.ixvevo.android.cunard.jsapi.LibraryApiMediator",
      "members/com.ixvevo.android.cunard.library.model.LibraryModel",
      "members/com.ixvevo.android.cunard.library.operation.LibraryUpdate",
      "members/com.ixvevo.android.cunard.library.model.LibraryViewModel",
      "members/com.ixvevo.android.cunard.library.operation.LoadPreview",
      "members/com.ixvevo.android.cunard.logging.LoggingService",
      "members/com.ixvevo.android.cunard.content.MediaPlaybackManager",
      "members/com.ixvevo.android.cunard.utils.MediaUtils",
      "members/com.ixvevo.android.cunard.content.MemoryManager",
      "members/com.ixvevo.android.cunard.persistence.ModelObjectCache",
      "members/com.ixvevo.android.cunard.content.overlays.MultiStateOverlayView",
      "members/com.ixvevo.android.cunard.NativeLibraryFragment",
      "members/com.ixvevo.android.cunard.folioview.controller.NavigationController",
      "members/com.ixvevo.android.cunard.utils.NetworkUtils",
      "members/com.ixvevo.android.cunard.utils.NotificationHelper",
      "members/com.ixvevo.android.cunard.analytics.OmnitureTracker",
      "members/com.ixvevo.android.cunard.library.operation.OperationFactory",
      "members/com.ixvevo.android.cunard.library.operation.OperationManager",
      "members/com.ixvevo.android.cunard.model.OtherFolioPart",
      "members/com.ixvevo.android.cunard.content.overlays.binding.OverlayActionTasks$OpenLinkActionTask",
      "members/com.ixvevo.android.cunard.content.overlays.binding.OverlayActionTasks$ParallelActionTask",
      "members/com.ixvevo.android.cunard.content.overlays.binding.OverlayBindingActionService",
      "members/com.ixvevo.android.cunard.analytics.overlays.OverlayStartTracker",
      "members/com.ixvevo.android.cunard.analytics.overlays.OverlayTracker",
      "members/com.ixvevo.android.cunard.library.operation.PartDownload",
      "members/com.ixvevo.android.cunard.pdf.PdfManager",
      "members/com.ixvevo.android.cunard.persistence.PersistenceManager",
      "members/com.ixvevo.android.cunard.library.operation.PersistenceUtils",
      "members/com.ixvevo.android.cunard.library.PreviewCachingStrategyFactory",
      "members/com.ixvevo.android.cunard.utils.PreferencesService",
      "members/com.ixvevo.android.cunard.purchasing.PurchasingServiceFactory",
      "members/com.ixvevo.android.cunard.jsapi.ReadingApi",
      "members/com.ixvevo.android.cunard.jsapi.ReadingApiMediator",
      "members/com.ixvevo.android.cunard.library.operation.RegisterReceipt",
      "members/com.ixvevo.android.cunard.content.RendererFactory",
      "members/com.ixvevo.android.cunard.utils.RenditionUtils",
      "members/com.ixvevo.android.cunard.content.overlays.ScrollableFrameOverlayView",
      "members/com.ixvevo.android.cunard.utils.factories.ScrollerFactory",
      "members/com.ixvevo.android.cunard.folioview.view.ScrollView2D",
      "members/com.ixvevo.android.cunard.placeholder.SdcardBrowserActivity",
      "members/com.adobe.dps.sdk.ViewerSdkService$SdkBinder",
      "members/com.ixvevo.android.cunard.model.Section",
      "members/com.ixvevo.android.cunard.library.operation.SectionDownload",
      "members/com.ixvevo.android.cunard.library.operation.SectionUpdate",
      "members/com.ixvevo.android.cunard.library.settings.SettingsActivity",
      "members/com.ixvevo.android.cunard.jsapi.SettingsApi",
      "members/com.ixvevo.android.cunard.library.settings.SettingsFragment",
      "members/com.ixvevo.android.cunard.utils.SharedPreferencesFactory",
      "members/com.ixvevo.android.cunard.signal.SignalFactory",
      "members/com.ixvevo.android.cunard.library.operation.SignIn",
      "members/com.ixvevo.android.cunard.library.operation.SignOut",
      "members/com.ixvevo.android.cunard.utils.StorageLocation",
      "members/com.ixvevo.android.cunard.utils.StorageLocationFactory",
      "members/com.ixvevo.android.cunard.library.settings.StorageSelectorFragment",
      "members/com.nostra13.universalimageloader.utils.StorageUtils",
      "members/com.ixvevo.android.cunard.webview.InAppBrowserFragment",
      "members/com.ixvevo.android.cunard.content.overlays.SlideshowAnimator",
      "members/com.ixvevo.android.cunard.library.operation.StackDownloadManager",
      "members/com.ixvevo.android.cunard.utils.factories.StreamFactory",
      "members/com.ixvevo.android.cunard.model.Subscription",
      "members/com.ixvevo.android.cunard.library.operation.Subscribe",
      "members/com.ixvevo.android.cunard.jsapi.TransactionApi",
      "members/com.ixvevo.android.cunard.utils.concurrent.ThreadUtils",
      "members/com.ixvevo.android.cunard.folioview.toc.TocListAdapter",
      "members/com.ixvevo.android.cunard.folioview.toc.TocListView",
      "members/com.ixvevo.android.cunard.folioview.toc.TocListItemView",
      "members/com.ixvevo.android.cunard.analytics.TrackerService",
      "members/com.ixvevo.android.cunard.analytics.TrackerServiceUtils",
      "members/android.support.v4.util.TimeUtils",
      "members/com.ixvevo.android.cunard.persistence.UpgradeHelper",
      "members/com.ixvevo.android.cunard.analytics.overlays.VideoOverlayTracker",
      "members/com.ixvevo.android.cunard.content.overlays.VideoOverlayView",
      "members/com.ixvevo.android.cunard.folioview.model.VideoOverlayViewModel",
      "members/com.ixvevo.android.cunard.folioview.controller.ViewControllerFactory",
      "members/com.adobe.dps.sdk.ViewerSdkService",
      "members/com.ixvevo.android.cunard.utils.factories.ViewFactory",
      "members/com.ixvevo.android.cunard.library.operation.ViewFolio",
      "members/com.ixvevo.android.cunard.content.overlays.web.WebOverlayView",
      "members/com.ixvevo.android.cunard.WebViewActivity",
      "members/com.ixvevo.android.cunard.web.WebViewUtils" };
  private static final Class<?>[] STATIC_INJECTIONS = { BitmapFactory.class, FolioViewUtils.class, BaseFolioDownload.class, BaseSectionDownload.class, FolioArchive.class, Article.class, Folio.class, MuPdfLibrary.class, OtherFolioPart.class, Section.class, SignalingHashMap.class, SignalingArrayList.class, Subscription.class, ARApp.class };
  /**
   * Empty, so this module pulls in no other modules. Any dependency that getBindings does not
   * register, such as SettingsService, must be resolved by the graph from another source.
   */
  private static final Class<?>[] INCLUDES = { };

  public ApplicationModule$$ModuleAdapter() {
    // Arguments in order: the injectable keys, the static-injection classes, overrides = false so
    // these bindings cannot replace others with the same key, the includes, complete = true so
    // graph validation expects every dependency to be resolvable, and library = true so bindings
    // unused by the listed injects are not reported.
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * Creates the module through the no-argument constructor, so the instance built here has a null
   * _app. Provider methods that dereference _app only work on an instance built with the
   * MainApplication constructor.
   */
  @Override protected ApplicationModule newModule() {
    return new ApplicationModule();
  }

  /**
   * Registers 12 bindings, one per provider method, each keyed by the fully qualified name of its
   * return type. Map.put replaces an earlier value on a duplicate key, so each type must appear
   * once. Application, MainApplication and Context get three separate keys even though all return
   * the same object, because Dagger matches key strings exactly and ignores subtypes.
   */
  @Override public void getBindings(Map<String, Binding<?>> map) {
    map.put("android.app.Application", new ProvideApplicationProvidesAdapter(module));
    map.put("com.ixvevo.android.cunard.MainApplication", new ProvideMainApplicationProvidesAdapter(module));
    // This is the key that ProvidesApplicationOpenHelperProvidesAdapter requests in attach, so
    // that dependency is met from this same map.
    map.put("android.content.Context", new ProvideContextProvidesAdapter(module));
    // Lets injected code ask for the object graph itself; the value comes from MainApplication,
    // not from Dagger.
    map.put("dagger.ObjectGraph", new ProvideGraphProvidesAdapter(module));
    map.put("android.content.res.Resources", new ProvideResourcesProvidesAdapter(module));
    map.put("com.ixvevo.android.cunard.persistence.ApplicationOpenHelper", new ProvidesApplicationOpenHelperProvidesAdapter(module));
    map.put("com.ixvevo.android.cunard.library.operation.DownloadManager", new ProvideDownloadManagerProvidesAdapter(module));
    map.put("com.ixvevo.android.cunard.content.overlays.AnimatorSetFactory", new ProvideAnimatorSetFactoryProvidesAdapter(module));
    map.put("android.net.ConnectivityManager", new ProvideConnectivityManagerProvidesAdapter(module));
    // This binding depends on SettingsService, which has no entry in this map, so the Linker must
    // find it elsewhere in the graph.
    map.put("com.ixvevo.android.cunard.auth.AuthenticationProvider", new ProvideAuthenticationProviderProvidesAdapter(module));
    map.put("com.nostra13.universalimageloader.core.ImageLoader", new ProvideImageLoaderProvidesAdapter(module));
    map.put("java.util.concurrent.ScheduledExecutorService", new ProvideScheduledExecutorProvidesAdapter(module));
  }

  /**
   * A {@link Binding binding} that implements {@link Provider#get()}
   * as a delegate to the annotated provider method on {@link ApplicationModule}.
   */
  public static final class ProvideScheduledExecutorProvidesAdapter extends Binding<ScheduledExecutorService>
      implements Provider<ScheduledExecutorService> {
    /**
     * The module instance whose provider method get() calls. For singleton bindings, the object
     * that method returns is the one every requester receives.
     */
    private final ApplicationModule module;

    public ProvideScheduledExecutorProvidesAdapter(ApplicationModule module) {
      // The null members key means this binding only provides values and never injects members.
      // The third argument, true, marks it as a singleton to match @Singleton, so the graph keeps
      // the first result. The last string only names the requesting method in Dagger's error
      // messages and is never invoked.
      super("java.util.concurrent.ScheduledExecutorService",
          null, true, "com.ixvevo.android.cunard.ApplicationModule.provideScheduledExecutor()");
      this.module = module;
      // Marks the binding as library, matching library = true on the module, so it is not flagged
      // when no listed type uses it.
      setLibrary(true);
    }

    @Override public ScheduledExecutorService get() {
      // Each call to the module method creates a new pool of six threads. Only the singleton flag
      // set above limits this to one pool per graph.
      return module.provideScheduledExecutor();
    }
  }

  /**
   * A {@link Binding binding} that implements {@link Provider#get()}
   * as a delegate to the annotated provider method on {@link ApplicationModule}.
   */
  public static final class ProvideImageLoaderProvidesAdapter extends Binding<ImageLoader>
      implements Provider<ImageLoader> {
    private final ApplicationModule module;

    public ProvideImageLoaderProvidesAdapter(ApplicationModule module) {
      // Singleton, like the executor binding, so the graph calls provideImageLoader once and
      // reuses its result.
      super("com.nostra13.universalimageloader.core.ImageLoader",
          null, true, "com.ixvevo.android.cunard.ApplicationModule.provideImageLoader()");
      this.module = module;
      setLibrary(true);
    }

    @Override public ImageLoader get() {
      // The module method also initializes the process-wide ImageLoader as a side effect, so how
      // often this runs matters; the singleton flag limits it to once per graph.
      return module.provideImageLoader();
    }
  }

  /**
   * A {@link Binding binding} that implements {@link Provider#get()}
   * as a delegate to the annotated provider method on {@link ApplicationModule}.
   */
  public static final class ProvideAuthenticationProviderProvidesAdapter extends Binding<AuthenticationProvider>
      implements Provider<AuthenticationProvider> {
    private final ApplicationModule module;
    /**
     * Null until attach runs; get() dereferences it, so the Linker must link this binding before
     * anyone requests an AuthenticationProvider.
     */
    private Binding<SettingsService> settingsService;

    public ProvideAuthenticationProviderProvidesAdapter(ApplicationModule module) {
      super("com.ixvevo.android.cunard.auth.AuthenticationProvider",
          null, true, "com.ixvevo.android.cunard.ApplicationModule.provideAuthenticationProvider()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Asks the Linker for SettingsService and names ApplicationModule as the requester for error
      // reports. The cast is unchecked because the Linker's return type is not tied to the key
      // string.
      settingsService = (Binding<SettingsService>) linker.requestBinding("com.ixvevo.android.cunard.configuration.SettingsService", ApplicationModule.class);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Adds SettingsService to the provision dependencies, the first set, so graph validation
      // sees it. Nothing is member-injected, so the second set is left unchanged.
      getBindings.add(settingsService);
    }

    @Override public AuthenticationProvider get() {
      // Resolves SettingsService and passes it to the module, which picks one of two services
      // already held by the graph. Because the binding is a singleton, that choice is made only
      // once per graph.
      return module.provideAuthenticationProvider(settingsService.get());
    }
  }

  /**
   * A {@link Binding binding} that implements {@link Provider#get()}
   * as a delegate to the annotated provider method on {@link ApplicationModule}.
   */
  public static final class ProvideConnectivityManagerProvidesAdapter extends Binding<ConnectivityManager>
      implements Provider<ConnectivityManager> {
    private final ApplicationModule module;

    public ProvideConnectivityManagerProvidesAdapter(ApplicationModule module) {
      // Singleton, so the system service is looked up once and the same manager is shared.
      super("android.net.ConnectivityManager",
          null, true, "com.ixvevo.android.cunard.ApplicationModule.provideConnectivityManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override public ConnectivityManager get() {
      // The module method reads the static application context, not the module's _app field.
      return module.provideConnectivityManager();
    }
  }

  /**
   * A {@link Binding binding} that implements {@link Provider#get()}
   * as a delegate to the annotated provider method on {@link ApplicationModule}.
   */
  public static final class ProvideAnimatorSetFactoryProvidesAdapter extends Binding<AnimatorSetFactory>
      implements Provider<AnimatorSetFactory> {
    private final ApplicationModule module;

    public ProvideAnimatorSetFactoryProvidesAdapter(ApplicationModule module) {
      super("com.ixvevo.android.cunard.content.overlays.AnimatorSetFactory",
          null, true, "com.ixvevo.android.cunard.ApplicationModule.provideAnimatorSetFactory()");
      this.module = module;
      setLibrary(true);
    }

    @Override public AnimatorSetFactory get() {
      // Returns a new AnimatorSetFactory, which the singleton flag turns into one shared object.
      return module.provideAnimatorSetFactory();
    }
  }

  /**
   * A {@link Binding binding} that implements {@link Provider#get()}
   * as a delegate to the annotated provider method on {@link ApplicationModule}.
   */
  public static final class ProvideDownloadManagerProvidesAdapter extends Binding<DownloadManager>
      implements Provider<DownloadManager> {
    private final ApplicationModule module;

    public ProvideDownloadManagerProvidesAdapter(ApplicationModule module) {
      super("com.ixvevo.android.cunard.library.operation.DownloadManager",
          null, true, "com.ixvevo.android.cunard.ApplicationModule.provideDownloadManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override public DownloadManager get() {
      // The module wraps its _app in a StackDownloadManager, so this needs a module built with the
      // MainApplication constructor.
      return module.provideDownloadManager();
    }
  }

  /**
   * A {@link Binding binding} that implements {@link Provider#get()}
   * as a delegate to the annotated provider method on {@link ApplicationModule}.
   */
  public static final class ProvidesApplicationOpenHelperProvidesAdapter extends Binding<ApplicationOpenHelper>
      implements Provider<ApplicationOpenHelper> {
    private final ApplicationModule module;
    /**
     * The Context binding, filled in attach and resolved from this adapter's own
     * 'android.content.Context' entry.
     */
    private Binding<Context> context;

    public ProvidesApplicationOpenHelperProvidesAdapter(ApplicationModule module) {
      super("com.ixvevo.android.cunard.persistence.ApplicationOpenHelper",
          null, true, "com.ixvevo.android.cunard.ApplicationModule.providesApplicationOpenHelper()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Must run before get(), which dereferences the context field.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", ApplicationModule.class);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Context is reported as a provision dependency, so graph validation checks that it can be
      // resolved.
      getBindings.add(context);
    }

    @Override public ApplicationOpenHelper get() {
      // The module obtains the helper from ORMLite and then member-injects it through the
      // application graph. This call therefore needs both a Context and a graph that
      // MainApplication can already return.
      return module.providesApplicationOpenHelper(context.get());
    }
  }

  /**
   * A {@link Binding binding} that implements {@link Provider#get()}
   * as a delegate to the annotated provider method on {@link ApplicationModule}.
   */
  public static final class ProvideResourcesProvidesAdapter extends Binding<Resources>
      implements Provider<Resources> {
    private final ApplicationModule module;

    public ProvideResourcesProvidesAdapter(ApplicationModule module) {
      // The third argument, false, leaves Resources unscoped, so each request calls
      // provideResources again and gets whatever _app.getResources() returns at that moment.
      super("android.content.res.Resources",
          null, false, "com.ixvevo.android.cunard.ApplicationModule.provideResources()");
      this.module = module;
      setLibrary(true);
    }

    @Override public Resources get() {
      // Dereferences _app, so it fails on a module created by newModule.
      return module.provideResources();
    }
  }

  /**
   * A {@link Binding binding} that implements {@link Provider#get()}
   * as a delegate to the annotated provider method on {@link ApplicationModule}.
   */
  public static final class ProvideGraphProvidesAdapter extends Binding<ObjectGraph>
      implements Provider<ObjectGraph> {
    private final ApplicationModule module;

    public ProvideGraphProvidesAdapter(ApplicationModule module) {
      // Not a singleton: each request asks MainApplication for its current application graph.
      super("dagger.ObjectGraph",
          null, false, "com.ixvevo.android.cunard.ApplicationModule.provideGraph()");
      this.module = module;
      setLibrary(true);
    }

    @Override public ObjectGraph get() {
      return module.provideGraph();
    }
  }

  /**
   * A {@link Binding binding} that implements {@link Provider#get()}
   * as a delegate to the annotated provider method on {@link ApplicationModule}.
   */
  public static final class ProvideContextProvidesAdapter extends Binding<Context>
      implements Provider<Context> {
    private final ApplicationModule module;

    public ProvideContextProvidesAdapter(ApplicationModule module) {
      // Not a singleton, but the module returns the same _app each time, so all callers still
      // share one Context.
      super("android.content.Context",
          null, false, "com.ixvevo.android.cunard.ApplicationModule.provideContext()");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }

  /**
   * A {@link Binding binding} that implements {@link Provider#get()}
   * as a delegate to the annotated provider method on {@link ApplicationModule}.
   */
  public static final class ProvideMainApplicationProvidesAdapter extends Binding<MainApplication>
      implements Provider<MainApplication> {
    private final ApplicationModule module;

    public ProvideMainApplicationProvidesAdapter(ApplicationModule module) {
      // Unscoped, like the Application and Context bindings that return the same object.
      super("com.ixvevo.android.cunard.MainApplication",
          null, false, "com.ixvevo.android.cunard.ApplicationModule.provideMainApplication()");
      this.module = module;
      setLibrary(true);
    }

    @Override public MainApplication get() {
      // Exposes the application under its concrete type for callers that need MainApplication's
      // own methods.
      return module.provideMainApplication();
    }
  }

  /**
   * A {@link Binding binding} that implements {@link Provider#get()}
   * as a delegate to the annotated provider method on {@link ApplicationModule}.
   */
  public static final class ProvideApplicationProvidesAdapter extends Binding<Application>
      implements Provider<Application> {
    private final ApplicationModule module;

    public ProvideApplicationProvidesAdapter(ApplicationModule module) {
      super("android.app.Application",
          null, false, "com.ixvevo.android.cunard.ApplicationModule.provideApplication()");
      this.module = module;
      setLibrary(true);
    }

    @Override public Application get() {
      // Returns _app typed as Application; the result is null when the module came from newModule.
      return module.provideApplication();
    }
  }
}
