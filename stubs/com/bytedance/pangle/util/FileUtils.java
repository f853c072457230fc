// Stand-in for the Pangle plugin framework (Zeus): file helpers.
package com.bytedance.pangle.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
  public static void copyFile(String from, String to) throws IOException {
    StreamUtils.copy(new FileInputStream(from), new FileOutputStream(to));
  }
}
