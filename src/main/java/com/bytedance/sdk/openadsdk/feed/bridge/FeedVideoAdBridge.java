/*
 * Translates seven numbered video playback events into calls on a feed video ad listener. Events
 * about the ad carry a Bridge in slot 0, which is wrapped in a new FeedVideoAdWrapper for each
 * call; error and progress events carry two numbers instead. Unknown ids and a null listener are
 * ignored, and every call returns null.
 */
package com.bytedance.sdk.openadsdk.feed.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.wrapper.feed.video.FeedVideoAdWrapper;

import app.bridge.values.Transaction2;

public class FeedVideoAdBridge implements Bridge {

    private ValueSet valueSet;

    private final TTFeedAd.VideoAdListener listener;

    public FeedVideoAdBridge(TTFeedAd.VideoAdListener listener) {
        this.listener = listener;
        valueSet = Transaction2.DEFAULT_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (listener == null) {
            return null;
        }
        switch (i) {
            case 161101:
                // A new wrapper is built per event, so wrappers from two events are distinct
                // objects even when the same Bridge is passed.
                FeedVideoAdWrapper wrapper = new FeedVideoAdWrapper(valueSet.objectValue(0, Bridge.class));
                listener.onVideoLoad(wrapper);
                break;
            case 161102:
                // Slot 0 holds the error code and slot 1 the extra code.
                int errorCode = valueSet.intValue(0);
                int extraCode = valueSet.intValue(1);
                listener.onVideoError(errorCode, extraCode);
                break;
            case 161103:
                wrapper = new FeedVideoAdWrapper(valueSet.objectValue(0, Bridge.class));
                listener.onVideoAdPaused(wrapper);
                break;
            case 161104:
                wrapper = new FeedVideoAdWrapper(valueSet.objectValue(0, Bridge.class));
                listener.onVideoAdStartPlay(wrapper);
                break;
            case 161105:
                wrapper = new FeedVideoAdWrapper(valueSet.objectValue(0, Bridge.class));
                listener.onVideoAdContinuePlay(wrapper);
                break;
            case 161106:
                // Slot 0 holds the current time and slot 1 the total, both read as longs.
                long currentTime = valueSet.longValue(0);
                long totalTime = valueSet.longValue(1);
                listener.onProgressUpdate(currentTime, totalTime);
                break;
            case 161107:
                wrapper = new FeedVideoAdWrapper(valueSet.objectValue(0, Bridge.class));
                listener.onVideoAdComplete(wrapper);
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
