package api.client;

/**
 * A unit of work with no input or result; subclasses supply run().
 */
public abstract class ClientAction {
  public abstract void run();
}
