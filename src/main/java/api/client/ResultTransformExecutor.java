/*
 * Holds one executor built at class initialisation from a GAC_Transform-named thread factory;
 * getExecutor returns that same instance every time.
 */
package api.client;

import java.util.concurrent.ExecutorService;

import util.NamedThreadFactory;
import base.ExecutorFactory;

public final class ResultTransformExecutor {
  public static final ExecutorService EXECUTOR = ExecutorFactory.getInstance()
      .newExecutor(new NamedThreadFactory("GAC_Transform"), 1);

  public static ExecutorService getExecutor() {
    return EXECUTOR;
  }
}
