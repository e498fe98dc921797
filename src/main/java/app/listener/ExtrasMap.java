/*
 * Thin wrapper over a raw HashMap from String keys to Objects: get returns null for absent keys,
 * and put replaces any existing value.
 */
package app.listener;

import annotation.NonNull;
import annotation.Nullable2;

import java.util.HashMap;

@Deprecated
public final class ExtrasMap {
   public final HashMap values;

   @Nullable2
   public Object get(@NonNull String key) {
      return this.values.get(key);
   }

   public void put(@NonNull String key, @NonNull Object value) {
      this.values.put(key, value);
   }

   public ExtrasMap() {
      this.values = new HashMap();
   }
}
