package app.measurement.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.collection.ArrayMap;

import app.service.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The client front of the measurement component: logs events through the service client (which
 * keeps them in the local store and queues them until a service is connected) and hands them to
 * the listeners, keeps the default event parameters, the consent given and the app instance id,
 * and reads the user properties and the test values for the app. The client's calls run on the
 * main thread, so they are posted there.
 */
public final class DeferredLinkHost {
    public DelayedTask task;

    /** The holder, reached as provider or client. */
    public final AppContextHolder2 provider;
    public final AppContextHolder2 client;
    private final List<ListenerCallback> listeners = new CopyOnWriteArrayList<>();
    private volatile AnalyticsListener analyticsListener;
    private Bundle defaultEventParameters = new Bundle();
    private Bundle consent = new Bundle();
    private int consentSource;
    private long consentTimestamp;

    public DeferredLinkHost(AppContextHolder2 holder) {
        this.provider = holder;
        this.client = holder;
    }

    /** Keeps the consent settings given, with where they came from and when. */
    public final synchronized void applyConsent(Bundle params, int source, long timestamp) {
        this.consent = params == null ? new Bundle() : new Bundle(params);
        this.consentSource = source;
        this.consentTimestamp = timestamp;
    }

    /** Opens the preferences the deferred-link state is kept in. */
    public final void refreshState() {
        provider.getPreferenceStore();
    }

