// Stand-in for the Pangle plugin framework (Zeus): a ZIP archive as read from its central directory.
package com.bytedance.pangle.util.zip.model;

import com.bytedance.pangle.util.zip2.LittleEndianWriter;
import java.io.File;

public class ZipArchive {
  public final File file;
  public final LittleEndianWriter littleEndian = new LittleEndianWriter();
  public final LittleEndianWriter endianWriter = littleEndian;
  public EndOfCentralDir endOfCentralDir;
  public CentralDirectory centralDirectory;

  public ZipArchive(String path) {
    file = new File(path);
  }
}
