// Stand-in for the ad SDK bridge protocol (bykv openvk proto): a callee reached through the bridge hub.
package com.bykv.vk.openvk.api.proto;

public interface Caller {
  <T> T call(int methodId, ValueSet values, Class<T> type);
}
