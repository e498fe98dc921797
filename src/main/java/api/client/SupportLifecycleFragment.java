/*
 * An androidx Fragment with no view that relays its lifecycle to LifecycleCallback objects
 * registered under string ids, one instance per FragmentActivity. getOrCreate checks a weak
 * per-activity cache, then the support FragmentManager under the tag SupportLifecycleFragmentImpl,
 * and otherwise adds a new fragment. Lifecycle overrides update state before calling each callback
 * in turn. A callback added after creation gets a FragmentCallbackReplay posted to the main
 * looper, which reads state and savedState through the static accessors. Saved Bundles are
 * partitioned by callback id between onSaveInstanceState and onCreate.
 */
package api.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import annotation.NonNull;
import annotation.Nullable;
import format.MessageFormatter;

public final class SupportLifecycleFragment extends Fragment implements LifecycleFragment {
    /**
     * Weak keys and weak values: an activity that is gone or a collected fragment leaves a stale
     * entry, and getOrCreate then repopulates it.
     */
    public static final WeakHashMap<FragmentActivity, WeakReference<SupportLifecycleFragment>> fragmentsByActivity = new WeakHashMap<>();
    /**
     * The ArrayMap is wrapped by synchronizedMap, so each single get, put or containsKey call is
     * synchronized.
     */
    public final Map<String, LifecycleCallback> callbacks = Collections.synchronizedMap(new androidx.collection.ArrayMap<>());
    // 0 = new, 1 = created, 2 = started, 3 = resumed, 4 = stopped, 5 = destroyed
    public int state = 0;
    @Nullable
    public Bundle savedState;

    /**
     * Returns the cached fragment when its reference is still live, and otherwise finds or creates
     * one and caches it again.
     */
    public static SupportLifecycleFragment getOrCreate(FragmentActivity activity) {
        SupportLifecycleFragment fragment;
        WeakReference<SupportLifecycleFragment> existingRef = fragmentsByActivity.get(activity);
        if (existingRef != null) {
            SupportLifecycleFragment existingFragment = existingRef.get();
            if (existingFragment != null) {
                return existingFragment;
            }
        }

        try {
            // A fragment of an unrelated class under this tag raises ClassCastException, which is
            // reported as IllegalStateException with the tag in the message.
            fragment = (SupportLifecycleFragment) activity.getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
        } catch (ClassCastException e) {
            throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl", e);
        }

        // A fragment that is leaving its activity counts as absent, so a replacement is added.
        if (fragment == null || fragment.isRemoving()) {
            fragment = new SupportLifecycleFragment();
            // The transaction is queued rather than executed, and allowing state loss lets it
            // commit even after the activity has saved its state.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "SupportLifecycleFragmentImpl").commitAllowingStateLoss();
        }

        fragmentsByActivity.put(activity, new WeakReference(fragment));
        return fragment;
    }

    @Override
    @Nullable
    public final <T extends LifecycleCallback> T getCallbackOrNull(String id, Class<T> type) {
        // An absent id gives null, and a stored callback that is not of the requested type throws
        // ClassCastException from Class.cast.
        return (T) type.cast(callbacks.get(id));
    }

    @Override
    @Nullable
    public final Activity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public final void addCallback(String id, @NonNull LifecycleCallback callback) {
        // A repeated id throws IllegalArgumentException before anything is stored.
        if (callbacks.containsKey(id))
            throw new IllegalArgumentException(MessageFormatter.concat("LifecycleCallback with tag ", id, " already added to this fragment."));

        callbacks.put(id, callback);
        // States 1 to 5 mean events were already delivered, so FragmentCallbackReplay later calls
        // the same sequence on this callback alone.
        if (state > 0)
            new com.google.android.gms.internal.common.o00Oo0_2(Looper.getMainLooper()).post(new FragmentCallbackReplay(this, callback, id));
    }

    @Override
    public final void dump(String prefix, @Nullable FileDescriptor fd, PrintWriter writer, @Nullable String[] args) {
        super.dump(prefix, fd, writer, args);
        for (LifecycleCallback callback : callbacks.values())
            callback.dump(prefix, fd, writer, args);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (LifecycleCallback callback : callbacks.values())
            callback.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = 1;
        // Stored for FragmentCallbackReplay, which needs the restored Bundle after this method has
        // returned.
        savedState = savedInstanceState;
        for (Map.Entry<String, LifecycleCallback> entry : callbacks.entrySet()) {
            // A null savedInstanceState gives every callback null, and otherwise each gets the
            // entry under its own key.
            Bundle extra = savedInstanceState != null ? savedInstanceState.getBundle(entry.getKey()) : null;
            entry.getValue().onCreate(extra);
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        state = 5;

        for (LifecycleCallback callback : callbacks.values())
            callback.onDestroy();

    }

    @Override
    public final void onResume() {
        super.onResume();
        state = 3;

        for (LifecycleCallback callback : callbacks.values())
            callback.onResume();

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            for (Map.Entry<String, LifecycleCallback> entry : callbacks.entrySet()) {
                // One new Bundle per callback, written under its id, keeps callbacks from
                // overwriting each other's saved keys.
                Bundle extra = new Bundle();
                entry.getValue().onSaveInstanceState(extra);
                outState.putBundle(entry.getKey(), extra);
            }

        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        state = 2;
        for (LifecycleCallback callback : callbacks.values())
            callback.onStart();

    }

    @Override
    public final void onStop() {
        super.onStop();
        state = 4;
        for (LifecycleCallback callback : callbacks.values())
            callback.onStop();

    }

    /**
     * Lets FragmentCallbackReplay read the state at the moment it runs rather than when it was
     * posted.
     */
    public static int getState(SupportLifecycleFragment fragment) {
        return fragment.state;
    }

    /**
     * Null until onCreate runs, and also null after an onCreate with no saved instance state.
     */
    public static Bundle getSavedState(SupportLifecycleFragment fragment) {
        return fragment.savedState;
    }

    @Override
    public final boolean isCreated() {
        // Any state from 1 (created) up to 5 (destroyed) counts as created.
        return state > 0;
    }

    @Override
    public final boolean isStarted() {
        // Also true after stop (4) and destroy (5), because the check is only state >= 2.
        return state >= 2;
    }

}
