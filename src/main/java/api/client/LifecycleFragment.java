package api.client;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import annotation.PublicApi;

import annotations.NonNull;
import annotations.Nullable;

/**
 * A host that keeps LifecycleCallback objects under string tags and starts activities for results
 * on their behalf. getCallbackOrNull takes the expected class so the stored callback comes back as
 * that type, and it returns null when no callback is registered under the tag.
 */
@PublicApi
public interface LifecycleFragment {
    /**
     * Returns the callback of class {@code clazz} registered under the given
     * {@code tag}, or {@code null}.
     *
     * @param tag   a non-null String
     * @param clazz the class of the callback
     */
    @Nullable
    @PublicApi
    <T extends LifecycleCallback> T getCallbackOrNull(@NonNull String tag,
                                                      @NonNull Class<T> clazz);

    /**
     * Register the specific object as a child callback of this Fragment,
     * associated with the given {@code tag}.
     *
     * @param tag      a non-null String
     * @param callback a non-null object
     */
    @PublicApi
    void addCallback(
            @NonNull
                    String tag,
            @NonNull
                    LifecycleCallback callback);

    /**
     * Starts the given intent for a result.
     *
     * @param intent      an intent to be executed.
     * @param requestCode the request code for the call.
     */
    @PublicApi
    public void startActivityForResult(@NonNull Intent intent, int requestCode);

    /**
     * Gets the host activity for this fragment.
     *
     * @return The containing activity, or {@code null}.
     */
    @Nullable
    @PublicApi
    public Activity getLifecycleActivity();

    /**
     * Checks if it is started.
     *
     * @return If it is started (or stopped or destroyed since).
     */
    @PublicApi
    public boolean isStarted();

    /**
     * Checks if it is created.
     *
     * @return If it is created.
     */
    @PublicApi
    boolean isCreated();
}
