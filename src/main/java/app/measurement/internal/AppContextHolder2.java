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

    // The session, activity and client-front side: the preferences, the client front, the service
    // client, the trackers and the app's ids, each made on first use.
    private PreferenceStore preferenceStore;
    private DeferredLinkHost deferredLinkHost;
    private AppMeasurementClient measurementClient;
    private MeasurementConfig measurementConfig;
    private MeasurementActivityTracker sessionTracker;
    private AdExposureTracker adTracker;
    private SessionProvider sessionProvider;
    private AppIdentity appIdentity;
    private DebugSettings debugSettings;
    private EventDispatcher eventDispatcher;
    private boolean initialized;

    /** The measurement preferences, in this app's own preferences file. */
    public final synchronized PreferenceStore getPreferenceStore() {
        if (preferenceStore == null) {
            preferenceStore = new PreferenceStore(context.getSharedPreferences(
                    context.getPackageName() + ".measurement", Context.MODE_PRIVATE));
        }
        return preferenceStore;
    }

    public final PreferenceStore getPreferences() {
        return getPreferenceStore();
    }

    public final PreferenceStore getStateStore() {
        return getPreferenceStore();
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

    /** The client of the measurement service. */
    public final synchronized AppMeasurementClient getClient() {
        if (measurementClient == null) {
            measurementClient = new AppMeasurementClient(this);
        }
        return measurementClient;
    }

    /** The service client, under the name the dynamite service's tasks call. */
    public final AppMeasurementClient Oooo0o0() {
        return getClient();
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

    private EventLogger eventLogger;

    /** The log callback over this holder's logger. */
    @Override
    public final synchronized EventLogger getEventLogger() {
        if (eventLogger == null) {
            eventLogger = new EventLogger(new ConfigManager(this));
        }
        return eventLogger;
    }
}
