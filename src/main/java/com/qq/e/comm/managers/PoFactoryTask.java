/*
 * Runs the manager's PO factory load on whatever thread executes it, and marks the container
 * loaded only when that load does not throw; a PluginException is logged instead.
 */
package com.qq.e.comm.managers;

import com.qq.e.comm.managers.plugin.PluginException;
import com.qq.e.comm.util.GDTLogger;

public class PoFactoryTask implements Runnable {
  public final ManagerContainer manager;
  public final boolean forceReload;

  public PoFactoryTask(ManagerContainer manager, boolean forceReload) {
    this.manager = manager;
    this.forceReload = forceReload;
  }

  @Override
  public void run() {
    try {
      manager.poFactory.getPOFactory(forceReload, true);
      // Reached only after getPOFactory returns normally, so a failed load leaves the flag
      // unchanged.
      manager.poFactoryLoaded = true;
    } catch (PluginException e) {
      GDTLogger.e(e.getMessage(), e);
    }
  }
}
