// Stand-in for an obfuscated name of Play services' GoogleApiManager (the process-wide manager of
// API connections), which the tree's api.client copies call; no served artifact holds it under this
// name. Only the members the tree calls, written from those calls.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OooO0o_2 {
    /** The status pending calls fail with when the manager cancels them all. */
    public static final Status o0o0O0oO = Status.RESULT_CANCELED;

    /** The manager's connections, by API key. */
    public final Map<Object, o00oO0o_2<?>> connections = new ConcurrentHashMap<>();

    /** The handler the manager runs its connection work on. */
    public final Handler handler;

    public OooO0o_2(Looper looper) {
        this.handler = new Handler(looper);
    }

    /** The manager's handler. */
    public static Handler OooOOoo(OooO0o_2 manager) {
        return manager.handler;
    }

    /** The manager's connections, by API key. */
    public static Map<Object, o00oO0o_2<?>> Oooo00O(OooO0o_2 manager) {
        return manager.connections;
    }

    private static OooO0o_2 instance;

    /** The process-wide manager, made on first use on the main looper. */
    public static synchronized OooO0o_2 OooOoO0() {
        if (instance == null) {
            instance = new OooO0o_2(Looper.getMainLooper());
        }
        return instance;
    }

    /**
     * The availability of the given APIs. No Play services connection is made here, so the task
     * fails with API_UNAVAILABLE.
     */
    public <K> Task<Map<K, String>> OooOoo0(Iterable<?> apis) {
        return Tasks.forException(new ApiException(new Status(new ConnectionResult(ConnectionResult.API_UNAVAILABLE), "API unavailable")));
    }
}
