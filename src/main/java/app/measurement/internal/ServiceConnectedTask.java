/*
 * Runnable that, while holding the owner's lock, clears its connecting state and hands the new
 * connection to the client; if the client already reports a connected service, the new connection
 * is not used.
 */
package app.measurement.internal;

public final class ServiceConnectedTask implements Runnable {
  public final ServiceManager owner;
  public final ConnectionData connection;

  @Override
  public final void run() {
    synchronized (owner) {
      ServiceManager.setConnecting(owner, false);
      /** Only hand over the service if none is connected yet. */
      if (!owner.client.isServiceConnected()) {
        owner.client.context.getLogger().info().log("Connected to service");
        owner.client.setService(connection);
      }
    }
  }

  public ServiceConnectedTask(ServiceManager owner, ConnectionData connection) {
    this.owner = owner;
    this.connection = connection;
  }
}
