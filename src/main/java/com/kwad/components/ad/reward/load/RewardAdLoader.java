/*
 * Requests reward video ads for a scene, keeps the returned templates that can be shown, and hands
 * ads to a RewardAdCallback on the UI thread. loadRewardAd builds the request with a preload flag
 * and two listeners. On error it reports the code and forwards it to the callback. On a result it
 * filters templates via getValidTemplates, wraps the result in a KsRewardVideoAdControl and calls
 * onAdsLoaded. It then calls dispatchAds, at once for non-video ads or after a video preload.
 * Monitor calls mark each stage with the scene's position id and the start time taken at entry.
 */
package com.kwad.components.ad.reward.load;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.preload.AdSourceLoader;
import com.kwad.components.ad.preload.PreloadListener;
import com.kwad.components.ad.reward.KsRewardVideoAdControl;
import com.kwad.components.ad.reward.monitor.RewardCacheMonitor;
import com.kwad.components.ad.reward.monitor.RewardErrorMonitor;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.core.plugin.api.detail.AdDetailComponent;
import com.kwad.components.core.preload.PreloadController;
import com.kwad.components.core.request.AdRequestListener;
import com.kwad.components.core.request.RequestStartListener;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.request.model.builder.AdRequestBuilder;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.scene.SceneReporter;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.core.config.SdkConfig2;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.BaseContextUtils;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.ReportUtils;
import com.kwad.sdk.utils.Task;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.util.crypto.Base64XorKt;

public final class RewardAdLoader {

