/*
 * Rejects any request for world-readable shared preferences by always throwing
 * IllegalStateException, whatever context, editor or file name is passed; the arguments are never
 * read.
 */
package app.compat;

import Annotations.NonNull;

import android.content.Context;
import android.content.SharedPreferences;

import annotation.PublicApi;

@PublicApi
public class WorldReadablePrefsGuard {

  /** Always throws; world-readable shared preferences are not supported here. **/
  @Deprecated
  @PublicApi
  public static void rejectWorldReadable(@NonNull Context context,
      @NonNull SharedPreferences.Editor editor, @NonNull String fileName) {
    throw new IllegalStateException("world-readable shared preferences should only be used by apk");
  }
}
