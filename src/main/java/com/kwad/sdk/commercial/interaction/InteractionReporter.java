/*
 * Sends interaction events tied to an ad template. Each public method builds a CommercialEvent
 * with a fixed status plus the caller's subType and content and passes it to sendReport.
 * sendReport attaches the template and submits the event through CommercialReporter, with its
 * context taken from the same template. Statuses 1, 2, 4 and 5 go through sendItem at ratio 0.01,
 * while the error statuses 3 and 6 call sendReport directly at ratio 0.1. Every public method
 * catches any Throwable and forwards it to reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.interaction;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.ReportContext;
import com.kwad.sdk.commercial.info.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

public final class InteractionReporter {
    /**
     * Fixes useHigherRatio to false, so these events use the 0.01 ratio.
     */
    private static void sendItem(AdTemplate adTemplate, CommercialInfo commercialInfo) {
        sendReport(adTemplate, false, commercialInfo);
    }

    /**
     * Status 1; the status-2, 4 and 5 methods below follow the same pattern and differ only in
     * that value.
     */
    public static void reportInteractionType1(AdTemplate adTemplate, int subType, String content) {
        try {
            sendItem(adTemplate, CommercialEvent.create()
                    .setStatus(1)
                    .setContent(content)
                    .setSubType(subType));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportInteractionType2(AdTemplate adTemplate, int subType, String content) {
        try {
            sendItem(adTemplate, CommercialEvent.create()
                    .setStatus(2)
                    .setContent(content)
                    .setSubType(subType));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportInteractionType4(AdTemplate adTemplate, int subType, String content) {
        try {
            sendItem(adTemplate, CommercialEvent.create()
                    .setStatus(4)
                    .setContent(content)
                    .setSubType(subType));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportInteractionType5(AdTemplate adTemplate, int subType, String content) {
        try {
            sendItem(adTemplate, CommercialEvent.create()
                    .setStatus(5)
                    .setContent(content)
                    .setSubType(subType));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Sets the template on the info before building, so the payload and ReportContext.fromTemplate
     * refer to the same template. The ratio is 0.1 when useHigherRatio is true and 0.01 otherwise.
     */
    private static void sendReport(AdTemplate adTemplate, boolean useHigherRatio, CommercialInfo commercialInfo) {
        commercialInfo.setAdTemplate(adTemplate);
        CommercialReporter.report(CommercialEventBuilder.create()
                .setCategory(NativeStringDecoder.decodeString(new byte[]{}, 47))
                .setRatio(useHigherRatio ? 0.1d : 0.01d)
                .setReportContext(ReportContext.fromTemplate(adTemplate))
                .setKeys(NativeStringDecoder.decodeString(new byte[]{}, 53), Base64XorKt.decodeText(new byte[]{}, 254))
                .setInfo(commercialInfo));
    }

    /**
     * Status 3 uses the fixed error code 100009 with the caller's message and goes straight to
     * sendReport at the 0.1 ratio.
     */
    public static void reportInteractionError(AdTemplate adTemplate, int subType, String content, String errorMsg) {
        try {
            sendReport(adTemplate, true, CommercialEvent.create()
                    .setStatus(3)
                    .setContent(content)
                    .setSubType(subType)
                    .setErrorCode(100009)
                    .setErrorMsg(errorMsg));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Status 6 differs from reportInteractionError only in taking the error code from the caller
     * instead of fixing it.
     */
    public static void reportInteractionErrorCode(AdTemplate adTemplate, int subType, String content, int errorCode, String errorMsg) {
        try {
            sendReport(adTemplate, true, CommercialEvent.create()
                    .setStatus(6)
                    .setContent(content)
                    .setSubType(subType)
                    .setErrorCode(errorCode)
                    .setErrorMsg(errorMsg));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
