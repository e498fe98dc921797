/*
 * Routes measurement work (events, user and conditional properties, enable changes, and reads
 * answered through references or receivers) to a measurement service connection. Entry points
 * write to the local store where relevant, build app metadata with getEventInfo and hand a task to
 * enqueueTask. That method runs the task at once while a service is connected; otherwise it queues
 * it, arms the retry timer and starts binding. setService stores the connection, restarts the
 * session timer, rearms the inactivity timer and flushes the queue in order. isUseServiceEnabled
 * decides whether binding goes remote or to the app's own service, caching the answer in memory
 * and in shared preferences.
 */
package app.measurement.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Pair;

import app.annotation.EventCallbackAnnotation;
import app.compat.SdkVisibility;
import app.flags.BundleReceiver;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.service.util.Preconditions;
import app.stats.ServiceBinder;
import format.MessageFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@SdkVisibility
public final class EventUploader extends AppMeasurementClient {
    /**
     * Shared preferences key under which isUseServiceEnabled stores its computed decision.
     */
    private static final String triggerCache = "use_service";
    /**
     * Null while no connection exists; a non-null value makes isServiceConnected true, so
     * enqueueTask runs tasks directly instead of queuing them.
     */
    public ConnectionData service;
    /**
     * Restarted by every scheduleUpload and cleared by resetBatch.
     */
    public final ElapsedTimer sessionTracker;
    public final ServiceManager connection;
    /**
     * Rearmed with the inactivity delay flag on each scheduleUpload.
     */
    public final DelayedTask batchScheduler;
    /**
     * Armed with 60000 each time a task is queued, and cancelled once flushTaskQueue has run the
     * queue.
     */
    public final DelayedTask retryScheduler;
    /**
     * Tasks waiting for a connection, kept in arrival order; enqueueTask caps it at 1000 and
     * flushTaskQueue empties it.
     */
    public final List taskQueue = new ArrayList();
    /**
     * In-memory cache of the service decision; null means isUseServiceEnabled has not decided yet.
     */
    public volatile Boolean useService;

    public EventUploader(AppContextHolder2 holder) {
        super(holder);
        this.sessionTracker = new ElapsedTimer(holder.getClock());
        this.connection = new ServiceManager(this);
        this.batchScheduler = new InactivityTask(this, holder);
        this.retryScheduler = new QueueDelayTask(this, holder);
    }

    @Override
    public final boolean isInitializationDeferred() {
        return false;
    }

    public final Boolean getUseServiceFlag() {
        return this.useService;
    }

    @EventCallbackAnnotation
    public final void resetAnalyticsData() {
        // Local analytics are cleared at once, while the reset task may wait in the queue until a
        // connection exists; the metadata includes the stored pair string because the flag is
        // true.
        checkMainThread();
        checkInitialized();
        AppMetadata metadata = this.getEventInfo(true);
        this.holder.getLocalStore().clearAnalytics();
        this.enqueueTask(new ResetAnalyticsTask(this, metadata));
    }

    @EventCallbackAnnotation
    public final void setDefaultEventParameters(Bundle params) {
        this.checkMainThread();
        this.checkInitialized();
        AppMetadata metadata = this.getEventInfo(false);
        this.enqueueTask(new DefaultParamsSender(this, metadata, params));
    }

    @EventCallbackAnnotation
    public final void logEventToService (EventParcel eventParcel, String s) {
        Preconditions.checkNotNull(eventParcel);
        this.checkMainThread();
        this.checkInitialized();
        this.ensureInitialized();
        boolean b = this.holder.getLocalStore().writeEvent(eventParcel);
        AppMetadata metadata = this.getEventInfo(true);
        this.enqueueTask(new EventUploadTask(this, true, metadata, b, eventParcel, s));
    }

