/*
 * Declares a store of session and settings state, made of getter and setter pairs for counts,
 * timestamps, flags, strings and a JSON view. It also has keyed string values, context-based
 * initialization, init listeners and a clear operation. Implementers decide how values are kept
 * and when listeners run.
 */
package app.ads3;

import Annotations.NonNull;
import Annotations.Nullable2;

import android.content.Context;

import com.google.android.gms.internal.ads.ja;
import com.google.android.gms.internal.ads.k50;

import org.json.JSONObject;

public interface AdSessionState {
    /**
     * May return null, so callers must check before use.
     */
    @Nullable2
    String getSessionId();

    int getSessionCount();

    long getSessionStartTime();

    long getLastUpdateTime();

    long getLastSyncTime();

    ja getSettingsSnapshot();

    k50 getPrimaryConfig();

    k50 getSecondaryConfig();

    /**
     * Nullable like the session id; setOverrideValue accepts null as well.
     */
    @Nullable2
    String getOverrideValue();

    String getClientVersion();

    void setSessionCount(int count);

    String getConfigString();

    String getStateToken();

    JSONObject getStateJson();

    void setStateToken(String token);

    void clear();

    /**
     * Both key and value are declared non-null.
     */
    void putValue(@NonNull String key, @NonNull String value);

    void setEnabled(boolean enabled);

    void setSessionStartTime(long time);

    void setRetryCount(int count);

    void setLastUpdateTime(long time);

    void setVersionCode(int versionCode);

    void setOptedIn(boolean optedIn);

    void setConfigString(String config);

    void updateEntry(String key, String value, boolean flag);

    void initialize(Context context);

    void setClientVersion(String version);

    void setDebugMode(boolean debugMode);

    void addInitListener(Runnable listener);

    void setMode(int mode);

    void setLastSyncTime(long time);

    boolean isOptedIn();

    boolean isDebugMode();

    void setFirstLaunch(boolean firstLaunch);

    /**
     * Accepts null, matching the nullable getter.
     */
    void setSessionId(@Nullable2 String sessionId);

    boolean isEnabled();

    void setInstallId(String installId);

    void setOverrideValue(@Nullable2 String value);

    boolean isFirstLaunch();

    /**
     * The key must be non-null, and the result may be null when nothing is stored.
     */
    @Nullable2
    String getValue(@NonNull String key);

    int getRetryCount();

    int getVersionCode();
}
