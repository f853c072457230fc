// Stand-in for the Pangle plugin framework (Zeus): checks that a file is a dex or an optimised (ELF/odex) file
// by its magic bytes.
package com.bytedance.pangle.dexopt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class DexFileValidator {
  public static boolean isValid(File file) {
    byte[] magic = new byte[4];
    try (FileInputStream in = new FileInputStream(file)) {
      if (in.read(magic) != 4) return false;
    } catch (IOException e) {
      return false;
    }
    if (magic[0] == 0x7F && magic[1] == 'E' && magic[2] == 'L' && magic[3] == 'F') return true;
    return magic[0] == 'd' && magic[1] == 'e' && (magic[2] == 'x' || magic[2] == 'y') && magic[3] == '\n';
  }
}