    @EventCallbackAnnotation
    @SdkVisibility
    public final void setService(ConnectionData service) {
        this.checkMainThread();
        Preconditions.checkNotNull(service);
        // The service must be stored before the flush: queued tasks call enqueueTask in turn, and
        // with the reference set they run directly instead of being queued again.
        this.service = service;
        this.scheduleUpload();
        this.flushTaskQueue();
    }

    @EventCallbackAnnotation
    public final void unbindService() {
        this.checkMainThread();
        this.checkInitialized();
        this.connection.disconnect();
        try {
            ServiceBinder.getInstance().unbind(this.holder.getContext(), this.connection);
        } catch (IllegalStateException | IllegalArgumentException ignored) {
            // do nothing
        }
        this.service = null;
    }

    public final boolean ensureInitialized() {
        // Only touches the environment and always returns true; callers ignore the result.
        this.holder.getEnvironment();
        return true;
    }

    @EventCallbackAnnotation
    @SdkVisibility
    public final void sendQueuedEvents(ConnectionData service, AbstractSafeParcelable entry, AppMetadata metadata) {
        // Sends pages of up to 100 stored entries, continuing while a full page of 100 comes back,
        // for at most 1001 pages. The extra entry is added only to a page shorter than 100, i.e.
        // the last one: pages of 100 then 40 send the entry with the second page, and a null read
        // counts as 0 and sends it alone. Each send failure is logged and the loop continues;
        // unknown parcel types are logged and dropped.
        this.checkMainThread();
        this.checkInitialized();
        this.ensureInitialized();
        this.holder.getConfig();

        int i = 100;
        for (int j = 0; j < 1001 && i == 100; ++j) {
            ArrayList list = new ArrayList();
            List entries = this.holder.getLocalStore().readEntries(100);
            if (entries != null) {
                list.addAll(entries);
                i = entries.size();
            } else {
                i = 0;
            }
            if (entry != null && i < 100) {
                list.add(entry);
            }

            int size = list.size();
            for (int index = 0; index < size; index++) {
                AbstractSafeParcelable parcel = (AbstractSafeParcelable)list.get(index);
                if (parcel instanceof EventParcel) {
                    try {
                        service.sendEvent((EventParcel)parcel, metadata);
                    } catch (RemoteException exc) {
                        holder.getLogger().error().logValue("Failed to send event to the service", exc);
                    }
                } else if (parcel instanceof UserAttributeParcel) {
                    try {
                        service.sendUserProperty((UserAttributeParcel)parcel, metadata);
                    } catch (RemoteException exc) {
                        holder.getLogger().error().logValue("Failed to send user property to the service", exc);
                    }
                } else if (parcel instanceof ConditionalUserProperty) {
                    try {
                        service.sendConditionalProperty((ConditionalUserProperty)parcel, metadata);
                    } catch (RemoteException exc) {
                        holder.getLogger().error().logValue("Failed to send conditional user property to the service", exc);
                    }
                } else {
                    DebugLogger.logMessage(holder, "Discarding data. Unrecognized parcel type.");
                }
            }
        }
    }

