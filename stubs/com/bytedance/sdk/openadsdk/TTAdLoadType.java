// Stand-in for the Pangle (CSJ) ad SDK: how a load is meant (preload or load now).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
  UNKNOWN, PRELOAD, LOAD
}
