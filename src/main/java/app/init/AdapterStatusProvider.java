/*
 * Supplies a non-null map of AdapterStatus values keyed by string.
 */
package app.init;

import Annotations.NonNull;

import com.google.android.gms.ads.initialization.AdapterStatus;

import java.util.Map;

public interface AdapterStatusProvider {
    @NonNull
    Map<String, AdapterStatus> getAdapterStatuses();
}
