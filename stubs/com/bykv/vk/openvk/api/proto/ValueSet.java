// Stand-in for the ad SDK bridge protocol (bykv openvk proto): the values passed on a bridge call, by index.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
  int intValue(int key);

  long longValue(int key);

  boolean booleanValue(int key);

  <T> T objectValue(int key, Class<T> type);

  boolean containsKey(int key);
}
