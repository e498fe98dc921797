/*
 * Single callback that receives a non-null URL, and AdsBridge passes it to lp.
 */
package app.bridge;

import Annotations.NonNull;
import Annotations.RequiresApi;

import android.os.Build;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public interface BridgeCallback {
    void onUrl(@NonNull String url);
}
