// Stand-in for the Pangle (CSJ) ad SDK: the feed ad a video bridge call speaks for.
package com.bytedance.sdk.openadsdk.wrapper.feed.video;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;
import com.bytedance.sdk.openadsdk.TTPlainAd;

public class FeedVideoAdWrapper extends TTPlainAd {
  public FeedVideoAdWrapper(Bridge bridge) {
    super(TTAppContextHolder.getContext(), bridge instanceof TTPlainAd ? ((TTPlainAd) bridge).codeId : "");
  }
}
