// Stand-in for the ad SDK's reward-page reporter (outside code), a reporting service that is not rebuilt: an
// action's result goes to the SDK's log with the ad's creative id and the time its video had played.
package com.kwad.components.ad.reward.report;

import com.kwad.sdk.core.adlog.client.ClientParams;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class RewardReporter {
    private static final String TAG = "RewardReporter";

    public static void reportActionResult(boolean result, AdTemplate adTemplate, JSONObject data, ClientParams clientParams) {
        LogManager.d(TAG, "action result=" + result
                + " creativeId=" + (adTemplate == null ? 0 : AdTemplateUtils.getCreativeId(adTemplate))
                + " playDuration=" + (clientParams == null ? 0 : clientParams.playDuration)
                + (data == null ? "" : " " + data));
    }
}
