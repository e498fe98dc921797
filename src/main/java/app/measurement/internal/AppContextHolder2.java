package app.measurement.internal;

import android.content.Context;

import app.compat.TaskScheduler;
import app.compat.TaskSchedulers;

/**
 * The measurement component: holds the context and hands out the logger and the work counter,
 * and counts the components created and initialized under it.
 */
public final class AppContextHolder2 implements ComponentProvider {
    public final Context context;
    private final AppConfig logger;
    private final SettingsStore settings = new SettingsStore();
    private final PersistedConfig persistedConfig = new PersistedConfig();
    private final EventStorage eventStorage = new EventStorage(this);
    private final TaskScheduler clock = TaskSchedulers.createTaskScheduler();
    private int componentsCreated;
    private int componentsInitialized;
    private boolean logEnabled = true;
    private final boolean enabled = true;

    public AppContextHolder2(Context context) {
        this.context = context;
        this.logger = new AppConfig(this);
    }

    public final Context getContext() {
        return context;
    }

    public final AppConfig getLogger() {
        return logger;
    }

    public final AppConfig getLog() {
        return logger;
    }

    public final AppConfig getConfig() {
        return logger;
    }

    public final PersistedConfig getPersistedConfig() {
        return persistedConfig;
    }

    public final EventStorage getEventStorage() {
        return eventStorage;
    }

    public final TaskScheduler getClock() {
        return clock;
    }

    public final TaskScheduler getScheduler() {
        return clock;
    }

    /** Throws unless called on the main thread. */
    public final void checkMainThread() {
        if (!ThreadChecker.isMainThread()) {
            throw new IllegalStateException("Call expected from main thread");
        }
    }

    /** Throws when called on the main thread. */
    public final void checkNotMainThread() {
        if (ThreadChecker.isMainThread()) {
            throw new IllegalStateException("Call not expected from main thread");
        }
    }

    /** The worker, to check that a call runs on it. */
    public final SettingsStore getThreadGuard() {
        return settings;
    }

    /** This component, which hands out the services. */
    public final AppContextHolder2 getServices() {
        return this;
    }

    public final SettingsStore getSettings() {
        return settings;
    }

    /** Whether measurement is enabled for this app: nothing in the build turns it off. */
    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isLogEnabled() {
        return logEnabled;
    }

    public final synchronized void onComponentCreated() {
        componentsCreated++;
    }

    public final synchronized void onComponentInitialized() {
        componentsInitialized++;
    }

    /** Throws unless every component created under this holder is initialized. */
    public final void checkState() {
        checkInitialized();
    }

    /** Throws while a component created under this holder is not yet initialized. */
    public final synchronized void checkInitialized() {
        if (componentsInitialized != componentsCreated) {
            throw new IllegalStateException("Not all components initialized");
        }
    }

    private EventLogger eventLogger;
    private LocalEventBuffer localStore;
    private PreferenceStore preferences;
    private AppInfoProvider appInfoProvider;

    /** The log callback of this component's config store. */
    @Override
    public final synchronized EventLogger getEventLogger() {
        if (eventLogger == null) {
            eventLogger = new EventLogger(new ConfigManager(this));
        }
        return eventLogger;
    }

    /** The client's buffer of data waiting for the service. */
    public final synchronized LocalEventBuffer getLocalStore() {
        if (localStore == null) {
            localStore = new LocalEventBuffer(this);
        }
        return localStore;
    }

    /** The environment the components run in: this component. */
    public final AppContextHolder2 getEnvironment() {
        return this;
    }

