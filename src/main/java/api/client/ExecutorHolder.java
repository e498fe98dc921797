/*
 * Creates one shared ExecutorService when the class loads, using a NamedThreadFactory named
 * GAC_Executor. getExecutor returns that same instance on every call.
 */
package api.client;

import java.util.concurrent.ExecutorService;

import base.ExecutorFactory;

import util.NamedThreadFactory;

public final class ExecutorHolder {

  public static final ExecutorService executor = ExecutorFactory.getInstance().newExecutor(2, new NamedThreadFactory("GAC_Executor"), 2);

  public static ExecutorService getExecutor(){
    return executor;
  }
}
