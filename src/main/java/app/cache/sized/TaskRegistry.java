/*
 * Holds one shared instance that exposes a logger, an AdRequestHandler and a CacheRegistry; all
 * three are static fields created once at class load. getLogger and getDefaultLogger return the
 * same handler object.
 */
package app.cache.sized;

import app.events.queue.AdRequestHandler;
import app.logging2.AdLogger;
import app.log.LogConfig;
import app.net.registry.CacheRegistry;
import app.util.crypto.Base64XorKt;

public final class TaskRegistry {
  public static final TaskRegistry INSTANCE = new TaskRegistry();

  private static final AdLogger helper = LogConfig.createLogger(Base64XorKt.decodeText(new byte[]{}, 60));
  private static final AdRequestHandler logger = new DefaultAdRequestHandler();
  private static final CacheRegistry factory = new CacheRegistry();

  private TaskRegistry() {
  }

  public AdLogger getHelper() {
    return helper;
  }

  public AdRequestHandler getLogger() {
    return logger;
  }

  public static CacheRegistry getFactory() {
    return factory;
  }

  public AdRequestHandler getDefaultLogger() {
    return logger;
  }
}
