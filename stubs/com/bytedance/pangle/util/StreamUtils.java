// Stand-in for the Pangle plugin framework (Zeus): stream helpers (close, copy).
package com.bytedance.pangle.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
  public static void closeQuietly(Closeable c) {
    if (c == null) return;
    try {
      c.close();
    } catch (IOException ignored) {
    }
  }

  /** Copies all of [in] to [out] and closes both. */
  public static void copy(InputStream in, OutputStream out) throws IOException {
    try {
      byte[] buf = new byte[8192];
      int n;
      while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
    } finally {
      closeQuietly(in);
      closeQuietly(out);
    }
  }
}
