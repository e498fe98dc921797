/*
 * Immutable name/value string pair where the name may be null; RequestBuilder.withParams and
 * ConsentState take it as a parameter.
 */
package app.consent.internal;

import Annotations.Nullable;

public final class KeyValue {
   public final @Nullable String name;
   public final String value;

   public /* constructor */ KeyValue(@Nullable final String name, final String value) {
      this.name = name;
      this.value = value;
   }

   @Nullable
   public final String getName() {
      return this.name;
   }

   public final String getValue() {
      return this.value;
   }
}
