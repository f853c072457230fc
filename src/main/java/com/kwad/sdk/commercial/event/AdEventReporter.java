/*
 * Builds one CommercialReportInfo per ad lifecycle event (view, duration, show, click, finish,
 * error, APK install and app-store steps) and tags it with a numeric event type and the ad
 * template. Public methods choose the type and any extra fields. report marks an event as
 * non-error, while reportError and reportInstallError mark it as an error. reportEvent wraps the
 * info in a CommercialEventBuilder whose name and sample rate depend on that flag, then sends it.
 * Failures inside that send are caught and passed to ServiceProvider.
 */
package com.kwad.sdk.commercial.event;

import app.util.crypto.Base64XorKt;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportContext;
import com.kwad.sdk.commercial.info.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.x.q.NativeStringDecoder;

public final class AdEventReporter {

    public static void reportAdShow(AdTemplate templateAd) {
        report(templateAd, CommercialReportInfo.create()
                        .setEventType(3)
                        .attachTemplate(templateAd)
        );
    }

    public static void reportAdClick(AdTemplate templateAd) {
        report(templateAd, CommercialReportInfo.create()
                        .setEventType(4)
                        .attachTemplate(templateAd)
        );
    }

    public static void reportAdFinish(AdTemplate templateAd) {
        report(templateAd, CommercialReportInfo.create()
                        .setEventType(5)
                        .attachTemplate(templateAd)
        );
    }

    /**
     * Uses error code 100002 with an empty message and goes through reportError, so the event
     * carries type 6 and the error flag.
     */
    public static void reportAdError(AdTemplate templateAd) {
        reportError(templateAd, 100002, "");
    }

    /**
     * Maps mInstallApkFormUser to 1 when true and 2 when false. templateAd is dereferenced here,
     * before any try block, so it must be non-null.
     */
    public static void reportInstallApk(AdTemplate templateAd) {
        report(templateAd, CommercialReportInfo.create()
                        .setEventType(7)
                        .setFormUser(templateAd.mInstallApkFormUser ? 1 : 2)
                        .attachTemplate(templateAd)
        );
    }

    /**
     * Install source is 1 when mInstallApkFromSDK is set, otherwise 2 if mClickOpenAppStore is
     * set, otherwise 0. reportInstallState computes the same mapping with the test written the
     * other way round.
     */
    public static void reportOpenAppStore(AdTemplate templateAd) {
        report(templateAd, CommercialReportInfo.create()
                        .setEventType(8)
                        .setFormUser(templateAd.mInstallApkFormUser ? 1 : 2)
                        .setInstallSource(!templateAd.mInstallApkFromSDK ? (templateAd.mClickOpenAppStore ? 2 : 0) : 1)
                        .attachTemplate(templateAd)
        );
    }

    public static void reportInstallState(AdTemplate templateAd) {
        report(templateAd, CommercialReportInfo.create()
                        .setEventType(10)
                        .setInstallSource(templateAd.mInstallApkFromSDK ? 1 : (templateAd.mClickOpenAppStore ? 2 : 0))
                        .attachTemplate(templateAd)
        );
    }

    public static void reportError(AdTemplate templateAd, int errorCode, String errorMsg) {
        reportEvent(templateAd, true, CommercialReportInfo.create()
                        .setEventType(6)
                        .attachTemplate(templateAd)
                        .setErrorCode(errorCode)
                        .setErrorMsg(errorMsg)
        );
    }

    /**
     * Sends type 9 with the same form-user mapping as reportInstallApk and error code 100003, on
     * the error path.
     */
    public static void reportInstallError(AdTemplate templateAd, int errorCode, String errorMsg) {
        reportEvent(templateAd, true, CommercialReportInfo.create()
                        .setEventType(9)
                        .setFormUser(templateAd.mInstallApkFormUser ? 1 : 2)
                        .attachTemplate(templateAd)
                        .setErrorCode(100003)
                        .setErrorMsg(errorMsg)
        );
    }

    /**
     * Duration is passed through unchanged as a long, with no unit conversion or range check here.
     */
    public static void reportDuration(AdTemplate templateAd, long duration) {
        report(templateAd, CommercialReportInfo.create()
                        .setEventType(2)
                        .setDuration(duration)
                        .attachTemplate(templateAd)
        );
    }

    public static void reportAdView(AdTemplate templateAd) {
        report(templateAd, CommercialReportInfo.create()
                        .setEventType(1)
                        .attachTemplate(templateAd)
        );
    }

    /**
     * Shared non-error entry point for the view, duration, show, click, finish and install
     * methods.
     */
    private static void report(AdTemplate templateAd, final CommercialInfo info) {
        reportEvent(templateAd, false, info);
    }

    // Errors are always sent; other events are sampled.
    private static void reportEvent(AdTemplate templateAd, boolean error, final CommercialInfo info) {
        // The error flag picks both the event name and the rate: 1.0 for errors and 0.1 otherwise.
        // The try covers building the context and the send, so any Throwable from them goes to
        // reportSdkCaughtException instead of the caller.
        try {
            CommercialReporter.send(CommercialEventBuilder.create()
                    .setEventName(error ? NativeStringDecoder.decode(new byte[]{}, 143) : NativeStringDecoder.decode(new byte[]{}, 70))
                    .setSampleRate(error ? 1.0 : 0.1)
                    .setContext(ReportContext.fromTemplate(templateAd))
                    .setParam(NativeStringDecoder.decode(new byte[]{}, 103), Base64XorKt.decode(new byte[]{}, 23))
                    .build(info)
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
