// Stand-in for the ad SDK's ad request manager (outside code), an ad service that is not rebuilt: no network; a
// request is answered at once with one plain ad for its position (an image ad), through the request's listeners in
// their natural order (start, then the result). The ads handed out are kept as the SDK keeps its live ads.
package com.kwad.components.ad;

import com.kwad.components.core.request.model.builder.AdRequestBuilder;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KsAdLoadManager {
    private static final KsAdLoadManager INSTANCE = new KsAdLoadManager();
    private final List<KsRewardVideoAd> ads = new ArrayList<>();

    public static KsAdLoadManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(AdRequestBuilder request) {
        if (request.startListener != null) {
            request.startListener.onRequestStart();
        }
        AdResultData data = new AdResultData();
        data.setAdTemplateList(Collections.singletonList(plainAd(request.impInfo.posId)));
        request.resultListener.onResult(data, false);
    }

    public synchronized void addAds(List<KsRewardVideoAd> loaded) {
        ads.addAll(loaded);
    }

    private static AdTemplate plainAd(long posId) {
        AdInfo.AdMaterialInfo.MaterialFeature image = new AdInfo.AdMaterialInfo.MaterialFeature();
        image.featureType = 2;
        image.materialUrl = "plain:" + posId;
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        info.advertiserInfo = new AdInfo.AdvertiserInfo();
        info.adMaterialInfo = new AdInfo.AdMaterialInfo();
        info.adMaterialInfo.materialType = 2;
        info.adMaterialInfo.materialFeatureList = Collections.singletonList(image);
        AdTemplate ad = new AdTemplate();
        ad.posId = posId;
        ad.adInfoList = Collections.singletonList(info);
        return ad;
    }
}
