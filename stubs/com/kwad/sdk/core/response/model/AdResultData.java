// Stand-in for the ad SDK's model AdResultData (outside code): the ads a request answered with.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdResultData implements com.kwad.sdk.core.JsonModel {
    public List<AdTemplate> adTemplateList = new ArrayList<>();

    public void setAdTemplateList(List<AdTemplate> adTemplateList) {
        this.adTemplateList = adTemplateList;
    }
}
