/*
 * Reports extra-content show and click actions for an ad with the same pattern as the page action
 * reporter. Each builds a CommercialActionInfo with an action value; report attaches the template
 * and sends at a 0.001 sample rate; any Throwable is passed to ServiceProvider.
 */
package com.kwad.sdk.commercial.scene;

import app.util.crypto.Base64XorKt;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportContext;
import com.kwad.sdk.commercial.info.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.x.q.NativeStringDecoder;

public final class AdExtraReporter {

    public static void reportExtraShow(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(NativeStringDecoder.decode(new byte[]{}, 53)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportExtraClick(AdTemplate templateAd) {
        try {
            report(templateAd, CommercialActionInfo.create()
                    .setPageAction(Base64XorKt.decode(new byte[]{}, 172)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Takes no error flag, so show and click share one event name, one parameter pair and the
     * 0.001 rate.
     */
    private static void report(AdTemplate templateAd, final CommercialInfo info) {
        info.setAdTemplate(templateAd);
        CommercialReporter.send(CommercialEventBuilder.create()
                .setEventName(NativeStringDecoder.decode(new byte[]{}, 205))
                .setSampleRate(0.001)
                .setContext(ReportContext.fromTemplate(templateAd))
                .setParam(NativeStringDecoder.decode(new byte[]{}, 122), Base64XorKt.decode(new byte[]{}, 227))
                .build(info)
        );
    }
}
