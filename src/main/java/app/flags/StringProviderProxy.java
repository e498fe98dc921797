/*
 * Binder proxy for IStringProvider that passes the binder and a fixed interface descriptor to
 * RemoteProxy.
 */
package app.flags;

import android.os.IBinder;

public final class StringProviderProxy extends RemoteProxy implements IStringProvider {
   public StringProviderProxy(IBinder binder) {
      super(binder, "com.google.android.gms.measurement.api.internal.IStringProvider");
   }
}
