// Stand-in for the ad SDK bridge protocol (bykv openvk proto): one side of a bridge: answers calls by method id.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
  <T> T call(int methodId, ValueSet values, Class<T> type);

  ValueSet values();
}
