// Stand-in for the GDT ad SDK: a plugin that fails to load.
package com.qq.e.comm.managers.plugin;

public class PluginException extends Exception {
  public PluginException(String message) {
    super(message);
  }
}
