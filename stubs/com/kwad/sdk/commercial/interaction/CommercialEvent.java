// Stand-in for the ad SDK's interaction record (outside code): a CommercialInfo of an ad that the interaction reporter fills through
// its setters; written out through the CommercialInfo converter.
package com.kwad.sdk.commercial.interaction;

import com.kwad.sdk.commercial.info.CommercialInfo;

public class CommercialEvent extends CommercialInfo {
    public int status;
    public String content;
    public int subType;

    public static CommercialEvent create() {
        return new CommercialEvent();
    }

    public CommercialEvent setStatus(int value) {
        this.status = value;
        return this;
    }

    public CommercialEvent setContent(String value) {
        this.content = value;
        return this;
    }

    public CommercialEvent setSubType(int value) {
        this.subType = value;
        return this;
    }
}
