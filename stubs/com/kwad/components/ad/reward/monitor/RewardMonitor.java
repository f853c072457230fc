// Stand-in for the ad SDK's reward load monitor (outside code), a reporting service that is not rebuilt: each step
// of a reward load goes to the SDK's log with its position.
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class RewardMonitor {
    private static final String TAG = "RewardMonitor";

    private RewardMonitor() {
    }

    public static void reportRequestStart(boolean isReward, long posId) {
        LogManager.d(TAG, "request start posId=" + posId);
    }

    public static void reportResponse(boolean isReward, long posId) {
        LogManager.d(TAG, "response posId=" + posId);
    }

    public static void reportLoadError(boolean isReward, int errorCode, String errorMsg, long posId) {
        LogManager.d(TAG, "load error posId=" + posId + " code=" + errorCode + " " + errorMsg);
    }

    public static void reportLoadStart(boolean isReward, long posId) {
        LogManager.d(TAG, "load start posId=" + posId);
    }

    public static void reportLoadSuccess(boolean isReward, AdTemplate adTemplate, int count, long startTime) {
        LogManager.d(TAG, "load success posId=" + adTemplate.posId + " count=" + count);
    }

    public static void reportAdReady(boolean isReward, AdTemplate adTemplate) {
        LogManager.d(TAG, "ad ready posId=" + adTemplate.posId);
    }

    public static void reportLoadFinished(boolean isReward, AdTemplate adTemplate, int count, long startTime) {
        LogManager.d(TAG, "load finished posId=" + adTemplate.posId + " count=" + count);
    }
}
