/*
 * Sends operation events for an ad template, using the same structure as the interaction reporter
 * but a different category and keys. Each public method builds an OperationEventBuilder record
 * with a fixed status and the caller's content. Statuses 1 to 5 go through sendItem at ratio 0.01,
 * and reportErrorMessage sends status 6 with error code 100007 at ratio 0.1. sendReport attaches
 * the template to the info and submits through CommercialReporter, and each public method catches
 * any Throwable and forwards it to reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.operation;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.ReportContext;
import com.kwad.sdk.commercial.info.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

public final class OperationReporter {
    /**
     * Routes the plain status reports to sendReport with useHigherRatio false, giving the 0.01
     * ratio.
     */
    private static void sendItem(AdTemplate adTemplate, CommercialInfo commercialInfo) {
        sendReport(adTemplate, false, commercialInfo);
    }

    /**
     * The only error path here: status 6, the fixed code 100007 and the caller's message, sent at
     * the 0.1 ratio.
     */
    public static void reportErrorMessage(AdTemplate adTemplate, String content, String errorMsg) {
        try {
            sendReport(adTemplate, true, OperationEventBuilder.create()
                    .setStatus(6)
                    .setContent(content)
                    .setErrorCode(100007)
                    .setErrorMsg(errorMsg));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Status 1; the status-2 to status-5 methods below repeat this with only the status changed.
     */
    public static void reportEventType1(AdTemplate adTemplate, String content) {
        try {
            sendItem(adTemplate, OperationEventBuilder.create()
                    .setStatus(1)
                    .setContent(content));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportEventType2(AdTemplate adTemplate, String content) {
        try {
            sendItem(adTemplate, OperationEventBuilder.create()
                    .setStatus(2)
                    .setContent(content));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportEventType3(AdTemplate adTemplate, String content) {
        try {
            sendItem(adTemplate, OperationEventBuilder.create()
                    .setStatus(3)
                    .setContent(content));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportEventType4(AdTemplate adTemplate, String content) {
        try {
            sendItem(adTemplate, OperationEventBuilder.create()
                    .setStatus(4)
                    .setContent(content));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportEventType5(AdTemplate adTemplate, String content) {
        try {
            sendItem(adTemplate, OperationEventBuilder.create()
                    .setStatus(5)
                    .setContent(content));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Attaches the template to the info before building, so the payload matches the context from
     * ReportContext.fromTemplate. The ratio is 0.1 for error reports and 0.01 otherwise.
     */
    private static void sendReport(AdTemplate adTemplate, boolean useHigherRatio, CommercialInfo commercialInfo) {
        commercialInfo.setAdTemplate(adTemplate);
        CommercialReporter.report(CommercialEventBuilder.create()
                .setCategory(Base64XorKt.decodeText(new byte[]{}, 209))
                .setRatio(useHigherRatio ? 0.1d : 0.01d)
                .setReportContext(ReportContext.fromTemplate(adTemplate))
                .setKeys(Base64XorKt.decodeText(new byte[]{}, 45), NativeStringDecoder.decodeString(new byte[]{}, 45))
                .setInfo(commercialInfo));
    }
}
