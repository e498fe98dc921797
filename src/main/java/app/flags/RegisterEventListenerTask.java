/*
 * Service task that, when executed, looks up the client's measurement service and registers the
 * stored listener with it.
 */
package app.flags;

import android.os.RemoteException;

import app.service.util.Preconditions;

public final class RegisterEventListenerTask extends ServiceTask {
   public final EventInterceptorAdapter listener;
   public final AnalyticsManager client;

   public RegisterEventListenerTask(AnalyticsManager client, EventInterceptorAdapter listener) {
      super(client, true);
      this.client = client;
      this.listener = listener;
   }

   @Override
   public final void execute() throws RemoteException {
      MeasurementService measurementService = AnalyticsManager.getMeasurementService(this.client);
      // checkNotNull throws if no service is available, so the registration call is never made on
      // null.
      Preconditions.checkNotNull(measurementService).registerOnMeasurementEventListener(this.listener);
   }
}
