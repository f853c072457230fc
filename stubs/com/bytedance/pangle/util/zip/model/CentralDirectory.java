// Stand-in for the Pangle plugin framework (Zeus): a ZIP archive's central directory.
package com.bytedance.pangle.util.zip.model;

import java.util.List;

public class CentralDirectory {
  public List<CentralDirectoryEntry> entries;
}