    public static void loadRewardAd(final KsScene sourceScene, @NonNull final RewardAdCallback callback) {
        // Monotonic start time, unaffected by wall-clock changes; reportLoadSuccess and
        // reportLoadFinished measure the load duration from it.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final SceneImpl sceneImpl = SceneImpl.covert(sourceScene);
        SceneReporter.reportScene(sceneImpl);
        RewardMonitor.reportRequestStart(true, sceneImpl.getPosId());
        // The preload flag comes from PreloadController for this scene and a decoded key, and is
        // passed to the request builder.
        boolean isPreloadEnabled = PreloadController.getInstance().isPreloadEnabled(sceneImpl,
                NativeStringDecoder.decodeString(new byte[]{}, 220));
        sceneImpl.setAdStyle(2);
        KsAdLoadManager.getInstance().loadAd(new AdRequestBuilder().setImpInfo(new ImpInfo(sceneImpl)).setPreload(isPreloadEnabled)
                .setStartListener(new RequestStartListener() {
                    @Override
                    @WorkerThread
                    public final void onRequestStart() {
                        RewardMonitor.reportResponse(true, sceneImpl.posId);
                    }
                })
                .setResultListener(new AdRequestListener() {
                    @Override
                    public final void onError(final int errorCode, final String errorMsg) {
                        RewardMonitor.reportLoadError(true, errorCode, errorMsg, sceneImpl.getPosId());
                        // Empty-ad and timeout codes still go to the load-error report but are
                        // kept out of the error-code monitor; every other code, including the
                        // no-fill code used below, reaches both.
                        if (errorCode != NetworkError.emptyAdError.errorCode && errorCode != NetworkError.timeoutError.errorCode) {
                            RewardErrorMonitor.reportErrorCode(true, errorCode);
                        }

                        // The callback's onError always runs through the UI-thread task, whether
                        // the error came from the network or from onResult below.
                        ExceptionUtils.runOnUiThread(new Task() {
                            @Override
                            public final void doTask() {
                                LogManager.d(NativeStringDecoder.decodeString(new byte[]{}, 200),
                                        new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 102))
                                        .append(String.format(Base64XorKt.decodeText(new byte[]{}, 244), Integer.valueOf(errorCode), errorMsg)).toString());
                                callback.onError(errorCode, errorMsg);
                            }
                        });
                    }

                    @Override
                    public final void onResult(@NonNull AdResultData adResultData, boolean isCache) {
                        RewardMonitor.reportLoadStart(true, sceneImpl.posId);
                        List<AdTemplate> proceedTemplateList = adResultData.getProceedTemplateList();
                        // Filtering also gives any template that has no scene this request's
                        // scene.
                        final List<AdTemplate> adTemplates = RewardAdLoader.getValidTemplates(sceneImpl, proceedTemplateList);
                        if (adTemplates.isEmpty()) {
                            // Reuses this listener's onError, so an empty list is reported and
                            // forwarded like a network error. The message is the result's
                            // testErrorMsg when that is non-empty, else the default empty-ad
                            // message.
                            onError(NetworkError.emptyAdError.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? NetworkError.emptyAdError.msg : adResultData.testErrorMsg);
                            ReportUtils.reportEvent(NativeStringDecoder.decodeString(new byte[]{}, 97),
                                    NativeStringDecoder.decodeString(new byte[]{}, 194));
                            return;
                        }

                        // The pre-cache config comes from the result, with the SDK default as
                        // fallback. The same config feeds the cache report and every video preload
                        // below.
                        AdVideoPreCacheConfig obtainVideoPreCacheConfig = AdResultData.obtainVideoPreCacheConfig(adResultData, SdkConfig2.getDefaultPreCacheConfig());
                        final ArrayList<KsRewardVideoAd> adRequestLimitRewardVideoAdControlList = new ArrayList<>();
                        // The first valid template stands for the whole load in monitoring and
                        // dispatch. The single control in the list wraps the whole adResultData,
                        // not only the filtered templates.
                        AdTemplate adTemplate = adTemplates.get(0);
                        adRequestLimitRewardVideoAdControlList.add(new KsRewardVideoAdControl(adResultData));
                        RewardCacheMonitor.reportPreCache(adTemplate, isCache, obtainVideoPreCacheConfig);
                        RewardMonitor.reportLoadSuccess(true, adTemplates.get(0), adTemplates.size(), elapsedRealtime);
                        SceneReporter.reportSceneCount(sceneImpl, adTemplates.size());
                        final AdTemplate myAdTemplate = adTemplate;
                        // Registers the ads with KsAdLoadManager and calls onAdsLoaded before any
                        // dispatch. Each call has its own try, so a throw in the first does not
                        // skip the second; all Throwables are dropped.
                        ExceptionUtils.runOnUiThread(new Task() {
                            @Override
                            public final void doTask() {
                                try {
                                    KsAdLoadManager.getInstance().addAds(adRequestLimitRewardVideoAdControlList);
                                    callback.onAdsLoaded(myAdTemplate, adRequestLimitRewardVideoAdControlList);
                                } catch (Throwable t) {
                                }
                                try {
                                    // Invokes, on the callback, a method named by a decoded string
                                    // with the ad count as argument; failures are ignored.
                                    BaseContextUtils.callMethod(callback,
                                            Base64XorKt.decodeText(new byte[]{}, 253),
                                            adRequestLimitRewardVideoAdControlList.size());
                                } catch (Throwable t) {
                                }
                            }
                        });

                        try {
                            if (ComponentProvider.getComponent(AdDetailComponent.class) != null) {
                                ComponentProvider.getComponent(AdDetailComponent.class);
                                adTemplates.get(0);
                                AdTemplateUtils.getAdInfo(adTemplates.get(0));
                            }
                        } catch (Exception e) {
                        }
                        // Collects the ads that are ready to show. Each dispatch passes this same
                        // growing list, not a copy.
                        final ArrayList<KsRewardVideoAd> arrayList = new ArrayList<>();
                        RewardMonitor.reportAdReady(true, adTemplate);
                        // When this config is on, a failed video preload still dispatches the full
                        // control list, and the no-fill check below is skipped.
                        boolean loadWithoutCache = SdkConfig2.isLoadWithoutCacheEnabled();
                        // Set only on the synchronous path for native previews, live ads and image
                        // ads, never by preload callbacks.
                        boolean hasDispatched = false;
                        for (KsRewardVideoAd ksRewardVideoAd : adRequestLimitRewardVideoAdControlList) {
                            final KsRewardVideoAdControl ksRewardVideoAdControl = (KsRewardVideoAdControl) ksRewardVideoAd;
                            final AdTemplate adTemplate2 = ksRewardVideoAdControl.getAdTemplate();
                            AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate2);
                            // Video ads are handed out only after the video has been preloaded
                            if (!adTemplate2.isNativeRewardPreview && !AdInfoHelper.isUniverseLiveAd(adInfo)
                                    && !AdInfoHelper.isImageMaterial(adInfo)) {
                                // Video ads wait for this preload. Success adds the ad to the
                                // ready list and dispatches it; failure dispatches only when
                                // loading without cache is enabled.
                                AdSourceLoader.preloadVideo(adTemplate2, true, obtainVideoPreCacheConfig, new PreloadListener() {
                                    @Override
                                    public final void onPreloadFailed() {
                                        if (loadWithoutCache) {
                                            RewardAdLoader.dispatchAds(adTemplate, callback, adRequestLimitRewardVideoAdControlList);
                                        }
                                    }

                                    @Override
                                    public final void onPreloadSuccess() {
                                        LogManager.d(NativeStringDecoder.decodeString(new byte[]{}, 147),
                                                Base64XorKt.decodeText(new byte[]{}, 59));
                                        arrayList.add(ksRewardVideoAdControl);
                                        RewardAdLoader.dispatchAds(adTemplate, callback, arrayList);
                                    }
                                });
                            } else {
                                arrayList.add(ksRewardVideoAd);
                                RewardAdLoader.dispatchAds(adTemplate, callback, arrayList);
                                hasDispatched = true;
                            }
                        }

                        LogManager.d(Base64XorKt.decodeText(new byte[]{}, 8),
                                NativeStringDecoder.decodeString(new byte[]{}, 228));
                        // Checked right after the loop. When loading without cache is off, nothing
                        // was dispatched synchronously and the ready list is still empty, the load
                        // ends as a no-fill error and loadFinished is not reported.
                        if (!loadWithoutCache && !hasDispatched && arrayList.isEmpty()) {
                            onError(NetworkError.noFillError.errorCode, NetworkError.noFillError.msg);
                            ReportUtils.reportEvent(
                                    NativeStringDecoder.decodeString(new byte[]{}, 13),
                                    Base64XorKt.decodeText(new byte[]{}, 152));
                            return;
                        }

                        // Reached when an ad was dispatched synchronously, the ready list holds an
                        // ad, or loading without cache is enabled.
                        RewardMonitor.reportLoadFinished(true, adTemplates.get(0), adTemplates.size(), elapsedRealtime);
                    }
                }).build());
    }

    /**
     * Keeps the templates that can be shown: native previews, live ads,
     * video ads with a material URL and image ads.
     */
    @NonNull
    private static List<AdTemplate> filterTemplates(SceneImpl sceneImpl, List<AdTemplate> adList) {
        // adList must not be null, since isEmpty is called on it; an empty list gives a new empty
        // list.
        ArrayList<AdTemplate> arrayList = new ArrayList<>();
        if (adList.isEmpty()) {
            return arrayList;
        }
        for (AdTemplate adTemplate : adList) {
            if (null != adTemplate) {
                // Changes the caller's templates in place, so later code sees this scene on them.
                if (adTemplate.mAdScene == null) {
                    adTemplate.mAdScene = sceneImpl;
                }
                AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);
                int materialType = AdInfoHelper.getMaterialType(adInfo);
                // Checks run in this order and the first match adds the template once, so no
                // template appears twice. A template of material type 1 with an empty URL is kept
                // only if it passes the later image check; a template that passes no check is
                // dropped.
                if (adTemplate.isNativeRewardPreview) {
                    arrayList.add(adTemplate);
                } else if (AdInfoHelper.isUniverseLiveAd(adInfo)) {
                    arrayList.add(adTemplate);
                } else if (1 == materialType && !TextUtils.isEmpty(AdInfoHelper.getMaterialUrl(adInfo))) {
                    arrayList.add(adTemplate);
                } else if (AdInfoHelper.isImageMaterial(adInfo)) {
                    arrayList.add(adTemplate);
                }
            }
        }
        return arrayList;
    }

    /**
     * Raw-typed entry point that forwards to postAdsToUi. The posted task holds the same list
     * object, so ads added to it before the task runs are seen by onAdsDispatched.
     */
    public static void dispatchAds(AdTemplate adTemplate,
                                   RewardAdCallback rewardAdCallback,
                                   List list) {
        postAdsToUi(adTemplate, rewardAdCallback, list);
    }

    private static void postAdsToUi(final AdTemplate adTemplate,
                                    final RewardAdCallback callback,
                                    final List<KsRewardVideoAd> adList) {

        // Reports a dispatch event, then calls onAdsDispatched on the UI thread.
        ExceptionUtils.postOnUiThread(new Task() {
            @Override
            public final void doTask() {
                ReportUtils.reportEvent(Base64XorKt.decodeText(new byte[]{}, 226),
                        Base64XorKt.decodeText(new byte[]{}, 159));
                callback.onAdsDispatched(adTemplate, adList);
            }
        });
    }

    /**
     * Raw-typed wrapper for filterTemplates. The elements must be AdTemplate instances, or the
     * typed loop throws ClassCastException.
     */
    public static List getValidTemplates(SceneImpl sceneImpl, List list) {
        return filterTemplates(sceneImpl, list);
    }
}