    /** The measurement preferences of the app. */
    public final synchronized PreferenceStore getPreferences() {
        if (preferences == null) {
            preferences = new PreferenceStore(context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE));
        }
        return preferences;
    }

    /** The app's own facts; the client checks the service's availability before using it. */
    public final synchronized AppInfoProvider getAppInfoProvider() {
        if (appInfoProvider == null) {
            appInfoProvider = new AppInfoProvider(this, 0);
        }
        return appInfoProvider;
    }

    public final EventStorage getUtils() {
        return eventStorage;
    }

    private static volatile AppContextHolder2 instance;
    private NameFormatter formatter;
    private DeviceInfo deviceInfo;
    private MeasurementConfig measurementConfig;
    private NativeAd nativeAd;
    private AccountState accountInfo;
    private EventUploader client;

    /** The one component of the process, made on first call from the application context. */
    public static AppContextHolder2 getInstance(Context context, Object params, Object extra) {
        if (instance == null) {
            synchronized (AppContextHolder2.class) {
                if (instance == null) {
                    instance = new AppContextHolder2(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static AppContextHolder2 create(Context context, Object params, Object extra) {
        return getInstance(context, params, extra);
    }

    public final synchronized NameFormatter getFormatter() {
        if (formatter == null) {
            formatter = new NameFormatter(this);
        }
        return formatter;
    }

    public final NameFormatter formatter() {
        return getFormatter();
    }

    public final NameFormatter getNameFormatter() {
        return getFormatter();
    }

    public final NameFormatter getEventNameFormatter() {
        return getFormatter();
    }

    public final synchronized DeviceInfo getDeviceInfo() {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(this);
        }
        return deviceInfo;
    }

    /** The state of the device the app runs on, refreshed before an app launch is handled. */
    public final DeviceInfo getAppState() {
        return getDeviceInfo();
    }

    public final synchronized MeasurementConfig getMeasurementConfig() {
        if (measurementConfig == null) {
            measurementConfig = new MeasurementConfig(this);
        }
        return measurementConfig;
    }

    public final MeasurementConfig getConfigHelper() {
        return getMeasurementConfig();
    }

    public final synchronized NativeAd getNativeAd() {
        if (nativeAd == null) {
            nativeAd = new NativeAd(this);
        }
        return nativeAd;
    }

    public final synchronized AccountState getAccountInfo() {
        if (accountInfo == null) {
            accountInfo = new AccountState(this);
        }
        return accountInfo;
    }

    /** The client side of the measurement service, which decides whether the service is used. */
    public final synchronized EventUploader getServiceUsage() {
        if (client == null) {
            client = new EventUploader(this);
            client.initialize();
        }
        return client;
    }

    public final SettingsStore getWorker() {
        return settings;
    }

    /** Told when the upload controller closes a bundle; no count is kept, nothing reads one. */
    public final void incrementCloseCount() {
    }

    /** The version of the measurement storage this build writes. */
    public final AppContextHolder2 getAppVersionInfo() {
        return this;
    }

    public final int getVersion() {
        return AppMetadataStore.DATABASE_VERSION;
    }

    /** The record of config fetches: this component, told of each. */
    public final AppContextHolder2 getBuildInfo() {
        return this;
    }

    /** Told of a config fetch; no count is kept, nothing reads one. */
    public final void recordFetch() {
    }

    /** Whether device identifiers are held back: so when ad-id collection is off. */
    public final boolean isDeviceLimited() {
        return !getMeasurementConfig().isAdIdCollectionEnabled();
    }

    /** Uploads need an upload address; its flag is empty in this build, so nothing is uploaded. */
    public final boolean isUploadAllowed() {
        Object url = FlagDefinitions.UPLOAD_URL.get(null);
        return url instanceof String && !((String) url).isEmpty();
    }

    /** Where the components draw random numbers from. */
    public final EventStorage getRandomSource() {
        return eventStorage;
    }

    // The session, activity and client-front side: the preferences, the client front, the service
    // client, the trackers and the app's ids, each made on first use.
    private DeferredLinkHost deferredLinkHost;
    private MeasurementActivityTracker sessionTracker;
    private AdExposureTracker adTracker;
    private SessionProvider sessionProvider;
    private AppIdentity appIdentity;
    private DebugSettings debugSettings;
    private EventDispatcher eventDispatcher;

    public final PreferenceStore getPreferenceStore() {
        return getPreferences();
    }

    public final PreferenceStore getStateStore() {
        return getPreferences();
    }

    public final MeasurementConfig getAppSettings() {
        return getMeasurementConfig();
    }

    public final synchronized DeferredLinkHost getDeferredLinkHost() {
        if (deferredLinkHost == null) {
            deferredLinkHost = new DeferredLinkHost(this);
        }
        return deferredLinkHost;
    }

    /** The client of the measurement service (getServiceUsage's). */
    public final EventUploader getClient() {
        return getServiceUsage();
    }

    public final boolean isServiceConnected() {
        return getClient().isServiceConnected();
    }

    public final synchronized MeasurementActivityTracker getSessionTracker() {
        if (sessionTracker == null) {
            sessionTracker = new MeasurementActivityTracker(this);
            sessionTracker.initialize();
        }
        return sessionTracker;
    }

    public final synchronized AdExposureTracker getAdTracker() {
        if (adTracker == null) {
            adTracker = new AdExposureTracker(this);
        }
        return adTracker;
    }

    public final synchronized SessionProvider getSessionProvider() {
        if (sessionProvider == null) {
            sessionProvider = new SessionProvider();
        }
        return sessionProvider;
    }

    /** The app's ids: its package name and the Google app id of its resources. */
    public final synchronized AppIdentity getAppConfig() {
        if (appIdentity == null) {
            appIdentity = new AppIdentity(context);
        }
        return appIdentity;
    }

    public final synchronized DebugSettings getDebugSettings() {
        if (debugSettings == null) {
            debugSettings = new DebugSettings(this);
        }
        return debugSettings;
    }

    public final synchronized EventDispatcher getEventDispatcher() {
        if (eventDispatcher == null) {
            eventDispatcher = new EventDispatcher();
        }
        return eventDispatcher;
    }

    /** Collection is disabled whenever measurement is not enabled. */
    public final boolean isCollectionDisabled() {
        return !isEnabled();
    }

    /** Called as the persisted log starts; the holder keeps no state for it. */
    public final void initialize() {
    }

    /** Runs the deferred-deep-link fetch again on the worker a minute from now. */
    public final void scheduleRetry() {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
                () -> getSettings().post(new DeepLinkRetryTask(getDeferredLinkHost())), 60000L);
    }
}
