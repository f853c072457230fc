/*
 * Forwards reward countdown events from the Bridge protocol to a feed video reward listener. Only
 * id 163101 is acted on, with the remaining count read from slot 0, and every call returns null.
 */
package com.bytedance.sdk.openadsdk.feed.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import app.bridge.values.Transaction2;

public class FeedRewardBridge implements Bridge {

    private ValueSet valueSet;

    private final TTFeedAd.VideoRewardListener listener;

    public FeedRewardBridge(TTFeedAd.VideoRewardListener listener) {
        this.listener = listener;
        // All instances share this default value set, returned by values().
        valueSet = Transaction2.DEFAULT_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // With no listener, every call is a no-op.
        if (listener == null) {
            return null;
        }
        switch (i) {
            case 163101:
                int countDown = valueSet.intValue(0);
                listener.onFeedRewardCountDown(countDown);
                break;
            default:
                break;
        }

        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

}
