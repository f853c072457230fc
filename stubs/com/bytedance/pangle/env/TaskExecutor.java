// Stand-in for the Pangle plugin framework (Zeus): its background executor.
package com.bytedance.pangle.env;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
  private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

  public static void execute(Runnable task) {
    EXECUTOR.execute(task);
  }
}