    @EventCallbackAnnotation
    public final void bindToService() {
        this.checkMainThread();
        this.checkInitialized();
        if (this.isServiceConnected()) {
            return;
        } else if (!isUseServiceEnabled()) {
            if (this.holder.getConfig().isLocalOnly()) {
                return;
            }

            this.holder.getEnvironment();

            List<ResolveInfo> services = this.holder.getContext().getPackageManager().queryIntentServices(new Intent().setClassName(
                    this.holder.getContext(),
                    "com.google.android.gms.measurement.AppMeasurementService"), 0x10000);

            if (services != null && services.isEmpty() != true) {
                Context context = holder.getContext();
                this.holder.getEnvironment();
                Intent intent = new Intent("com.google.android.gms.measurement.START")
                        .setComponent(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                this.connection.bindLocal(intent);
                return;
            }

            DebugLogger.logMessage(this.holder, "Unable to use remote or local measurement implementation. Please register the AppMeasurementService service in the app manifest");
        } else {
            this.connection.bindRemote();
        }
    }

    @EventCallbackAnnotation
    public final void enqueueTask (Runnable task) throws IllegalStateException {
        // Tasks run on the calling thread when connected, so results are immediate; queued tasks
        // run later in insertion order from flushTaskQueue.
        this.checkMainThread();
        if (this.isServiceConnected()) {
            task.run();
        } else {
            int taskCount = this.taskQueue.size();
            this.holder.getConfig();
            // With 999 queued the task is added, making 1000; every later task is dropped with a
            // log until the queue is flushed.
            if (taskCount >= 1000L) {
                DebugLogger.logMessage(this.holder, "Discarding data. Max runnable queue size reached");
                return;
            }
            this.taskQueue.add(task);
            // Each queued task rearms the retry timer and retries binding; bindToService returns
            // early if a connection already exists.
            this.retryScheduler.schedule(60000L);
            this.bindToService();
        }
    }

    @EventCallbackAnnotation
    public final void refreshSession() {
        this.checkMainThread();
        this.checkInitialized();
        // Same pattern as the other entry points: metadata is built now, with the stored pair
        // string because the flag is true, and the task runs now or after the next connection.
        AppMetadata metadata = this.getEventInfo(true);
        this.enqueueTask(new RefreshSessionTask(this, metadata));
    }

    @EventCallbackAnnotation
    public final void resetService() {
        this.checkMainThread();
        this.checkInitialized();
        AppMetadata metadata = this.getEventInfo(false);
        // Metadata is taken before the local buffer is cleared, and the buffer is cleared at once
        // even if the reset task has to wait.
        this.ensureInitialized();
        this.holder.getLocalStore().clearBuffer();
        this.enqueueTask(new ResetServiceTask(this, metadata));
    }

    @EventCallbackAnnotation
    public final boolean isServiceConnected() {
        this.checkMainThread();
        this.checkInitialized();
        // True exactly while a connection is held; setService sets it and unbindService,
        // handleDisconnect, clearService and dropService clear it.
        return (this.service != null) ? true:false;
    }

    @EventCallbackAnnotation
    public final void setUserProperty(UserAttributeParcel attribute) {
        this.checkMainThread();
        this.checkInitialized();
        this.ensureInitialized();
        // As with events, the property is written locally first and the boolean from that write
        // travels with the task.
        boolean z = this.holder.getLocalStore().writeUserProperty(attribute);
        AppMetadata metadata = this.getEventInfo(true);
        this.enqueueTask(new SetUserPropertyTask(this, metadata, z, attribute));
    }

    @EventCallbackAnnotation
    public final void getConditionalUserProperties(AtomicReference reference, String str2, String str3, String str4) {
        this.checkMainThread();
        this.checkInitialized();
        AppMetadata metadata = this.getEventInfo(false);
        // Passes null where the task takes its second string argument.
        this.enqueueTask(new GetConditionalUserPropertiesTask(this, reference, null, str3, str4, metadata));
    }

    @EventCallbackAnnotation
    public final void getCachedUserProperties(AtomicReference reference, boolean flag) {
        this.checkMainThread();
        this.checkInitialized();
        AppMetadata metadata = this.getEventInfo(false);
        this.enqueueTask(new GetCachedUserPropertiesTask(this, reference, metadata, flag));
    }

    @EventCallbackAnnotation
    public final void getUserProperties(BundleReceiver receiver, String origin, String name) {
        this.checkMainThread();
        this.checkInitialized();
        AppMetadata metadata = this.getEventInfo(false);
        this.enqueueTask(new GetUserPropertiesTask(this, origin, name, metadata, receiver));
    }

    @EventCallbackAnnotation
    public final void getMaxUserProperties(BundleReceiver receiver) {
        this.checkMainThread();
        this.checkInitialized();
        AppMetadata metadata = this.getEventInfo(false);
        this.enqueueTask(new GetMaxUserPropertiesTask(this, metadata, receiver));
    }

    @EventCallbackAnnotation
    public final void getFilteredUserProperties(BundleReceiver receiver, String str1, String str2, boolean booleanParam) {
        this.checkMainThread();
        this.checkInitialized();
        AppMetadata metadata = this.getEventInfo(false);
        this.enqueueTask(new GetFilteredUserPropertiesTask(this, str1, str2, metadata, booleanParam, receiver));
    }

    @EventCallbackAnnotation
    public final void getFilteredConditionalUserProperties(AtomicReference reference, String s, String str2, String str3, boolean booleanParam) {
        this.checkMainThread();
        this.checkInitialized();
        AppMetadata metadata = this.getEventInfo(false);
        // Passes null where the task takes its first string argument.
        this.enqueueTask(new GetFilteredConditionalUserPropertiesTask(this, reference, null, str2, str3, metadata, booleanParam));
    }

    @EventCallbackAnnotation
    public final void getAppInstanceId(AtomicReference reference) {
        this.checkMainThread();
        this.checkInitialized();
        AppMetadata metadata = this.getEventInfo(false);
        this.enqueueTask(new GetAppInstanceIdTask(this, reference, metadata));
    }

    @EventCallbackAnnotation
    public final void registerListener(ObjectWrapperUtils wrapper) {
        this.checkMainThread();
        this.checkInitialized();
        // No metadata is built for listener registration; only the wrapper is passed on.
        this.enqueueTask(new RegisterListenerTask(this, wrapper));
    }

    @EventCallbackAnnotation
    public final void setConditionalProperty(ConditionalUserProperty property) {
        Preconditions.checkNotNull(property);
        this.checkMainThread();
        this.checkInitialized();
        this.holder.getEnvironment();
        // The boolean from the local write, a new ConditionalUserProperty built from the argument
        // and the argument itself are all handed to the task.
        boolean property2 = this.holder.getLocalStore().writeConditionalProperty(property);
        ConditionalUserProperty property3 = new ConditionalUserProperty(property);
        AppMetadata metadata = this.getEventInfo(true);
        this.enqueueTask(new SetConditionalPropertyTask(this, true, metadata, property2, property3, property));
    }

    @EventCallbackAnnotation
    public final void setMeasurementEnabled (boolean enabled) {
        this.checkMainThread();
        this.checkInitialized();
        // Enabling clears the local buffer first; disabling leaves it as it is.
        if (enabled) {
            this.ensureInitialized();
            this.holder.getLocalStore().clearBuffer();
        }

        // The task is sent only when the version check passes, so an old service on the remote
        // path never receives the change.
        if (this.isVersionSupported()) {
            AppMetadata metadata = this.getEventInfo(false);
            this.enqueueTask(new MeasurementEnabledTask(this, metadata));
        }
    }

    @EventCallbackAnnotation
    public final boolean isVersionSupported() {
        this.checkMainThread();
        this.checkInitialized();
        if (this.isUseServiceEnabled()) {
            // On the remote path the service version must reach the minServiceVersion flag; e.g.
            // version 10 against a minimum of 12 gives false. Without the remote path the check
            // always passes.
            return this.holder.getUtils().getServiceVersion() >= ((Integer) FlagDefinitions.minServiceVersion.get(null)).intValue() ? true:false;
        } else {
            return true;
        }
    }

    @EventCallbackAnnotation
    public final boolean isUseServiceEnabled() {
        this.checkMainThread();
        this.checkInitialized();
        // Computed once, then served from the volatile field until the process restarts.
        if (this.useService == null) {
                Boolean flag_cached = null;
            this.checkMainThread();
            this.checkInitialized();
            PreferenceStore storage = this.holder.getPreferences();
            storage.checkThread();
            boolean z = storage.getSharedPrefs().contains(triggerCache);

            // flag_cached stays null when the key has never been written.
            if (z) {
                flag_cached = storage.getSharedPrefs().getBoolean(triggerCache, false);
            }

            // A stored true is trusted without checking availability; a stored false or no stored
            // value leads to a fresh check.
            if (flag_cached == null || flag_cached.booleanValue() != true) {
                // From here on z tells whether the computed result may be stored
                z = true;
                boolean flag_computed = false;
                this.holder.getEnvironment();

                // A service mode of 1 selects the service without an availability check, and that
                // answer is stored.
                if (this.holder.getAppInfoProvider().getServiceMode() == 1) {
                    flag_computed = true;
                } else {
                    ComponentWrapper.logInfo(this.holder, "Checking service availability");
                    int status = this.holder.getUtils().checkServiceAvailability(12451000);
                    if (status != 0) {
                        if (status != 1) {
                            if (status != 2) {
                                if (status != 3) {
                                    if (status != 9) {
                                        if (status != 18) {
                                            this.holder.getLogger().warn().logValue("Unexpected service status", status);
                                            z = false;
                                        } else {
                                            VerboseLogger.logEvent(this.holder, "Service updating");
                                            flag_computed = true;
                                        }
                                    } else {
                                        VerboseLogger.logEvent(this.holder, "Service invalid");
                                        z = false;
                                    }
                                } else {
                                    VerboseLogger.logEvent(this.holder, "Service disabled");
                                    z = false;
                                }
                            } else {
                                this.holder.getLogger().notice().log("Service container out of date");
                                // When out of date with a service version of at least 17443, the
                                // answer is true only if no decision was stored before, and it is
                                // not stored either way; e.g. no key gives true, a stored false
                                // gives false. Below 17443 the result is false and it is stored.
                                if (this.holder.getUtils().getServiceVersion() >= 17443) {
                                    if (flag_cached != null) {
                                        z = false;
                                    }
                                    flag_computed = z;
                                    z = false;
                                }
                            }
                        } else {
                            // Missing leaves the answer false with z still true, so false gets
                            // stored.
                            ComponentWrapper.logInfo(this.holder, "Service missing");
                        }
                    } else {
                        ComponentWrapper.logInfo(this.holder, "Service available");
                        flag_computed = true;
                    }
                }

                // A false answer in a local-only config is logged and never stored, so the check
                // runs again after a restart.
                if (!flag_computed && this.holder.getConfig().isLocalOnly()) {
                    DebugLogger.logMessage(this.holder, "No way to upload. Consider using the full version of Analytics");
                } else if (z) {
                    PreferenceStore store = this.holder.getPreferences();
                    store.checkThread();
                    SharedPreferences.Editor editor = store.getSharedPrefs().edit();
                    editor.putBoolean(triggerCache, flag_computed);
                    editor.apply();
                }
                // z is reused to carry the final answer into the cached field.
                z = flag_computed;
            } else {
                z = true;
            }
            this.useService = z;
        }
        return this.useService;
    }

    @EventCallbackAnnotation
    public final AppMetadata getEventInfo(boolean flag_check) {
        this.holder.getEnvironment();
        AppInfoProvider preferences = this.holder.getAppInfoProvider();
        String prefsStorage = null;
        if (flag_check) {
            AppConfig wrapper = this.holder.getLogger();
            String str2 = null;
            if (wrapper.contextHolder.getPreferences().pairSource != null) {
                Pair pair = wrapper.contextHolder.getPreferences().pairSource.read();
                if (pair != null && pair != PreferenceStore.EMPTY_PAIR) {
                    str2 = String.valueOf(pair.second);
                    prefsStorage = (String) pair.first;
                    str2 = MessageFormatter.concat(str2, ":", prefsStorage);
                }
            }
            // Only the combined string (or null) is passed on; the bare first value read above is
            // overwritten.
            prefsStorage = str2;
        }

        return preferences.buildMetadata(prefsStorage);
    }

    @EventCallbackAnnotation
    public final void flushTaskQueue() {
        this.checkMainThread();
        this.holder.getLogger().verbose().logValue("Processing queued up service tasks", this.taskQueue.size());
        Iterator entry = this.taskQueue.iterator();
        while (entry.hasNext()) {
            Runnable client = (Runnable) entry.next();
            try {
                client.run();
            } catch (RuntimeException exc) {
                holder.getLogger().error().logValue("Task exception while flushing queue", exc);
            }
        }
        this.taskQueue.clear();
        this.retryScheduler.cancel();
    }

    @EventCallbackAnnotation
    public final void scheduleUpload() {
        this.checkMainThread();
        this.sessionTracker.start();
        DelayedTask delayedTask = this.batchScheduler;
        holder.getConfig();
        delayedTask.schedule((Long) FlagDefinitions.inactivityDelay.get(null));
    }

    public static void handleDisconnect(EventUploader uploader, ComponentName name) {
        uploader.checkMainThread();
        // Only the first disconnect for a connection acts: it clears the reference and starts
        // rebinding at once, and later events for the same loss find null and do nothing.
        if (uploader.service != null) {
            uploader.service = null;
            uploader.holder.getLogger().verbose().logValue("Disconnected from device MeasurementService", name);
            uploader.checkMainThread();
            uploader.bindToService();
        }
    }

    @EventCallbackAnnotation
    public final void bundleAndSendData(BundleReceiver receiver, EventParcel parcel, String str3) {
        this.checkMainThread();
        this.checkInitialized();
        // Any availability status other than 0 answers the receiver with an empty byte array at
        // once instead of queuing the task.
        if (this.holder.getUtils().checkServiceAvailability(12451000) != 0) {
            VerboseLogger.logEvent(this.holder, "Not bundling data. Service unavailable or out of date");
            this.holder.getUtils().sendBytes(receiver, new byte[0]);
            return;
        }
        this.enqueueTask(new BundleTask(this, parcel, str3, receiver));
    }

    /**
     * Static helpers give callers holding an uploader access to its connection, service reference,
     * queue flush and upload scheduling.
     */
    public static ServiceManager connectionOf(EventUploader uploader) {
        return uploader.connection;
    }

    public static ConnectionData serviceOf(EventUploader uploader) {
        return uploader.service;
    }

    // The passed service is ignored; the reference is always cleared
    public static void clearService(EventUploader uploader, ConnectionData service) {
        uploader.service = null;
    }

    public static void flushQueueOf(EventUploader uploader) {
        uploader.flushTaskQueue();
    }

    public static void scheduleUploadOf(EventUploader uploader) {
        uploader.scheduleUpload();
    }

    // The hooks behind AppMeasurementClient's static calls, answered from this client's own state.

    @Override
    protected final ConnectionData connectedService() {
        return this.service;
    }

    @Override
    protected final void afterServiceCall() {
        // Every service call rearms the session and inactivity timers.
        this.scheduleUpload();
    }

    @Override
    protected final void onDisconnected(ComponentName name) {
        handleDisconnect(this, name);
    }

    @Override
    protected final void dropService() {
        // Clears the reference without the rebinding that onDisconnected triggers.
        this.service = null;
    }

    @Override
    protected final void runQueuedTasks() {
        this.flushTaskQueue();
    }

    /** The typed call of the base: the event goes through this client's batched send. */
    @Override
    public final void sendQueuedEvents(ConnectionData service, EventParcel event, AppMetadata metadata) {
        // The cast makes the call resolve to the general overload; without it the call would
        // select this method again and recurse.
        this.sendQueuedEvents(service, (AbstractSafeParcelable) event, metadata);
    }

    /** Starts the session stopwatch anew after a stretch without work. */
    @Override
    public final void resetBatch() {
        this.sessionTracker.clear();
    }

    /** Whether the service is used; null until decided. */
    public final Boolean isServiceEnabled() {
        return getUseServiceFlag();
    }
}
