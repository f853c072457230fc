// Stand-in for the Pangle plugin framework (Zeus): its entry. It knows the host application (from the app's context) and the plugins installed;
// none are installed here.
package com.bytedance.pangle;

import android.app.Application;
import com.bytedance.pangle.plugin.Plugin;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Zeus {
  private static volatile Application application;
  private static final Map<String, Plugin> PLUGINS = new ConcurrentHashMap<>();

  public static void init(Application app) {
    application = app;
  }

  public static Application getAppApplication() {
    return application;
  }

  public static Plugin getPlugin(String pkgName) {
    return PLUGINS.get(pkgName);
  }
}
