/*
 * Singleton front end to a measurement service that is loaded through DynamiteModule and reached
 * through the volatile measurementService reference. The constructor picks the log tag and origin
 * and may switch data collection off. Otherwise it queues an InitializeTask and registers activity
 * lifecycle callbacks. Almost every public call wraps its arguments in a ServiceTask and queues it
 * on a single-thread executor, so tasks run one at a time in the order they were submitted.
 * Getters pass a FileWatcher to their task, block up to a fixed timeout, and substitute a fallback
 * when the result is null. Listener and interceptor calls first try the service directly on the
 * caller's thread and fall back to the executor.
 */
package app.flags;

import Annotations.GuardedBy;
import Annotations.NonNull;
import Annotations.EventCallbackAnnotation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.service.util.Preconditions;

import app.compat.TaskScheduler;
import app.compat.ClockFactory;

import app.measurement.MeasurementManager;

import app.measurement.internal.AnalyticsListener;
import app.measurement.internal.CallingAppProvider;
import app.measurement.internal.ListenerCallback;
import app.measurement.internal.StringResources;

public final class AnalyticsManager
{

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed manager
     * to other threads.
     */
    public static volatile AnalyticsManager sInstance;
    public final MeasurementManager eventRegistry;
    public final String logTag;
    /**
     * In this file it is read only for currentTimeMillis in the generateUniqueId fallback seed.
     */
    public final TaskScheduler clock;
    public final ExecutorService executor;
    public final String origin;
    /**
     * Incremented under synchronized(this) by each generateUniqueId fallback, so two fallbacks
     * seeded in the same instant still differ by their offset.
     */
    public int randomFallbackCounter;
    /**
     * Set to true in the constructor when a google_app_id resource exists without the Firebase
     * Analytics class; logError can also OR true into it. Nothing here resets it to false, and
     * task classes read it through isDataCollectionDisabled.
     */
    public boolean dataCollectionDisabled;
    @GuardedBy("listenerList")
    public final List listeners;
    /**
     * Null until a task stores it through setMeasurementService; each direct call checks for null
     * before using it and otherwise defers to the executor.
     */
    public volatile MeasurementService measurementService;

    public AnalyticsManager(Context applicationContext, String sourceTag, String googleAppId, String firebaseAppId, Bundle appConfig)
    {
        super();
        listeners = new ArrayList();
        // sourceTag becomes the tag only when local collection applies (both ids non-null and the
        // Firebase Analytics class absent); in every other case the tag is "FA".
        if(sourceTag != null && shouldCollectLocally(googleAppId, firebaseAppId))
            logTag = sourceTag;
        else
            logTag = "FA";
        clock = ClockFactory.getInstance();
        SentinelHolder.getSentinel();
        ScionThreadFactory ft = new ScionThreadFactory(this);
        // One core thread, one maximum thread and an unbounded queue make the executor strictly
        // serial and FIFO. allowCoreThreadTimeOut lets that thread exit after 60 s idle; the next
        // task starts a new one.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), ft);
        threadPool.allowCoreThreadTimeOut(true);
        // The unconfigurable wrapper stops callers from casting back to ThreadPoolExecutor and
        // changing the pool size, which would break the one-at-a-time ordering.
        executor = Executors.unconfigurableExecutorService(threadPool);
        boolean hasGmpAppId = false;
        eventRegistry = new MeasurementManager(this);
        try
        {
            // The resource lookup can throw IllegalStateException; the catch below treats that as
            // no google_app_id and continues normal setup.
            String tempGmpAppId = StringResources.getString(applicationContext, "google_app_id", CallingAppProvider.getResourcePackageName(applicationContext));
            if(tempGmpAppId != null && !isGoogleAnalyticsAvailable())
                hasGmpAppId = true;
        }
        catch(IllegalStateException e)
        {
            // google_app_id could not be resolved; continue with the normal setup
        }
        // With data collection off, origin is null and no InitializeTask or lifecycle callbacks
        // are set up. The executor still exists, so later calls keep queuing tasks.
        if(hasGmpAppId)
        {
            origin = null;
            dataCollectionDisabled = true;
            Log.w(logTag, "Disabling data collection. Found google_app_id in strings.xml but Google Analytics for Firebase is missing. Remove this value or add Google Analytics for Firebase to resume data collection.");
            return;
        }
        if(!shouldCollectLocally(googleAppId, firebaseAppId))
        {
            origin = "fa";
            // Warns only when exactly one id is null. For example, googleAppId "x" with
            // firebaseAppId null gives true ^ false, so the warning is logged. When both are null
            // the XOR is false and nothing is logged.
            if(googleAppId == null || firebaseAppId == null)
            {
                boolean hasNullParam = googleAppId == null;
                boolean onlyOneNull = false;
                boolean missingFirebaseAppId = firebaseAppId == null;
                if(hasNullParam ^ missingFirebaseAppId)
                    onlyOneNull = true;
                if(onlyOneNull)
                    Log.w(logTag, "Specified origin or custom app id is null. Both parameters will be ignored.");
            } else
            {
                Log.v(logTag, "Deferring to Google Analytics for Firebase for event data collection. https://goo.gl/J1sWQy");
            }
        } else
        {
            origin = googleAppId;
        }
        // Queued inside the constructor, so on the serial executor it runs before any task queued
        // after getInstance returns.
        runOnExecutor(new InitializeTask(this, googleAppId, firebaseAppId, applicationContext, appConfig));
        Application application = (Application)applicationContext.getApplicationContext();
        if(application == null)
        {
            Log.w(logTag, "Unable to register lifecycle notifications. Application null.");
            return;
        } else
        {
            application.registerActivityLifecycleCallbacks(new AppContext(this));
            return;
        }
    }

