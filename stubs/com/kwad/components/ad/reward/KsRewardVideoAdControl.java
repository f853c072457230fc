// Stand-in for the ad SDK's rewarded-video ad (outside code), an ad service that is not rebuilt: the ad a reward load
// hands out, over the first ad of its answer; it shows as the API's plain ad does.
package com.kwad.components.ad.reward;

import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.PlainKsAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class KsRewardVideoAdControl extends PlainKsAd {
    private final AdTemplate adTemplate;

    public KsRewardVideoAdControl(AdResultData data) {
        this(data.getProceedTemplateList().get(0));
    }

    private KsRewardVideoAdControl(AdTemplate adTemplate) {
        super(new KsScene.Builder(adTemplate.posId).build());
        this.adTemplate = adTemplate;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
