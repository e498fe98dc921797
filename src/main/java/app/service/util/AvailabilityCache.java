/*
 * Memoizes Play services availability codes in a SparseIntArray, keyed by minimum APK version.
 * checkAvailability returns 0 at once for clients that don't require Play services. Otherwise it
 * returns the cached code for the client's minimum version, or derives a code, stores it and
 * returns it. clearCache drops every entry, so the next check asks the GooglePlayAvailability
 * again.
 */
package app.service.util;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import app.certificates.GoogleApiAvailability;
import app.certificates.GooglePlayAvailability;
import com.google.android.gms.common.api.Api;

public final class AvailabilityCache {
  public final SparseIntArray cache;
  public GooglePlayAvailability apiAvailability;

  public AvailabilityCache() {
    this(GoogleApiAvailability.getInstance());
  }

  /**
   * Returns -1 when no code is stored for that version; the context is not used.
   */
  public final int getCachedAvailability(final Context context, final int n) {
    return this.cache.get(n, -1);
  }

  public final int checkAvailability(@NonNull Context paramContext, @NonNull Api.Client api) {
    Preconditions.checkNotNull(paramContext);
    Preconditions.checkNotNull(api);
    // When requiresGooglePlayServices returns false, 0 is returned and nothing is cached.
    if (api.requiresGooglePlayServices()) {
      int playServicesErrorCode = api.getMinApkVersion();
      int possibleErrorState = this.getCachedAvailability(paramContext, playServicesErrorCode);

      if (possibleErrorState == -1) {
        // a higher cached key already known to be available (0) counts as available here too
        int n = 0;
        int n2 = 0;
        while (true) {
          final int size = this.cache.size();
          if (n >= size) {
            n2 = -1;
            break;
          }
          final int key = this.cache.keyAt(n);
          if (key > playServicesErrorCode && this.cache.get(key) == 0) {
            break;
          }
          n++;
        }
        int resultantErrorState;
        // With cache {20: 0} and a required version of 10, key 20 is higher and maps to 0, so 0 is
        // returned and stored under 10 without a live check. With cache {5: 0}, no key is higher,
        // so the live check runs.
        if (n2 == -1) {
          resultantErrorState = this.apiAvailability.checkAvailability(paramContext, playServicesErrorCode);
        } else {
          resultantErrorState = n2;
        }
        // Stores whichever code was chosen, so the same version is answered from the cache next
        // time.
        this.cache.put(playServicesErrorCode, resultantErrorState);
        return resultantErrorState;
      } else {
        return possibleErrorState;
      }
    } else {
      return 0;
    }
  }

  public final void clearCache() {
    this.cache.clear();
  }

  public AvailabilityCache(@NonNull GooglePlayAvailability apiAvailability) {
    this.cache = new SparseIntArray();
    Preconditions.checkNotNull(apiAvailability);
    this.apiAvailability = apiAvailability;
  }
}
