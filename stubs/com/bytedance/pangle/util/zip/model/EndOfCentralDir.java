// Stand-in for the Pangle plugin framework (Zeus): a ZIP archive's end-of-central-directory record.
package com.bytedance.pangle.util.zip.model;

public class EndOfCentralDir {
  public long totalEntries;
  public long centralDirectoryOffset;
}
