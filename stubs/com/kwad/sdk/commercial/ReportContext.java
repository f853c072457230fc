// Stand-in for the ad SDK's commercial log context (outside code): the ad style an event is reported under.
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class ReportContext {
    final int adStyle;

    private ReportContext(int adStyle) {
        this.adStyle = adStyle;
    }

    public static ReportContext fromAdStyle(int adStyle) {
        return new ReportContext(adStyle);
    }

    public static ReportContext fromTemplate(AdTemplate adTemplate) {
        return new ReportContext(adTemplate == null ? 0 : adTemplate.adStyle);
    }

    public static int toErrorCode(int errorCode) {
        return errorCode;
    }
}
