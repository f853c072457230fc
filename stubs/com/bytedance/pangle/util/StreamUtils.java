// Stand-in for the Pangle plugin framework (Zeus): stream helpers (close, copy, copy a byte range).
package com.bytedance.pangle.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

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

  /** Copies bytes [start, end) of [from] to [to] at its file pointer. */
  public static void copyBytes(RandomAccessFile from, RandomAccessFile to, long start, long end, String name) throws IOException {
    from.seek(start);
    byte[] buf = new byte[8192];
    long left = end - start;
    while (left > 0) {
      int n = from.read(buf, 0, (int) Math.min(buf.length, left));
      if (n < 0) throw new IOException("unexpected end of " + name);
      to.write(buf, 0, n);
      left -= n;
    }
  }
}
