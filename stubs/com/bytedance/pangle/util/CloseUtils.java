// Stand-in for the Pangle plugin framework (Zeus): quiet close.
package com.bytedance.pangle.util;

import java.io.Closeable;

public class CloseUtils {
  public static void close(Closeable c) {
    StreamUtils.closeQuietly(c);
  }
}
