/*
 * Callback with two outcomes: onComplete, or onError carrying a message.
 */
package ads.mediation.adapter;

import Annotations.NonNull;

public interface ErrorCallback {
    void onComplete();
    void onError(@NonNull String message);
}
