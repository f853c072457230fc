/*
 * Reports page enter, exit and error events for an ad. Each public method fills a
 * CommercialEventInfo with an event type (1, 2 or 4), the page id and name, and the start and end
 * positions. It then routes the info through reportPageEvent, which attaches the template and
 * sends it through CommercialReporter. Every public method catches any Throwable and hands it to
 * ServiceProvider, because reportPageEvent has no try block of its own.
 */
package com.kwad.sdk.commercial.page;

import app.util.crypto.Base64XorKt;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportContext;
import com.kwad.sdk.commercial.info.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.x.q.NativeStringDecoder;

public final class PageEventReporter {

    public static void reportPageEnter(AdTemplate templateAd, String id, String name,
                                       int startPosition, int endPosition) {
        try {
            report(templateAd, CommercialEventInfo.create()
                    .setEventType(1)
                    .setPageId(id)
                    .setPageName(name)
                    .setStartPosition(startPosition)
                    .setEndPosition(endPosition)
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageExit(AdTemplate templateAd, String id, String name,
                                      int startPosition, int endPosition) {
        try {
            report(templateAd, CommercialEventInfo.create()
                    .setEventType(2)
                    .setPageId(id)
                    .setPageName(name)
                    .setStartPosition(startPosition)
                    .setEndPosition(endPosition)
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Error events carry the fixed code 100006 with the caller's message. They take the error
     * path, so they are sampled at 0.1 instead of the 0.01 used for enter and exit.
     */
    public static void reportPageError(AdTemplate templateAd, String id, String name,
                                       int startPosition, int endPosition, String errorMsg) {
        try {
            reportPageEvent(templateAd, true, CommercialEventInfo.create()
                    .setEventType(4)
                    .setPageId(id)
                    .setPageName(name)
                    .setStartPosition(startPosition)
                    .setEndPosition(endPosition)
                    .setErrorCode(100006)
                    .setErrorMsg(errorMsg)
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    private static void report(AdTemplate templateAd, final CommercialInfo info) {
        reportPageEvent(templateAd, false, info);
    }

    /**
     * Sets the template on info before building, so callers need not attach it. Any exception here
     * propagates to the calling method's catch block.
     */
    private static void reportPageEvent(AdTemplate templateAd, boolean error, final CommercialInfo info) {
        info.setAdTemplate(templateAd);
        CommercialReporter.send(CommercialEventBuilder.create()
                .setEventName(Base64XorKt.decode(new byte[]{}, 248))
                .setSampleRate(error ? 0.1 : 0.01)
                .setContext(ReportContext.fromTemplate(templateAd))
                .setParam(Base64XorKt.decode(new byte[]{}, 244), NativeStringDecoder.decode(new byte[]{}, 140))
                .build(info)
        );
    }
}
