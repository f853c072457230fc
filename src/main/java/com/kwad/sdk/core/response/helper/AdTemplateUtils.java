/*
 * Static helpers that read fields of an AdTemplate, mostly through its first AdInfo from
 * getAdInfo, which returns an empty AdInfo rather than null when the list has no usable first
 * entry. Several getters choose their source with hasValidAdInfo: when realShowType is 2 and the
 * first entry is non-null they read from the AdInfo, otherwise from the photo info or from a
 * fallback provider. The provider is looked up through the ContextService from ServiceProvider on
 * each call, and when it is missing fixed defaults such as an empty string, 0 or the template's
 * hashCode are used. findTemplate and containsTemplate scan a list by creative id and optional ad
 * style using matchesTemplate.
 */
package com.kwad.sdk.core.response.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AdBrowseConfigService;
import com.kwad.sdk.service.api.ContextService;
import com.x.q.NativeStringDecoder;

import java.util.List;

public final class AdTemplateUtils {
    /**
     * Returns true only when the ad is not a download operation, is not an extra-click reward and
     * has task type 3. A null template gives false.
     */
    public static boolean isDownloadAd(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return false;
        }
        AdInfo adInfo = getAdInfo(adTemplate);
        if (AdInfoHelper.isDownloadOperation(adInfo)) {
            return false;
        }
        if (AdInfoHelper.isExtraClickReward(adInfo)) {
            return false;
        }
        return getTaskType(adTemplate) == 3;
    }

    @Nullable
    private static FallbackInfoProvider getAdDataProvider() {
        // Looked up again on every call. With no ContextService registered the result is null, and
        // each caller then falls back to its own default.
        ContextService contextService = ServiceProvider.get(ContextService.class);
        return contextService != null ? contextService.getFallbackInfoProvider() : null;
    }

    @Nullable
    public static AdTemplate findTemplate(List<AdTemplate> list, long targetCreativeId, int targetAdStyle) {
        // A negative creative id or a null list gives null without scanning. Otherwise the first
        // matching element in list order is returned, so later elements with the same id are never
        // returned.
        if (targetCreativeId < 0 || list == null) {
            return null;
        }
        for (AdTemplate adTemplate : list) {
            if (matchesTemplate(adTemplate, targetCreativeId, targetAdStyle)) {
                return adTemplate;
            }
        }
        return null;
    }

    public static boolean containsTemplate(List<AdTemplate> list, long targetCreativeId, int targetAdStyle) {
        AdTemplate findTemplate = findTemplate(list, targetCreativeId, targetAdStyle);
        if (findTemplate == null) {
            return false;
        }
        long creativeId = getCreativeId(findTemplate);
        int adStyle = getAdStyle(findTemplate);
        return targetAdStyle > 0 ? creativeId == targetCreativeId && adStyle == targetAdStyle : creativeId == targetCreativeId;
    }

    /** Matches on creative id, and also on ad style when a positive style is given. */
    public static boolean matchesTemplate(AdTemplate adTemplate, long targetCreativeId, int targetAdStyle) {
        // Example: a template with creative id 42 and style 2 matches target (42, 0), because a
        // non-positive style compares only the id. It also matches (42, 2) but not (42, 3).
        long creativeId = getCreativeId(adTemplate);
        int adStyle = getAdStyle(adTemplate);
        return targetAdStyle > 0 ? creativeId == targetCreativeId && adStyle == targetAdStyle : creativeId == targetCreativeId;
    }

    public static boolean hasValidAdInfo(@NonNull AdTemplate adTemplate) {
        // All three must hold: show type 2, a non-empty adInfoList and a non-null first element.
        // getAdUrl, getAdDescription, getAdIdentifier and getAdTitle branch on this.
        return adTemplate.realShowType == 2 && !adTemplate.adInfoList.isEmpty() && adTemplate.adInfoList.get(0) != null;
    }

    public static long getPosId(@NonNull AdTemplate adTemplate) {
        return adTemplate.posId;
    }

    public static int getAdStyle(@NonNull AdTemplate adTemplate) {
        return adTemplate.adStyle;
    }

    @Deprecated
    public static int getAdStyleCompat(AdTemplate adTemplate) {
        if (adTemplate != null) {
            SceneImpl sceneImpl = adTemplate.mAdScene;
            // A scene whose adStyle is 0 counts as unset, so the template's own style is used. A
            // null template gives 0.
            return (sceneImpl == null || sceneImpl.adStyle == 0) ? getAdStyle(adTemplate) : sceneImpl.getAdStyle();
        }
        return 0;
    }

    public static int getContentType(@NonNull AdTemplate adTemplate) {
        return adTemplate.contentType;
    }

    public static long getLlsid(@NonNull AdTemplate adTemplate) {
        return adTemplate.llsid;
    }

    public static String getExtra(@NonNull AdTemplate adTemplate) {
        return adTemplate.extra;
    }

    public static String getImpAdExtra(@NonNull AdTemplate adTemplate) {
        return adTemplate.impAdExtra;
    }

    /** Returns the first ad info, or an empty one (after logging) when none is present. */
    @NonNull
    public static AdInfo getAdInfo(@NonNull AdTemplate adTemplate) {
        // Only index 0 is considered. An empty list and a null first element both lead to the
        // logged fallback below.
        AdInfo adInfo = adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        if (adInfo != null) {
            return adInfo;
        }
        LogManager.e(
                NativeStringDecoder.decodeString(new byte[0], 242),
                NativeStringDecoder.decodeString(new byte[0], 206)
        );
        // A fresh instance on each miss, so changes made to it are not stored back into the
        // template.
        return new AdInfo();
    }

    @NonNull
    public static PhotoInfo getPhotoInfo(@NonNull AdTemplate adTemplate) {
        return adTemplate.photoInfo;
    }

    public static String getAdUrl(@NonNull AdTemplate adTemplate) {
        if (hasValidAdInfo(adTemplate)) {
            return AdInfoHelper.getMaterialUrl(getAdInfo(adTemplate));
        }
        return PhotoInfoHelper.getPhotoUrl(getPhotoInfo(adTemplate));
    }

    public static String getAppDownloadUrl(@NonNull AdTemplate adTemplate) {
        return getAdInfo(adTemplate).adConversionInfo.appDownloadUrl;
    }

    public static String getAdAppName(@NonNull AdTemplate adTemplate) {
        FallbackInfoProvider adDataProvider = getAdDataProvider();
        String appName = adDataProvider == null ? "" : adDataProvider.getAppName();
        return TextUtils.isEmpty(appName) ? appName : AdInfoHelper.getBlurBackgroundUrl(getAdInfo(adTemplate));
    }

    public static String getAdDescription(@NonNull AdTemplate adTemplate) {
        if (hasValidAdInfo(adTemplate)) {
            return AdInfoHelper.getAppIconOrPortraitUrl(getAdInfo(adTemplate));
        }
        FallbackInfoProvider adDataProvider = getAdDataProvider();
        return adDataProvider == null ? "" : adDataProvider.getDescription();
    }

    public static long getAdIdentifier(@NonNull AdTemplate adTemplate) {
        if (hasValidAdInfo(adTemplate)) {
            return AdInfoHelper.getPhotoId(getAdInfo(adTemplate));
        }
        FallbackInfoProvider adDataProvider = getAdDataProvider();
        // Without a provider, the template's hashCode, widened to long, serves as the identifier.
        return adDataProvider == null ? adTemplate.hashCode() : adDataProvider.getIdentifier();
    }

    public static int getAdExtraInt(@NonNull AdTemplate adTemplate) {
        FallbackInfoProvider adDataProvider = getAdDataProvider();
        if (adDataProvider == null) {
            return 0;
        }
        return adDataProvider.getExtraInt();
    }

    public static int getTaskType(AdTemplate adTemplate) {
        if (adTemplate == null) {
            // -1 marks a null template. isDownloadAd and isLandingPageTask compare against 3 and
            // 2, so -1 never matches either.
            return -1;
        }
        return getAdInfo(adTemplate).adBaseInfo.taskType;
    }

    public static String getAdTitle(@NonNull AdTemplate adTemplate) {
        if (hasValidAdInfo(adTemplate)) {
            return AdInfoHelper.getSdkExtraData(getAdInfo(adTemplate));
        }
        return PhotoInfoHelper.getPhotoTitle(getPhotoInfo(adTemplate));
    }

    public static long getCreativeId(@Nullable AdTemplate adTemplate) {
        if (adTemplate == null) {
            // A null template gives 0 rather than throwing.
            return 0L;
        }
        return getAdInfo(adTemplate).adBaseInfo.creativeId;
    }

    public static boolean isCheatingBlocked(AdTemplate adTemplate) {
        // The AdInfo's spam-callback block flag and the template's cheating-flow flag must both be
        // set.
        return getAdInfo(adTemplate).adConversionInfo.blockCallbackIfSpam && adTemplate.mCheatingFlow;
    }

    public static boolean isEndCardPlayable(@NonNull AdTemplate adTemplate) {
        int playableStyle = getPlayableStyle(adTemplate, true);
        // getPlayableStyle results 1 and 2 count as playable. -1 and any other value do not.
        return playableStyle == 1 || playableStyle == 2;
    }

    public static boolean isActionBarPlayable(@NonNull AdTemplate adTemplate) {
        int playableStyle = getPlayableStyle(adTemplate, false);
        return playableStyle == 1 || playableStyle == 2;
    }

    public static int getEcpm(@NonNull AdTemplate adTemplate) {
        return getAdInfo(adTemplate).adBaseInfo.ecpm;
    }

    public static boolean isPushDownloadAd(@NonNull AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        int adStyle = getAdStyle(adTemplate);
        // All three conditions must hold: push-download jump type 0, ad style 17 and a download
        // operation.
        return adInfo.adStyleConfInfo.adPushDownloadJumpType == 0
                && adStyle == 17 && AdInfoHelper.isDownloadOperation(adInfo);
    }

    public static int getPreCacheSize(@NonNull AdTemplate adTemplate) {
        // A config on the template takes precedence. Without one, the browse-config service value
        // is used, and 800 when that service is not registered.
        AdVideoPreCacheConfig adVideoPreCacheConfig = adTemplate.adVideoPreCacheConfig;
        if (adVideoPreCacheConfig == null) {
            AdBrowseConfigService adBrowseConfigService = ServiceProvider.get(AdBrowseConfigService.class);
            if (adBrowseConfigService != null) {
                return adBrowseConfigService.getVideoPreCacheSize();
            }
            return 800;
        }
        return adVideoPreCacheConfig.adVideoPreCacheSize;
    }

    /**
     * Task type 2 counts only for a download operation that is not an extra-click reward and only
     * when disabled is false. A null template gives false.
     */
    public static boolean isLandingPageTask(AdTemplate adTemplate, boolean disabled) {
        if (adTemplate == null) {
            return false;
        }
        AdInfo adInfo = getAdInfo(adTemplate);
        if (!AdInfoHelper.isDownloadOperation(adInfo)) {
            return false;
        }
        if (AdInfoHelper.isExtraClickReward(adInfo)) {
            return false;
        }
        if (disabled) {
            return false;
        }
        return getTaskType(adTemplate) == 2;
    }

    /** For ad style 3 the card type maps to 1 (type 5), 2 (type 6) or -1; otherwise the A/B playable style is used. */
    public static int getPlayableStyle(@NonNull AdTemplate adTemplate, boolean forActionBar) {
        AdInfo adInfo = getAdInfo(adTemplate);
        if (getAdStyle(adTemplate) == 3) {
            AdMatrixInfo.AdDataV2 adDataV2 = adInfo.adMatrixInfo.adDataV2;
            // forActionBar selects the action-bar card, otherwise the end card. Example: an end
            // card of type 6 gives 2, and one of type 4 gives -1.
            int cardType = forActionBar ? adDataV2.actionBarInfo.cardType : adDataV2.endCardInfo.cardType;
            return cardType == 5 ? 1 : cardType == 6 ? 2 : -1;
        }
        // For any style other than 3, the A/B value is returned unchanged, so values outside 1 and
        // 2 pass through to callers.
        return adInfo.adBaseInfo.mABParams.playableStyle;
    }
}
