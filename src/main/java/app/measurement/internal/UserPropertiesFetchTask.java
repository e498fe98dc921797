/*
 * Fetches user properties from the connected measurement service and publishes them through a
 * shared AtomicReference. run holds the result's monitor for the whole call. It picks an
 * app-scoped query or an options-based one, depending on whether an application id was given. It
 * stores an empty list when there is no connection or the remote call fails, and it always calls
 * notify on the result at the end.
 */
package app.measurement.internal;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import util.Checks;

public final class UserPropertiesFetchTask implements Runnable {
  public final AtomicReference result;
  public final String name;
  public final String origin;
  public final BundleEvent options;
  public final boolean includeInternal;
  private final String application;

  public final AppMeasurementClient service;

  @Override
  public final void run() {

    /**
     * Synchronized on the result object so that waiters are notified once the
     * user properties have been set.
     */
    synchronized (this.result) {
      try {
        ConnectionData connection = AppMeasurementClient.getService(this.service);
        /**
         * Fetch user properties from the connected service according to the
         * parameters provided above.
         */
        if (connection != null) {
          {
            String appId = this.application;
            // A null or empty application id selects the options-based query, which needs options
            // to be non-null; when an id is given, options are ignored.
            if (TextUtils.isEmpty(appId)) {
              Checks.checkNotNull(this.options);
              result.set(connection.getUserProperties(this.name, this.origin, this.includeInternal, this.options));
            } else {
              result.set(connection.getAppUserProperties(appId, this.name, this.origin, this.includeInternal));
            }
            // An upload is triggered only after a successful fetch, never on the paths that store
            // an empty list.
            AppMeasurementClient.triggerUpload(this.service);
          }
        } else {
          this.service.context.getLogger().debug().logFormatted(
                  "(legacy) Failed to get user properties; not connected to service", null, this.name, this.origin);
          result.set(Collections.emptyList());
        }
      }
      /** In every case, the result object is notified at the end. */
      catch (RemoteException remoteException) {
        this.service.context.getLogger().debug().logFormatted(
                "(legacy) Failed to get user properties; remote exception", null, this.name, remoteException);
        result.set(Collections.emptyList());
      } finally {
        // This also runs when an unchecked exception escapes, so a thread waiting on result is
        // still woken, while result keeps whatever it held before.
        result.notify();
      }
    }
  }

  public UserPropertiesFetchTask(AppMeasurementClient service, AtomicReference result, String application,
          String name, String origin, BundleEvent options, boolean includeInternal) {

    this.service = service;

    /** Result of the user properties "task" */
    this.result = result;

    this.name = name;
    this.origin = origin;

    this.options = options;

    this.includeInternal = includeInternal;
    this.application = application;
  }
}
