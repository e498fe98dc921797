/*
 * Contract for objects exposing one no-argument release method.
 */
package api.batch;

public interface Releasable {
  public void release();
}
