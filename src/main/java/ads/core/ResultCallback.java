/*
 * Callback that receives one AdapterStatus through onResult.
 */
package ads.core;

import Annotations.NonNull;

import com.google.android.gms.ads.initialization.AdapterStatus;

public interface ResultCallback {
    void onResult(@NonNull AdapterStatus adapterStatus);
}
