// Stand-in for the ad SDK's model AdResultData (outside code): the ads a request answered with.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdResultData implements com.kwad.sdk.core.JsonModel {
    public List<AdTemplate> adTemplateList = new ArrayList<>();
    public String testErrorMsg;

    // The first ad's own pre-cache config, else the given default.
    public static AdVideoPreCacheConfig obtainVideoPreCacheConfig(AdResultData data, AdVideoPreCacheConfig defaultConfig) {
        List<AdTemplate> ads = data.adTemplateList;
        return ads.isEmpty() || ads.get(0).adVideoPreCacheConfig == null ? defaultConfig : ads.get(0).adVideoPreCacheConfig;
    }

    public List<AdTemplate> getProceedTemplateList() {
        return adTemplateList;
    }

    public void setAdTemplateList(List<AdTemplate> adTemplateList) {
        this.adTemplateList = adTemplateList;
    }
}
