/*
 * Builds and submits commercial telemetry events about ad scene requests and about ad templates
 * with missing or invalid fields. reportScene and reportSceneError send scene-level events built
 * from a SceneImpl's ad style and posId, and they skip a null scene. validateTemplate inspects one
 * AdTemplate and calls reportEvent once for each problem it finds. reportTemplate is a shortcut
 * into reportEvent with a fixed reason. Every event here goes through CommercialEventBuilder with
 * a 0.01 ratio into CommercialReporter.report, and only the scene and validation paths catch
 * Throwables.
 */
package com.kwad.sdk.commercial.event2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.ReportContext;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ExceptionUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

public final class SceneEventReporter {

    /**
     * Sends one scene event whose context comes from the scene's ad style and whose detail carries
     * posId, llsid and the caller's detail text; a null scene returns before anything is built.
     */
    public static void reportScene(@Nullable SceneImpl sceneImpl, long llsid, String detail) {
        if (sceneImpl == null) {
            return;
        }
        try {
            CommercialReporter.report(CommercialEventBuilder.create()
                    .setCategory(NativeStringDecoder.decodeString(new byte[]{}, 254))
                    .setRatio(0.01d)
                    .setReportContext(ReportContext.fromAdStyle(sceneImpl.getAdStyle()))
                    .setKeys(Base64XorKt.decodeText(new byte[]{}, 163), NativeStringDecoder.decodeString(new byte[]{}, 106))
                    .setInfo(CommercialEventDetail.create()
                            .setDetail(detail)
                            .setPosId(sceneImpl.posId)
                            .setLlsid(llsid)));
        } catch (Throwable throwable) {
            // Any Throwable from the builder chain, the string decoders or the reporter is passed
            // to reportSdkCaughtException, so callers never see it.
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Reports each problem as its own event, so one call can send several; for example, a template
     * with llsid 0 and creative id 0 sends two events before the operation-type check runs. A
     * failure partway through, such as a null adInfo or adBaseInfo, throws into the catch below;
     * events already sent stay sent, and the later checks are skipped.
     */
    public static void validateTemplate(@NonNull AdTemplate adTemplate) {
        try {
            if (adTemplate.llsid == 0) {
                reportEvent(adTemplate, NativeStringDecoder.decodeString(new byte[]{}, 255), "");
            }
            if (AdTemplateUtils.getCreativeId(adTemplate) == 0) {
                reportEvent(adTemplate, Base64XorKt.decodeText(new byte[]{}, 50), "");
            }
            AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);
            int adOperationType = adInfo.adBaseInfo.adOperationType;
            // Operation type 1 checks the app download URL and type 2 checks the resolved H5 URL;
            // any other type skips URL checks. The rejected URL is sent as the event value so the
            // report shows what was found.
            if (adOperationType == 1) {
                String appDownloadUrl = AdInfoHelper.getAppDownloadUrl(adInfo);
                if (ExceptionUtils.isInvalid(appDownloadUrl)) {
                    reportEvent(adTemplate, NativeStringDecoder.decodeString(new byte[]{}, 202), appDownloadUrl);
                }
            } else if (adOperationType == 2) {
                String resolvedH5Url = AdInfoHelper.getResolvedH5Url(adInfo);
                if (ExceptionUtils.isInvalid(resolvedH5Url)) {
                    reportEvent(adTemplate, Base64XorKt.decodeText(new byte[]{}, 69), resolvedH5Url);
                }
            }
            // The material-feature check comes last, and every branch returns. Types 1 and 2
            // validate materialUrl under different reasons, type 3 validates live-stream fields,
            // and other types report nothing.
            AdInfo.AdMaterialInfo.MaterialFeature firstMaterialFeature = AdInfoHelper.getFirstMaterialFeature(adInfo);
            int featureType = firstMaterialFeature.featureType;
            String materialUrl = firstMaterialFeature.materialUrl;
            if (featureType == 1) {
                if (ExceptionUtils.isInvalid(materialUrl)) {
                    reportEvent(adTemplate, Base64XorKt.decodeText(new byte[]{}, 99), materialUrl);
                    return;
                }
                return;
            } else if (featureType == 2) {
                if (ExceptionUtils.isInvalid(materialUrl)) {
                    reportEvent(adTemplate, Base64XorKt.decodeText(new byte[]{}, 199), materialUrl);
                    return;
                }
                return;
            } else if (featureType == 3) {
                long advertiserUserId = AdInfoHelper.getAdvertiserUserId(adInfo);
                String liveStreamId = AdInfoHelper.getLiveStreamId(adInfo);
                // The first failing check returns, so at most one of these two events is sent. A
                // zero advertiser id is reported with an empty value, and an empty live stream id
                // is reported only when the advertiser id is non-zero.
                if (advertiserUserId == 0) {
                    reportEvent(adTemplate, NativeStringDecoder.decodeString(new byte[]{}, 169), "");
                    return;
                } else if (TextUtils.isEmpty(liveStreamId)) {
                    reportEvent(adTemplate, Base64XorKt.decodeText(new byte[]{}, 107), liveStreamId);
                    return;
                } else {
                    return;
                }
            } else {
                return;
            }
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Builds a template-scoped event: ReportContext.fromTemplate sets the context and bindTemplate
     * attaches the same template to the info. It has no try/catch, so direct callers get any
     * exception; calls from validateTemplate are covered by that method's catch.
     */
    public static void reportEvent(AdTemplate adTemplate, String reason, String value) {
        CommercialReporter.report(CommercialEventBuilder.create()
                .setCategory(NativeStringDecoder.decodeString(new byte[]{}, 66))
                .setRatio(0.01d)
                .setReportContext(ReportContext.fromTemplate(adTemplate))
                .setKeys(Base64XorKt.decodeText(new byte[]{}, 111), Base64XorKt.decodeText(new byte[]{}, 152))
                .setInfo(CommercialEventInfo.create()
                        .setReason(reason)
                        .setValue(value)
                        .bindTemplate(adTemplate)));
    }

    public static void reportTemplate(AdTemplate adTemplate, String value) {
        // Uses a fixed reason and passes the caller's value through unchanged.
        reportEvent(adTemplate, Base64XorKt.decodeText(new byte[]{}, 192), value);
    }

    /**
     * Works like reportScene but uses a different category and keys, and adds the extra text and
     * the fixed error code 100013 to the detail.
     */
    public static void reportSceneError(@Nullable SceneImpl sceneImpl, long llsid, String detail, String extra) {
        if (sceneImpl == null) {
            return;
        }
        try {
            CommercialReporter.report(CommercialEventBuilder.create()
                    .setCategory(NativeStringDecoder.decodeString(new byte[]{}, 237))
                    .setRatio(0.01d)
                    .setReportContext(ReportContext.fromAdStyle(sceneImpl.getAdStyle()))
                    .setKeys(Base64XorKt.decodeText(new byte[]{}, 143), NativeStringDecoder.decodeString(new byte[]{}, 42))
                    .setInfo(CommercialEventDetail.create()
                            .setDetail(detail)
                            .setExtra(extra)
                            .setErrorCode(100013)
                            .setPosId(sceneImpl.posId)
                            .setLlsid(llsid)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
