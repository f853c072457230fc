// Stand-in for the Pangle plugin framework (Zeus): a pair of values.
package com.bytedance.pangle.util;

public class Pair<F, S> {
  public final F first;
  public final S second;

  public Pair(F first, S second) {
    this.first = first;
    this.second = second;
  }
}
