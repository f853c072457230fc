// Stand-in for the Pangle plugin framework (Zeus): which archive entries to patch and how a resource id maps.
package com.bytedance.pangle.res.apk;

public interface IdMapper {
  boolean shouldPatch(String fileName);

  int mapId(int id);
}
