/*
 * Immutable pairing of an integer status code with an optional key/value parameter, which may be
 * null.
 */
package app.consent.internal;

import Annotations.Nullable;

public final class ConsentState {
   public final int status;
   public final @Nullable KeyValue param;

   public /* constructor */ ConsentState(final int status, final KeyValue param, final Placeholder obj) {
      this.status = status;
      this.param = param;
   }
}
