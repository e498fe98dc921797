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

    // The session, activity and client-front side: the preferences, the client front, the service
    // client, the trackers and the app's ids, each made on first use.
    private DeferredLinkHost deferredLinkHost;
    private EventUploader measurementClient;
    private MeasurementConfig measurementConfig;
    private MeasurementActivityTracker sessionTracker;
    private AdExposureTracker adTracker;
    private SessionProvider sessionProvider;
    private AppIdentity appIdentity;
    private DebugSettings debugSettings;
    private EventDispatcher eventDispatcher;
    private boolean initialized;

    public final PreferenceStore getPreferenceStore() {
        return getPreferences();
    }

    public final PreferenceStore getStateStore() {
        return getPreferences();
    }

    public final synchronized MeasurementConfig getMeasurementConfig() {
        if (measurementConfig == null) {
            measurementConfig = new MeasurementConfig(this);
        }
        return measurementConfig;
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

    /** The client of the measurement service, initialized when made. */
    public final synchronized EventUploader getClient() {
        if (measurementClient == null) {
            measurementClient = new EventUploader(this);
            measurementClient.initialize();
        }
        return measurementClient;
    }

    public final boolean isServiceConnected() {
        return getClient().isServiceConnected();
    }

    public final synchronized MeasurementActivityTracker getSessionTracker() {
        if (sessionTracker == null) {
            sessionTracker = new MeasurementActivityTracker(this);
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

    /** Marks the holder initialized; a second call changes nothing. */
    public final synchronized void initialize() {
        initialized = true;
    }

    /** Runs the deferred-deep-link fetch again on the worker a minute from now. */
    public final void scheduleRetry() {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
                () -> getSettings().execute(new DeepLinkRetryTask(getDeferredLinkHost())), 60000L);
    }
}
