// Stand-in for the ad SDK's operation record (outside code): a CommercialInfo of an ad that the operation reporter fills through
// its setters; written out through the CommercialInfo converter.
package com.kwad.sdk.commercial.operation;

import com.kwad.sdk.commercial.info.CommercialInfo;

public class OperationEventBuilder extends CommercialInfo {
    public int status;
    public String content;

    public static OperationEventBuilder create() {
        return new OperationEventBuilder();
    }

    public OperationEventBuilder setStatus(int value) {
        this.status = value;
        return this;
    }

    public OperationEventBuilder setContent(String value) {
        this.content = value;
        return this;
    }
}
