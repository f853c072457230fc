// Stand-in for the Pangle plugin framework (Zeus): a plugin known to the framework.
package com.bytedance.pangle.plugin;

import java.util.ArrayList;
import java.util.List;

public class Plugin {
  public final String pkgName;
  public final List<String> mSharedHostSos = new ArrayList<>();

  public Plugin(String pkgName) {
    this.pkgName = pkgName;
  }
}
