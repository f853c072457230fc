// Stand-in for the Pangle plugin framework (Zeus): a pair of values (the name some of its callers use).
package com.bytedance.pangle.util;

public class Pair2<F, S> extends Pair<F, S> {
  public Pair2(F first, S second) {
    super(first, second);
  }
}
