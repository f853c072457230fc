// Stand-in for the Pangle plugin framework (Zeus): the dex optimiser's contract for one way of optimising.
package com.bytedance.pangle.dexopt;

public class DexOptManager {
  public interface DexOptAction {
    boolean tryOptimize(String pkg, int version);
  }
}
