/*
 * Receives a non-null AdapterStatusProvider through onStatusReady.
 */
package app.init;

import Annotations.NonNull;

public interface StatusCallback {
    void onStatusReady(@NonNull AdapterStatusProvider adapterStatusProvider);
}
