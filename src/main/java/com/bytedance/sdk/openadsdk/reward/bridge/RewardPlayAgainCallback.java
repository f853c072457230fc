/*
 * Sends the play-again condition bundle back across the Bridge as method 123101, packed in a
 * one-entry value set at slot 0.
 */
package com.bytedance.sdk.openadsdk.reward.bridge;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.bridge.values.Transaction2;

public class RewardPlayAgainCallback implements TTRewardVideoAd.RewardAdPlayAgainController.Callback {

    private final Bridge bridge;

    public RewardPlayAgainCallback(Bridge bridge) {
        // A null bridge is replaced by a default from Transaction2, so onConditionReturn never
        // calls through null.
        this.bridge = bridge == null ? Transaction2.viewModelLazy : bridge;
    }


    @Override
    public void onConditionReturn(Bundle bundle) {
        Transaction2 valueSet = Transaction2.withCapacity(1);
        valueSet.entries.put(0, bundle);
        // The bridge's return value is ignored.
        bridge.call(123101, valueSet.build(), Void.class);
    }
}
