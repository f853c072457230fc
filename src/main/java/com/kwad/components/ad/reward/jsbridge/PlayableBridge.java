/*
 * Extends ConvertActionHandler for a playable page. handleAction first asks whether an action
 * should be deferred to the reward context, and falls back to the parent only if not. reportAction
 * sends results to RewardReporter, and fillClientParams adds a play duration to outgoing log
 * parameters. The reward context is held through a WeakReference, so each use checks that it is
 * still reachable.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.report.RewardReporter;
import com.kwad.components.core.webview.jshandler.ConvertActionHandler;
import com.kwad.sdk.core.adlog.client.ClientParams;
import com.kwad.sdk.core.config.SdkConfig2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;

import java.lang.ref.WeakReference;

import strings.obfuscation.runtime.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class PlayableBridge extends ConvertActionHandler {

    private String pageId;
    /**
     * -1 means no known duration. The constructor always overwrites it, and fillClientParams uses
     * it only when it is positive.
     */
    private long playDuration = DEFAULT_PLAY_DURATION;
    private static final long DEFAULT_PLAY_DURATION = -1L;
    /**
     * This stays null when the constructor gets a null context, which disables both the deferred
     * path and the live duration lookup.
     */
    private WeakReference<RewardCallerContext> rewardRef;

    public PlayableBridge(RewardCallerContext rewardPresenter, String pageId,
                          long playDuration, JsBridgeContext lifecycleListener) {
        super(lifecycleListener);
        this.pageId = pageId;
        this.playDuration = playDuration;
        if (rewardPresenter != null) {
            this.rewardRef = new WeakReference<>(rewardPresenter);
        }
    }

    @Override
    public final void reportAction(boolean result,
                        AdTemplate adTemplate,
                        @Nullable JSONObject data,
                        @Nullable ClientParams adLogInfo) {
        // The data argument is dropped and null is passed in its place.
        RewardReporter.reportActionResult(result, adTemplate, null, adLogInfo);
    }

    // Action type 140 with a matching payload is handed to the reward context after a delay when enabled by config.
    private boolean handleDelayedAction(ConvertActionHandler.ActionData action) {
        // All three conditions must hold: type 140, the config switch on, and a payload whose
        // action field is 18. Because of short-circuiting, the payload is parsed only when the
        // first two pass.
        if (action.getActionType() == 140 &&
                SdkConfig2.isDelayedActionEnabled() &&
                isTargetAction(action.getExtraJson())) {

            WeakReference<RewardCallerContext> gWeakReference = rewardRef;
            // Returning false lets handleAction fall back to the parent, so an action whose
            // context has been collected still gets normal handling.
            if (gWeakReference == null || gWeakReference.get() == null) {
                return false;
            }
            // The task captures this strong reference, so the context stays reachable until the
            // task runs 1500 ms later.
            RewardCallerContext rewardPresenter = rewardRef.get();
            ExceptionUtils.runOnUiThreadDelay(new Task() {
                @Override
                public final void doTask() {
                    // Passes the page id given at construction.
                    rewardPresenter.onDelayedAction(PlayableBridge.getPageId(PlayableBridge.this));
                }
            }, 1500L);

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void handleAction(@NonNull ConvertActionHandler.ActionData action) {
        // True means the delayed path has taken the action, and the parent never sees it.
        if (handleDelayedAction(action)) {
            return;
        }
        super.handleAction(action);
    }

    @Override
    public final void fillClientParams(ClientParams adLogInfo) {
        super.fillClientParams(adLogInfo);
        WeakReference<RewardCallerContext> gWeakReference = rewardRef;

        // The live duration from the context's play module wins. For example, with a live context
        // its current value is used even if playDuration is 5000. With no context and playDuration
        // 0 or -1, the duration is left unset.
        if (gWeakReference != null && gWeakReference.get() != null) {
            adLogInfo.setPlayDuration(rewardRef.get().playModule.getPlayDuration());
        } else if (playDuration > 0) {
            adLogInfo.setPlayDuration(playDuration);
        }
    }

    // True when the JSON payload carries the action code 18.
    private static boolean isTargetAction(String jsonStr) {
        // Any parse failure yields false, including a null or non-object string. A payload with 18
        // under the field gives true, and a missing field reads as 0 and gives false.
        try {
            final JSONObject jsonObject = new JSONObject(jsonStr);
            final int action = jsonObject.optInt(TextDecoder.decodeText(new byte[]{}, 250));
            if (action == 18) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
    /**
     * Static accessor that the anonymous Task uses to read the page id.
     */
    public static String getPageId(PlayableBridge p) {
        return p.pageId;
    }
}