    /**
     * The first call's arguments build the instance; later calls return that instance and ignore
     * their own sourceTag, ids and appConfig.
     */
    public static AnalyticsManager getInstance(Context applicationContext, String sourceTag, String googleAppId, String firebaseAppId, Bundle appConfig)
    {
        Preconditions.checkNotNull(applicationContext);
        if(sInstance == null)
            synchronized(AnalyticsManager.class)
            {
                if(sInstance == null)
                    sInstance = new AnalyticsManager(applicationContext, sourceTag, googleAppId, firebaseAppId, appConfig);
            }
        return sInstance;
    }

    public final void setDataCollectionEnabled(boolean enabled)
    {
        runOnExecutor(new SetDataCollectionTask(this, enabled));
    }

    public final void logEvent(String eventOrigin, String eventName, Bundle extras, long timestampMillis)
    {
        logEventInternal(eventOrigin, eventName, extras, true, false, timestampMillis);
    }

    /**
     * Always queues LogHealthDataTask with the fixed level 5, message and arg1.
     */
    public final void logWithLevel(int severity, String message, Object arg1, Object arg2, Object arg3)
    {
        runOnExecutor(new LogHealthDataTask(this, false, 5, message, arg1, null, null));
    }

    public final void registerOnEventListener(ListenerCallback listener)
    {
        Preconditions.checkNotNull(listener);
        EventInterceptorAdapter pair;
        // The duplicate check and the insert share one lock, so two threads adding the same
        // listener produce one entry. The remote call happens after the lock is released.
        synchronized(listeners)
        {
            for(int i = 0; i < listeners.size(); i++)
                if(listener.equals(((Pair)listeners.get(i)).first))
                {
                    Log.w(logTag, "OnEventListener already registered.");
                    return;
                }
            pair = new EventInterceptorAdapter(listener);
            listeners.add(new Pair(listener, pair));
        }
        if(measurementService != null)
        {
            try
            {
                measurementService.registerOnMeasurementEventListener(pair);
                // Returning here on success keeps the executor retry below from registering the
                // adapter a second time.
                return;
            }
            catch(RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e)
            {
                Log.w(logTag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Reached when the service is not bound yet or the direct call threw; the task repeats the
        // registration on the executor thread.
        runOnExecutor(new RegisterEventListenerTask(this, pair));
    }

    public final void resetAnalyticsData()
    {
        runOnExecutor(new ResetAnalyticsDataTask(this));
    }

    public final void setDefaultEventParameters(Bundle defaultEventParameters)
    {
        runOnExecutor(new SetConsentTask(this, defaultEventParameters));
    }

    public final void setSessionParameters(Bundle sessionParameters)
    {
        runOnExecutor(new SetConditionalUserPropertyTask(this, sessionParameters));
    }

    public final void setConsent(Bundle consent)
    {
        runOnExecutor(new SetConsentThirdPartyTask(this, consent));
    }

    public final void setCurrentScreen(Activity activity, String screenName, String screenClass)
    {
        runOnExecutor(new SetCurrentScreenTask(this, activity, screenName, screenClass));
    }

    public final void setEventParameters(Bundle parameters)
    {
        runOnExecutor(new SetDefaultEventParamsTask(this, parameters));
    }

    public final void setEventInterceptor(AnalyticsListener interceptor)
    {
        // Unlike listener registration, interceptors are not tracked or deduplicated; each call
        // creates a new adapter.
        EventListenerAdapter pair = new EventListenerAdapter(interceptor);
        if(measurementService != null)
        {
            try
            {
                measurementService.setEventInterceptor(pair);
                return;
            }
            catch(RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e)
            {
                Log.w(logTag, "Failed to set event interceptor on calling thread. Trying again on the dynamite thread.");
            }
        }
        runOnExecutor(new SetEventInterceptorTask(this, pair));
    }

    public final void setMeasurementEnabled(Boolean enabled)
    {
        runOnExecutor(new SetMeasurementEnabledTask(this, enabled));
    }

    public final void setUserId(String id)
    {
        runOnExecutor(new SetUserIdTask(this, id));
    }

    public final void setSessionTimeout(long timeout)
    {
        runOnExecutor(new SetSessionTimeoutTask(this, timeout));
    }

    public final void setUserProperty(String destinationWorker, String object, Object source, boolean handle)
    {
        runOnExecutor(new SetUserPropertyTask(this, destinationWorker, object, source, handle));
    }

    public final void unregisterOnEventListener(ListenerCallback pair)
    {
        Preconditions.checkNotNull(pair);
        EventInterceptorAdapter adapter;
        // Finds the entry by equals on the stored listener and removes it under the lock; the
        // adapter taken from the pair is the object the service knows.
        synchronized(listeners)
        {
            Pair entry = null;
            for(int i = 0; i < listeners.size(); i++)
                if(pair.equals(((Pair)listeners.get(i)).first))
                {
                    entry = (Pair)listeners.get(i);
                    break;
                }
            if(entry == null)
            {
                Log.w(logTag, "OnEventListener had not been registered.");
                return;
            }
            listeners.remove(entry);
            adapter = (EventInterceptorAdapter)entry.second;
        }
        if(measurementService != null)
        {
            try
            {
                measurementService.unregisterOnMeasurementEventListener(adapter);
                return;
            }
            catch(RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e)
            {
                Log.w(logTag, "Failed to unregister event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        runOnExecutor(new UnregisterEventListenerTask(this, adapter));
    }

    public final boolean isGoogleAnalyticsAvailable()
    {
        boolean exists = false;
        try
        {
            // Passing false for initialize only tests whether the class can be loaded; its static
            // initializers are not run.
            Class.forName("com.google.firebase.analytics.FirebaseAnalytics", false, AnalyticsManager.class.getClassLoader());
            exists = true;
        }
        catch(ClassNotFoundException e) { }
        return exists;
    }

    public final int getMaxUserProperties(String appId)
    {
        FileWatcher result = new FileWatcher();
        runOnExecutor(new GetMaxUserPropertiesTask(this, appId, result));
        // Blocks up to 10 s; a null result, such as the null a skipped task delivers, gives the
        // default of 25.
        Integer integer = (Integer)FileWatcher.castBundleValue(result.awaitBundle(10000L), Integer.class);
        if(integer == null)
            return 25;
        else
            return integer.intValue();
    }

    public final String getOrigin()
    {
        return origin;
    }

    /**
     * tag may be null; logEventFromApp, logEventUnchecked and logEventUnfiltered pass null, while
     * logEvent boxes its timestamp.
     */
    public final void logEventInternal(String eventOrigin, String eventName, Bundle extras, boolean empty, boolean extraParams, Long tag)
    {
        runOnExecutor(new LogEventTask(this, tag, eventOrigin, eventName, extras, empty, extraParams));
    }

    public final void logError(Exception e, boolean logWarning, boolean runUpOnExecutor)
    {
        // OR-ing means a startup failure turns collection off and a later call with false cannot
        // turn it back on. For example, logError(e, false, true) leaves the flag unchanged, queues
        // a health log and writes one warning.
        dataCollectionDisabled |= logWarning;
        if(logWarning)
        {
            Log.w(logTag, "Data collection startup failed. No data will be collected.", e);
            return;
        }
        if(runUpOnExecutor)
            logWithLevel(5, "Error with data collection. Data lost.", e, null, null);
        Log.w(logTag, "Error with data collection. Data lost.", e);
    }

    public final void runOnExecutor(ServiceTask task)
    {
        executor.execute(task);
    }

    public final MeasurementManager getEventRegistry()
    {
        return eventRegistry;
    }

    public final boolean shouldCollectLocally(String appId, String measurementId)
    {
        // True only when both ids are non-null and the Firebase Analytics class cannot be found.
        return measurementId != null && appId != null && !isGoogleAnalyticsAvailable();
    }

    public final Bundle performAction(Bundle descriptor, boolean awaitResult)
    {
        FileWatcher result = new FileWatcher();
        runOnExecutor(new PerformActionTask(this, descriptor, result));
        // When awaitResult is false the task still runs, but the caller gets null at once without
        // waiting.
        if(awaitResult)
            return result.awaitBundle(5000L);
        else
            return null;
    }

    public final long generateUniqueId()
    {
        FileWatcher result = new FileWatcher();
        runOnExecutor(new GenerateEventIdTask(this, result));
        // Waits at most 500 ms for the service to supply an id before falling back to a local
        // value.
        Long generatedId = result.getLong(500L);
        if(generatedId == null)
        {
            long nanoTime = System.nanoTime();
            long timeMillis = clock.currentTimeMillis();
            int counter;
            synchronized(this)
            {
                counter = ++randomFallbackCounter;
            }
            // Seeds Random with nanoTime XOR currentTimeMillis and adds the counter; the sum wraps
            // silently on long overflow.
            return new Random(nanoTime ^ timeMillis).nextLong() + counter;
        } else
        {
            return generatedId.longValue();
        }
    }

    public final MeasurementService getMeasurementServiceFromDynamite(Context context, boolean polic)
    {
        try
        {
            // Loads the module, preferring the highest version or the local one, instantiates the
            // service class and wraps the returned binder with MeasurementServiceStub.asInterface.
            return MeasurementServiceStub.asInterface(DynamiteModule.load(context, DynamiteModule.PREFER_HIGHEST_OR_LOCAL_VERSION, "com.google.android.gms.measurement.dynamite").instantiate("com.google.android.gms.measurement.internal.AppMeasurementDynamiteService"));
        }
        catch(DynamiteModule.LoadingException e)
        {
            // A load failure is treated as a startup failure: logError turns data collection off,
            // and null is returned.
            logError(e, true, false);
            return null;
        }
    }

    // Static accessors used by the task classes.
    public static boolean shouldUseLocalOrigin(AnalyticsManager analytics, String appId, String measurementId)
    {
        return analytics.shouldCollectLocally(appId, measurementId);
    }

    public static boolean isDataCollectionDisabled(AnalyticsManager analytics)
    {
        return analytics.dataCollectionDisabled;
    }

    public static MeasurementService getMeasurementService(AnalyticsManager analytics)
    {
        return analytics.measurementService;
    }

    public static void setMeasurementService(AnalyticsManager analytics, MeasurementService boundService)
    {
        analytics.measurementService = boundService;
    }

    public static String getLogTag(AnalyticsManager analytics)
    {
        return analytics.logTag;
    }

    public static void runTask(AnalyticsManager analytics, ServiceTask task)
    {
        analytics.runOnExecutor(task);
    }

    public static void reportError(AnalyticsManager analytics, Exception e, boolean logWarning, boolean runUpOnExecutor)
    {
        analytics.logError(e, logWarning, runUpOnExecutor);
    }

    @EventCallbackAnnotation
    public final Long getAppInstanceId()
    {
        FileWatcher result = new FileWatcher();
        runOnExecutor(new GetSessionIdTask(this, result));
        // Blocks the caller for up to 120 s, so it should not be called from a thread that must
        // stay responsive.
        return result.getLong(120000L);
    }

    @EventCallbackAnnotation
    public final String getCachedAppInstanceId()
    {
        FileWatcher result = new FileWatcher();
        runOnExecutor(new GetAppInstanceIdTask(this, result));
        return result.getString(120000L);
    }

    public final Object getTestFlagValue(int testFlag)
    {
        FileWatcher result = new FileWatcher();
        runOnExecutor(new TestFlagTask(this, result, testFlag));
        return FileWatcher.castBundleValue(result.awaitBundle(15000L), Object.class);
    }

    public final String getCurrentScreenName()
    {
        FileWatcher result = new FileWatcher();
        runOnExecutor(new GetCachedAppInstanceIdTask(this, result));
        // Waits at most 50 ms, the shortest timeout here, and returns whatever the FileWatcher
        // holds at that point.
        return result.getString(50L);
    }

    public final String getCurrentScreenClass()
    {
        FileWatcher result = new FileWatcher();
        runOnExecutor(new GetCurrentScreenClassTask(this, result));
        return result.getString(500L);
    }

    public final String getGmpAppId()
    {
        FileWatcher result = new FileWatcher();
        runOnExecutor(new GetGmpAppIdTask(this, result));
        return result.getString(500L);
    }

    public final String getAppIdString()
    {
        FileWatcher result = new FileWatcher();
        runOnExecutor(new GetCurrentScreenNameTask(this, result));
        return result.getString(500L);
    }

    public final List getConditionalUserProperties(String origin, String eventName)
    {
        FileWatcher requestResult = new FileWatcher();
        runOnExecutor(new ConditionalPropertiesTask(this, origin, eventName, requestResult));
        // Waits up to 5 s; a null result becomes an immutable empty list.
        List list = (List)FileWatcher.castBundleValue(requestResult.awaitBundle(5000L), List.class);
        if(list == null)
            return Collections.emptyList();
        else
            return list;
    }

    public final Map getUserProperties(String userScope, String behaviourId, boolean expectedTypeFailureOk)
    {
        FileWatcher result = new FileWatcher();
        runOnExecutor(new GetUserPropertiesTask(this, userScope, behaviourId, expectedTypeFailureOk, result));
        Bundle properties = result.awaitBundle(5000L);
        // Returns an immutable empty map for a missing or empty bundle; otherwise the HashMap is
        // sized to the bundle, so a result {a: 1L, b: true} yields {a: 1L}.
        if(properties == null || properties.size() == 0)
            return Collections.emptyMap();
        HashMap map = new HashMap(properties.size());
        for(String key : properties.keySet())
        {
            Object valueObject = properties.get(key);
            // only Double, Long and String values are returned
            if(valueObject instanceof Double || valueObject instanceof Long || valueObject instanceof String)
                map.put(key, valueObject);
        }

        return map;
    }

    public final void logEventFromApp(String s, String s1, Bundle bundle)
    {
        logEventInternal(s, s1, bundle, true, true, null);
    }

    public final void clearConditionalUserProperty(String s)
    {
        runOnExecutor(new BeginAdUnitExposureTask(this, s));
    }

    public final void setAppInstanceIdOverride(String s)
    {
        runOnExecutor(new EndAdUnitExposureTask(this, s));
    }

    public final void logEventUnchecked(String s, String s1, Bundle bundle)
    {
        logEventInternal(s, s1, bundle, true, true, null);
    }

    public final void logEventUnfiltered(@NonNull String s, Bundle bundle)
    {
        // Unlike the other logEventInternal wrappers, this one passes a null origin and false for
        // the first flag.
        logEventInternal(null, s, bundle, false, true, null);
    }

    public final void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams)
    {
        runOnExecutor(new ClearConditionalUserPropertyTask(this, name, clearEventName, clearEventParams));
    }
}
