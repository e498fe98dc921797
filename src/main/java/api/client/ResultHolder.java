/*
 * Bundles a method invocation response with an integer code, a long timestamp and integer flags,
 * all held in final fields.
 */
package api.client;

import app.service.util.MethodInvocation;

public final class ResultHolder {
  public final MethodInvocation response;
  public final int code;
  public final long timestamp;
  public final int flags;

  public ResultHolder(MethodInvocation response, int code, long timestamp, int flags) {
    this.response = response;
    this.code = code;
    this.timestamp = timestamp;
    this.flags = flags;
  }
}
