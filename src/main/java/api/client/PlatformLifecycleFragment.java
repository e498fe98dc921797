/*
 * A headless platform Fragment that passes its own lifecycle events to LifecycleCallback objects
 * kept under string ids. getOrCreate finds or adds one instance per Activity under the tag
 * LifecycleFragmentImpl and caches it weakly. Each lifecycle override calls super, records a
 * numeric state and then calls every registered callback. addCallback posts a LifecycleReplayTask
 * when the fragment has already been created, so a late callback catches up. onSaveInstanceState
 * stores each callback's Bundle under its id, and onCreate hands that Bundle back to the same
 * callback.
 */
package api.client;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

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

public final class PlatformLifecycleFragment extends Fragment implements LifecycleFragment {
    /**
     * Keys are callback ids, and the same id is the key of that callback's Bundle in the saved
     * state.
     */
    public final Map<String, LifecycleCallback> callbacks =
            Collections.synchronizedMap(new androidx.collection.ArrayMap<>());
    // 0 = new, 1 = created, 2 = started, 3 = resumed, 4 = stopped, 5 = destroyed
    public int state = 0;
    @Nullable
    public Bundle savedState;
    /**
     * Both the Activity key and the fragment value are weakly held, so a cached reference may be
     * found whose fragment has already been collected.
     */
    public static final WeakHashMap<Activity, WeakReference<PlatformLifecycleFragment>> fragmentsByActivity = new WeakHashMap();

    /**
     * Lookup goes from the weak cache to the FragmentManager by tag to a new fragment, and
     * whatever is found is cached before it is returned.
     */
    public static PlatformLifecycleFragment getOrCreate(Activity activity) {
        PlatformLifecycleFragment fragment;
        WeakReference<PlatformLifecycleFragment> existingRef = fragmentsByActivity.get(activity);
        if (existingRef != null) {
            PlatformLifecycleFragment existingFragment = existingRef.get();
            if (existingFragment != null) {
                return existingFragment;
            }
        }

        try {
            // A fragment of another class under this tag makes the cast fail, and that failure is
            // rethrown as IllegalStateException.
            fragment = (PlatformLifecycleFragment) activity.getFragmentManager().findFragmentByTag("LifecycleFragmentImpl");
        } catch (ClassCastException e) {
            throw new IllegalStateException("Fragment with tag LifecycleFragmentImpl is not a LifecycleFragmentImpl", e);
        }

        // A fragment that is being removed is not reused, and a fresh one is added in its place.
        if (fragment == null || fragment.isRemoving()) {
            fragment = new PlatformLifecycleFragment();
            // The commit is not applied at once, so findFragmentByTag may not see the new fragment
            // yet; the weak cache below lets a repeat call return this same instance.
            activity.getFragmentManager().beginTransaction().add(fragment, "LifecycleFragmentImpl").commitAllowingStateLoss();
        }

        fragmentsByActivity.put(activity, new WeakReference(fragment));
        return fragment;
    }

    @Override
    @Nullable
    public final <T extends LifecycleCallback> T getCallbackOrNull(String id, Class<T> type) {
        // Returns null for an unknown id, and a callback of another type under that id makes
        // Class.cast throw ClassCastException.
        return (T) type.cast(callbacks.get(id));
    }

    @Override
    @Nullable
    public final Activity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public final void addCallback(String id, @NonNull LifecycleCallback callback) {
        // Ids must be unique: a second add with the same id throws and leaves the first callback
        // in place.
        if (callbacks.containsKey(id))
            throw new IllegalArgumentException(MessageFormatter.concat("LifecycleCallback with tag ", id, " already added to this fragment."));

        callbacks.put(id, callback);
        // Once onCreate has run, the new callback has missed earlier events, so a replay task is
        // posted to the main looper instead of running inline.
        if (state > 0)
            new com.google.android.gms.internal.common.o00Oo0_2(Looper.getMainLooper()).post(new LifecycleReplayTask(this, callback, id));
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
        // Kept so that replay tasks for callbacks added later can still fetch their own saved
        // Bundle.
        savedState = savedInstanceState;
        for (Map.Entry<String, LifecycleCallback> entry : callbacks.entrySet()) {
            // Each callback receives only the sub-Bundle saved under its own id, or null on a
            // first creation.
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
                // Every callback gets a fresh Bundle, even one it leaves empty, so onCreate later
                // finds a Bundle under every id that was present here.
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
     * Static read access that lets a replay task check progress at the moment it runs.
     */
    public static int getState(PlatformLifecycleFragment fragment) {
        return fragment.state;
    }

    public static Bundle getSavedState(PlatformLifecycleFragment fragment) {
        return fragment.savedState;
    }

    @Override
    public final boolean isCreated() {
        // True from onCreate onward, including after stop and destroy, because state is never set
        // back to 0.
        return state > 0;
    }

    @Override
    public final boolean isStarted() {
        // True for states 2 through 5, so a stopped (4) or destroyed (5) fragment also returns
        // true.
        return state >= 2;
    }
}
