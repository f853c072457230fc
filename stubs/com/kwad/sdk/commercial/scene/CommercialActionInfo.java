// Stand-in for the ad SDK's page action record (outside code): a CommercialInfo of an ad that the scene and action reporters fill through
// its setters; written out through the CommercialInfo converter.
package com.kwad.sdk.commercial.scene;

import com.kwad.sdk.commercial.info.CommercialInfo;

public class CommercialActionInfo extends CommercialInfo {
    public String pageAction;
    public int adCount;
    public String position;
    public String detail;
    public boolean toggle;

    public static CommercialActionInfo create() {
        return new CommercialActionInfo();
    }

    public CommercialActionInfo setPageAction(String value) {
        this.pageAction = value;
        return this;
    }

    public CommercialActionInfo setAdCount(int value) {
        this.adCount = value;
        return this;
    }

    public CommercialActionInfo setPosId(long value) {
        this.posId = value;
        return this;
    }

    public CommercialActionInfo setPosition(String value) {
        this.position = value;
        return this;
    }

    public CommercialActionInfo setDetail(String value) {
        this.detail = value;
        return this;
    }

    public CommercialActionInfo setToggle(boolean value) {
        this.toggle = value;
        return this;
    }
}
