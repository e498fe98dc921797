/*
 * Holds the inputs for an ad load in final fields: a Context, a list of AdFormatExtras, an extras
 * Bundle and an optional AdSize, all stored by reference in the constructor and returned as they
 * are by the getters.
 */
package app.config;

import annotation.NonNull;
import annotation.Nullable2;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import ads.core.AdSize;

import ads.mediation.adapter.AdFormatExtras;

public class AdLoadParams {

    public final Context context;
    public final List adList;
    public final Bundle extras;
    @Nullable2
    public final AdSize adRequest;

    @Deprecated
    @Nullable2
    public AdFormatExtras getFirstAd() {
        // Returns null when the list is null or empty, and otherwise element 0 cast to
        // AdFormatExtras; e.g. a two-item list yields its first item.
        return adList != null && adList.size() > 0 ? (AdFormatExtras)this.adList.get(0) : null;
    }

    public AdLoadParams(@NonNull Context context, @NonNull List<AdFormatExtras> adList, @NonNull Bundle extras,
                        @Nullable2 AdSize adRequest) {
        this.context = context;
        this.adList = adList;
        this.extras = extras;
        this.adRequest = adRequest;
    }

    @Nullable2
    public AdSize getAdRequest() {
        return this.adRequest;
    }

    @NonNull
    public List<AdFormatExtras> getAdList() {
        return this.adList;
    }

    @NonNull
    public Context getContext() {
        return this.context;
    }

    @NonNull
    public Bundle getExtras() {
        return this.extras;
    }
}
