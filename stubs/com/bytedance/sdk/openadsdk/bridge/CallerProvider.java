// Stand-in for the Pangle (CSJ) ad SDK: gives the bridge hub its callees by id.
package com.bytedance.sdk.openadsdk.bridge;

import com.bykv.vk.openvk.api.proto.Caller;

public interface CallerProvider {
  Caller getCaller(int id);
}