    /** The stored app instance id; made and stored on first use. */
    public final synchronized String getInstanceId() {
        StringPreference stored = provider.getPreferenceStore().instanceId;
        String id = stored.getValue();
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            stored.setValue(id);
        }
        return id;
    }

    public final void logEvent(String origin, String name, Bundle params) {
        logEventWithFlags(origin, name, params, true, true, provider.getClock().currentTimeMillis());
    }

    /** An event the component logs itself: the listeners are not told. */
    public final void logInternalEvent(String origin, String name, Bundle params) {
        logEventWithFlags(origin, name, params, false, true, provider.getClock().currentTimeMillis());
    }

    /**
     * Sends the event through the service client, with the default event parameters under its own
     * when applyDefaults is set, and hands it to the listeners when notifyListeners is set.
     */
    public final void logEventWithFlags(String origin, String name, Bundle params, boolean notifyListeners,
            boolean applyDefaults, long timestamp) {
        Preconditions.checkNotEmptyString(name);
        Bundle values = new Bundle();
        if (applyDefaults) {
            synchronized (this) {
                values.putAll(defaultEventParameters);
            }
        }
        if (params != null) {
            values.putAll(params);
        }
        EventParcel event = new EventParcel(name, new EventParams(new Bundle(values)), origin, timestamp);
        onMainThread(() -> provider.getClient().logEventToService(event, name));
        if (notifyListeners) {
            for (ListenerCallback listener : listeners) {
                listener.onEvent(origin, name, new Bundle(values), timestamp);
            }
            AnalyticsListener current = analyticsListener;
            if (current != null) {
                current.onEvent(origin, name, new Bundle(values), timestamp);
            }
        }
    }

    /** The user properties the connected service holds, by name; empty while none is connected. */
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        Map<String, Object> map = new ArrayMap<>();
        for (Object property : fetchUserProperties(origin, name, includeInternal)) {
            UserAttributeParcel attribute = (UserAttributeParcel) property;
            Object value = attribute.getValue();
            if (value != null) {
                map.put(attribute.name, value);
            }
        }
        return map;
    }

    /** Every user property of the app, as the service client fetches them; empty without a service. */
    public final List getUserPropertyList(boolean includeInternal) {
        return (List) fromClient(result -> provider.getClient().getCachedUserProperties(result, includeInternal));
    }

    private List fetchUserProperties(String origin, String name, boolean includeInternal) {
        ConnectionData service = AppMeasurementClient.getService(provider.getClient());
        if (service == null) {
            return Collections.emptyList();
        }
        try {
            List properties = service.getUserProperties(name, origin, includeInternal, new BundleEvent());
            return properties == null ? Collections.emptyList() : properties;
        } catch (RemoteException e) {
            provider.getLogger().getErrorLog().logWithValue("Failed to get user properties", e);
            return Collections.emptyList();
        }
    }

    /** The conditional user properties by origin and name, as the service client fetches them. */
    public final List getConditionalUserProperties(String origin, String name) {
        return (List) fromClient(result -> provider.getClient().getConditionalUserProperties(result, null, origin, name));
    }

    /**
     * Hands the service client a reference to fill (on the main thread, where its calls run) and
     * waits up to 5 s for it; an empty list when nothing came.
     */
    private Object fromClient(java.util.function.Consumer<AtomicReference> call) {
        AtomicReference result = new AtomicReference();
        synchronized (result) {
            onMainThread(() -> call.accept(result));
            if (result.get() == null) {
                try {
                    result.wait(5000L);
                } catch (InterruptedException e) {
                    provider.getLogger().getWarnLogger().log("Interrupted waiting for the service client", e);
                    Thread.currentThread().interrupt();
                }
            }
            Object value = result.get();
            return value == null ? new ArrayList() : value;
        }
    }

    public final void addListener(ListenerCallback listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeListener(ListenerCallback listener) {
        listeners.remove(listener);
    }

    public final void setAnalyticsListener(AnalyticsListener listener) {
        this.analyticsListener = listener;
    }

    /** Replaces the default event parameters (null clears them) and hands them to the service client. */
    public final void setDefaultEventParameters(Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        synchronized (this) {
            this.defaultEventParameters = copy;
        }
        onMainThread(() -> provider.getClient().setDefaultEventParameters(new Bundle(copy)));
    }

    private static void onMainThread(Runnable call) {
        if (ThreadChecker.isMainThread()) {
            call.run();
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(call);
        }
    }

    /** Throws on a null or empty name. */
    public final void checkName(String name) {
        Preconditions.checkNotEmptyString(name);
    }

    /** The app's label, or null when the package manager can't tell it. */
    public final String getAppName() {
        try {
            PackageManager packageManager = provider.getContext().getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(provider.getContext().getPackageName(), 0);
            CharSequence label = packageManager.getApplicationLabel(info);
            return label == null ? null : label.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's version name, or null when the package manager can't tell it. */
    public final String getAppVersion() {
        try {
            PackageInfo info = provider.getContext().getPackageManager().getPackageInfo(provider.getContext().getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The string test value for the app, read on the worker (ResultWaiter); null after 15 s. */
    public final String getStringValue() {
        AtomicReference result = new AtomicReference();
        synchronized (result) {
            provider.getSettings().post(new ResultWaiter(this, result));
            return (String) awaitResult(result);
        }
    }

    public final Long getLongValue() {
        return (Long) readOnWorker(() -> provider.getMeasurementConfig().parseLongValue(
                provider.getAppConfig().getAppId(), FlagDefinitions.TEST_LONG_VALUE));
    }

    public final Integer getIntegerValue() {
        return (Integer) readOnWorker(() -> provider.getMeasurementConfig().parseIntValue(
                provider.getAppConfig().getAppId(), FlagDefinitions.TEST_INT_VALUE));
    }

    public final Double getDoubleValue() {
        return (Double) readOnWorker(() -> provider.getMeasurementConfig().getDoubleValue(
                provider.getAppConfig().getAppId(), FlagDefinitions.TEST_DOUBLE_VALUE));
    }

    public final Boolean getBooleanValue() {
        return (Boolean) readOnWorker(() -> provider.getMeasurementConfig().parseBooleanValue(
                provider.getAppConfig().getAppId(), FlagDefinitions.TEST_BOOLEAN_VALUE));
    }

    private Object readOnWorker(java.util.concurrent.Callable<Object> read) {
        AtomicReference result = new AtomicReference();
        synchronized (result) {
            provider.getSettings().post(() -> {
                synchronized (result) {
                    try {
                        result.set(read.call());
                    } catch (Exception e) {
                        provider.getLogger().getErrorLog().logWithValue("Failed to read the test value", e);
                    } finally {
                        result.notify();
                    }
                }
            });
            return awaitResult(result);
        }
    }

    /** Waits, holding the reference's lock, up to 15 s for the worker to set it. */
    private Object awaitResult(AtomicReference result) {
        try {
            result.wait(15000L);
        } catch (InterruptedException e) {
            provider.getLogger().getWarnLogger().log("Interrupted waiting for the test value", e);
            Thread.currentThread().interrupt();
        }
        return result.get();
    }
}
