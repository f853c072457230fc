// Stand-in for the Pangle plugin framework (Zeus): a ZIP archive's central directory.
package com.bytedance.pangle.util.zip.model;

import java.util.List;
import java.util.Set;

public class CentralDirectory {
  public List<CentralDirectoryEntry> entries;

  public void removeEntries(Set<String> names) {
    java.util.Iterator<CentralDirectoryEntry> it = entries.iterator();
    while (it.hasNext()) if (names.contains(it.next().name)) it.remove();
  }
}
