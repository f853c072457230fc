// Stand-in for the Pangle plugin framework (Zeus): one entry of a ZIP archive's central directory.
package com.bytedance.pangle.util.zip.model;

public class CentralDirectoryEntry {
  public String name;
  public int compressionMethod;
  public long crc;
  public long compressedSize;
  public long uncompressedSize;
  public int nameLength;
  public int extraLength;
  public int localExtraLength;
  public long localHeaderOffset;

  /** The local header with its name and extra field. */
  public long headerLength() {
    return 30L + nameLength + localExtraLength;
  }

  /** The entry's data after its local header. */
  public long tailLength() {
    return compressedSize;
  }

  public long totalLength() {
    return headerLength() + tailLength();
  }
}
