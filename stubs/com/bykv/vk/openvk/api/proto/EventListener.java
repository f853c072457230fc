// Stand-in for the ad SDK bridge protocol (bykv openvk proto): a listener for bridge events (e.g. app foreground/background).
package com.bykv.vk.openvk.api.proto;

public interface EventListener {
  void onEvent(int eventType, ValueSet values);
}
