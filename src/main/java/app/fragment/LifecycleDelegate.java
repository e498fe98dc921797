/*
 * Callbacks that a fragment host forwards to its hosted implementation. The step classes call
 * onInflate, onCreate, onCreateView, onStart and onResume on it, each reading the delegate from
 * its holder.
 */
package app.fragment;

import Annotations.NonNull;
import Annotations.Nullable;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import annotation.PublicApi;

@PublicApi
public interface LifecycleDelegate {
    @PublicApi
    void onCreate(@Nullable Bundle bundle);

    /**
     * CreateViewStep adds the returned view straight into its container, so this must not return
     * null.
     */
    @NonNull
    @PublicApi
    View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle);

    @PublicApi
    void onDestroy();

    @PublicApi
    void onInflate(@NonNull Activity activity, @NonNull Bundle bundle, @Nullable Bundle bundle2);

    @PublicApi
    void onInit();

    @PublicApi
    void onLowMemory();

    @PublicApi
    void onPause();

    @PublicApi
    void onResume();

    @PublicApi
    void onSaveInstanceState(@NonNull Bundle bundle);

    @PublicApi
    void onStart();

    @PublicApi
    void onStop();
}
