/*
 * Immutable holder of a name plus primary and secondary zzag values, all set once by the
 * constructor and exposed as public final fields.
 */
package app.certificates;

import com.google.android.gms.internal.common.zzag;

public final class ConnectionSettings {
  public final String name;
  public final zzag primary;
  public final zzag secondary;

  public ConnectionSettings(String luaName, long longValue, zzag primary,
      zzag secondary, ReservedHolder holder) {
    name = luaName;
    this.primary = primary;
    this.secondary = secondary;
  }
}
