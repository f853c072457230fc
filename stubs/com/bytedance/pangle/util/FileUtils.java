// Stand-in for the Pangle plugin framework (Zeus): file and channel helpers.
package com.bytedance.pangle.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.StandardCharsets;

public class FileUtils {
  public static void copyFile(String from, String to) throws IOException {
    StreamUtils.copy(new FileInputStream(from), new FileOutputStream(to));
  }

  public static void copy(ReadableByteChannel in, WritableByteChannel out) throws IOException {
    ByteBuffer buf = ByteBuffer.allocate(8192);
    while (in.read(buf) != -1) {
      buf.flip();
      while (buf.hasRemaining()) out.write(buf);
      buf.clear();
    }
  }

  /** Writes [text] to [file]; on failure tells why in [message] and answers false. */
  public static boolean writeText(String text, File file, StringBuilder message) {
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(text.getBytes(StandardCharsets.UTF_8));
      return true;
    } catch (IOException e) {
      message.append(e.getMessage());
      return false;
    }
  }
}
