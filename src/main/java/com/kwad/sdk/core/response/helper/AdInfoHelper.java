/*
 * Reads an AdInfo parsed from an ad response and turns its nested sections into ready-to-use
 * values: material URLs and sizes, action and label texts with decoded fallbacks, timings
 * converted from seconds to milliseconds, and switches for reward, splash, feed, playable, push
 * and live behaviour. Material lookups branch on getMaterialType, which folds raw type 5 into 3,
 * and scan materialFeatureList by featureType; when nothing matches they return a fresh empty
 * MaterialFeature rather than null. Many readers dereference nested sections directly and expect
 * them to be present, while a smaller set accepts a null AdInfo and returns null, 0 or false. The
 * class keeps no state of its own; shouldShowPushAd reads a stored timestamp, and the URL
 * resolvers and isAdBrowseAllowed look up services through ServiceProvider.
 */
package com.kwad.sdk.core.response.helper;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.guard.strings.StringDecoder;
import com.kwad.sdk.api.model.KSAdInfoData;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdCoverInfo;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AdBrowseConfigService;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.KeyValueStore;
import com.kwad.sdk.utils.ListUtils;
import com.kwad.sdk.utils.OrientationUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.UrlUtils;

import shield.runtime.strings.codec.TextDecoder;
import app.text.builder.TextHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Has no fields, and every method is static, so results depend only on the arguments and on the
 * services and stores the methods call.
 */
public final class AdInfoHelper {

    /**
     * Decodes a constant on every call; nothing is cached between calls.
     */
    public static String getDefaultText() {
        return TextDecoder.decode(new byte[]{}, 239);
    }

    public static String getDownloadFilePath(AdInfo adInfo) {
        return adInfo.downloadFilePath;
    }

    /**
     * Expects adBaseInfo to be present; toKSAdInfoData calls this inside a try and drops any
     * Throwable it raises.
     */
    public static long getCreativeId(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.creativeId;
    }

    public static String getMaterialUrl(@NonNull AdInfo adInfo) {
        // Takes the URL of the first video feature; when none qualifies, the fresh fallback
        // feature supplies its default materialUrl.
        return getVideoMaterialFeature(adInfo).materialUrl;
    }

    public static int getVideoDurationSeconds(@NonNull AdInfo adInfo) {
        // Material type 2 reads the duration stored on the image feature, and every other type,
        // including 3, 8 and 0, reads it from the video feature. Either way, a missing feature
        // yields the default field value of a new MaterialFeature.
        return (getMaterialType(adInfo) == 2)
                ? getImageMaterialFeature(adInfo).videoDuration
                : getVideoMaterialFeature(adInfo).videoDuration;
    }

    public static long getVideoDurationMillis(@NonNull AdInfo adInfo) {
        // The 1000L literal makes the product a long, so 15 seconds gives 15000 ms and large
        // second counts cannot overflow int.
        return getVideoDurationSeconds(adInfo) * 1000L;
    }

    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeature(@NonNull AdInfo adInfo) {
        // A null first element is returned as is here, whereas getFirstOrDefaultMaterialFeature
        // replaces it with a fresh feature.
        List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList = adInfo.adMaterialInfo.materialFeatureList;
        if (ListUtils.isNotEmpty(materialFeatureList)) {
            return materialFeatureList.get(0);
        } else {
            return new AdInfo.AdMaterialInfo.MaterialFeature();
        }
    }

    public static String getFirstFrameUrl(@NonNull AdInfo adInfo) {
        // Cases fall through: image features first, then video, then feature type 3
        switch (AdInfoHelper.getMaterialType(adInfo)) {
            case 2:
            // Case 3 is what getMaterialType returns for raw material type 5, so raw 5 shares the
            // image path with raw 2.
            case 3:
                // Returns the firstFrame of the first image feature in list order that has a
                // non-empty one; image features with an empty frame are skipped, not returned.
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 2) {
                        if (!TextUtils.isEmpty(materialFeature.firstFrame)) {
                            return materialFeature.firstFrame;
                        }
                    }
                }
            case 1:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature2 : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature2.featureType == 1) {
                        if (!TextUtils.isEmpty(materialFeature2.firstFrame)) {
                            return materialFeature2.firstFrame;
                        }
                    }
                }
            // Material type 8 enters here directly and only considers features whose featureType
            // is 3.
            case 8:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature3 : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature3.featureType == 3) {
                        if (!TextUtils.isEmpty(materialFeature3.firstFrame)) {
                            return materialFeature3.firstFrame;
                        }
                    }
                }
                // Reached when every scan for the entered case finds nothing, so callers get an
                // empty string rather than null.
                return "";
            // Type 0, which is the folded value for any unknown raw material type, returns empty
            // without scanning the list.
            default:
                return "";
        }
    }

    public static boolean isThirdPartyDownloadSupported(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.supportThirdDownload == 1;
    }

    public static int getVideoWidth(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).videoWidth;
    }

    public static int getVideoHeight(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).videoHeight;
    }

    /**
     * A missing jump-info object and an empty app id both count as missing, so callers can test
     * this one flag before reading mediaSmallAppId.
     */
    public static boolean isSmallAppIdMissing(@NonNull AdInfo adInfo) {
        AdInfo.SmallAppJumpInfo smallAppJumpInfo = adInfo.adConversionInfo.smallAppJumpInfo;
        if (smallAppJumpInfo == null || TextUtils.isEmpty(smallAppJumpInfo.mediaSmallAppId)) {
            return true;
        }
        return false;
    }

    public static boolean isWebUriSourceH5(@NonNull AdInfo adInfo) {
        // Only source type 2 gives true; every other value gives false.
        return adInfo.adConversionInfo.webUriSourceType == 2;
    }

    public static boolean isAppSecondConfirmationEnabled(AdInfo adInfo) {
        return adInfo.adConversionInfo.appSecondConfirmationSwitch;
    }

    public static boolean isH5SecondConfirmationEnabled(AdInfo adInfo) {
        return adInfo.adConversionInfo.h5SecondConfirmationSwitch;
    }

    /**
     * Compares videoWidth and videoHeight, whereas isVideoPortrait compares the plain width and
     * height of the same feature; a square 720x720 video returns true here.
     */
    public static boolean isVideoNotWiderThanTall(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = AdInfoHelper.getVideoMaterialFeature(adInfo);
        return materialFeature.videoWidth <= materialFeature.videoHeight;
    }

    @Deprecated
    public static String getCoverUrl(@NonNull AdInfo adInfo) {
        // Cases fall through: image features first, then video, then feature type 3
        switch (getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    // For an image feature, materialUrl is preferred and coverUrl is used only
                    // when materialUrl is empty; a feature with both empty is skipped, and the
                    // scan goes on to the next one.
                    if (materialFeature.featureType == 2) {
                        if (!TextUtils.isEmpty(materialFeature.materialUrl)) {
                            return materialFeature.materialUrl;
                        } else if (!TextUtils.isEmpty(materialFeature.coverUrl)) {
                            return materialFeature.coverUrl;
                        }
                    }
                }
            case 1:
                // Video features are checked for coverUrl only; their materialUrl is never
                // returned by this method.
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature2 : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature2.featureType == 1) {
                        if (!TextUtils.isEmpty(materialFeature2.coverUrl)) {
                            return materialFeature2.coverUrl;
                        }
                    }
                }
            case 8:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature3 : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature3.featureType == 3) {
                        if (!TextUtils.isEmpty(materialFeature3.coverUrl)) {
                            return materialFeature3.coverUrl;
                        }
                    }
                }
                return "";
            default:
                return "";
        }
    }

    public static String getBlurBackgroundUrl(@NonNull AdInfo adInfo) {
        switch (AdInfoHelper.getMaterialType(adInfo)) {
            case 2:
            case 3:
                // When no image feature has a blur URL, control falls into case 1.
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 2) {
                        if (!TextUtils.isEmpty(materialFeature.blurBackgroundUrl)) {
                            return materialFeature.blurBackgroundUrl;
                        }
                    }
                }
            case 1:
                // Does not filter by featureType: it reads the first list element, or a fresh
                // feature, and returns its blur URL without an emptiness check. Types 8 and 0 go
                // to default and get an empty string.
                return getFirstOrDefaultMaterialFeature(adInfo).blurBackgroundUrl;
            default:
                return "";
        }
    }

    /**
     * Reads the plain width of the video feature; createCoverInfo uses this and getMaterialHeight
     * as the fallback size when the video's own size is zero.
     */
    private static int getMaterialWidth(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).width;
    }

    /**
     * appScore is held in tenths, so 45 becomes 4.5; zero or negative scores are clamped to 0.0.
     */
    public static float getAppScoreRating(@NonNull AdInfo adInfo) {
        int appScore = adInfo.adBaseInfo.appScore;
        if (appScore <= 0) {
            return 0.0f;
        }
        return appScore / 10.0f;
    }

    public static boolean isClientProofreadTimeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.enableClientProofreadTime;
    }

    /**
     * Maps the tenths score to half-star steps with a floor of 3 stars: below 30 gives 3.0, 30–34
     * gives 3.5, 35–39 gives 4.0, 40–44 gives 4.5, and 45 or more gives 5.0. For example, appScore
     * 37 gives 4.0.
     */
    public static float getAppScoreStars(@NonNull AdInfo adInfo) {
        float appScore = adInfo.adBaseInfo.appScore;
        if (appScore < 30.0f) {
            return 3.0f;
        }
        if (appScore < 35.0f) {
            return 3.5f;
        }
        if (appScore < 40.0f) {
            return 4.0f;
        }
        return appScore < 45.0f ? 4.5f : 5.0f;
    }

    /**
     * StringUtils.isNullString decides whether the server description is unusable; if it is, a
     * decoded default source label is returned instead.
     */
    public static String getAdSourceText(AdInfo adInfo) {
        return StringUtils.isNullString(adInfo.adBaseInfo.adSourceDescription)
                ? StringDecoder.decode(new byte[]{}, 52) : adInfo.adBaseInfo.adSourceDescription;
    }

    /**
     * A null AdInfo gets its own decoded label. Otherwise, an empty server description is replaced
     * by one of two decoded defaults, chosen by whether the ad is a download (operation type 1).
     */
    public static String getAdActionText(@Nullable AdInfo adInfo) {
        if (adInfo == null) {
            return StringDecoder.decode(new byte[]{}, 231);
        }
        String adActionDescription = adInfo.adBaseInfo.adActionDescription;
        if (TextUtils.isEmpty(adActionDescription)) {
            adActionDescription = isDownloadOperation(adInfo)
                    ? StringDecoder.decode(new byte[]{}, 98) : StringDecoder.decode(new byte[]{}, 41);
        }
        return adActionDescription;
    }

    /**
     * Operation type 1 is what marks download ads; this check drives many of the text, icon,
     * landing-page and reward choices below.
     */
    public static boolean isDownloadOperation(@NonNull AdInfo adInfo) {
        return getOperationType(adInfo) == 1;
    }

    /**
     * Both the style switch and a non-empty interact template id are required; the switch alone
     * does not enable interaction. The adMatrixInfo chain must be present.
     */
    public static boolean isRewardVideoInteractEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.rewardVideoInteractSwitch
                && !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId);
    }

    /**
     * This and the following reward interaction and task readers return raw server ints with no
     * unit conversion or defaults, and expect adMatrixInfo.adDataV2 and its sub-objects to exist.
     */
    public static int getRewardInteractIntervalShow(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.intervalShow;
    }

    public static int getRewardInteractDayMaxLimit(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.dayMaxLimit;
    }

    public static int getRewardInteractShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.showTime;
    }

    public static int getRewardInteractRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.rewardTime;
    }

    public static int getRewardTaskShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.showTime;
    }

    public static int getRewardTaskThresholdTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime;
    }

    public static int getRewardTaskType(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType;
    }

    /**
     * isLandingPageEnabled uses this to decide whether the reward task type is allowed to block
     * the landing page.
     */
    public static boolean hasRewardTaskTemplate(@NonNull AdInfo adInfo) {
        return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId);
    }

    /**
     * complianceInfo is tested for null first, and && stops at the first false, so
     * titleBarTextSwitch is read only for download ads that have a compliance section.
     */
    public static boolean isTitleBarTextEnabled(@NonNull AdInfo adInfo) {
        return adInfo.downloadSafeInfo.complianceInfo != null
                && isDownloadOperation(adInfo)
                && adInfo.downloadSafeInfo.complianceInfo.titleBarTextSwitch == 1;
    }

    /**
     * Normalises the raw operation type: 1 and 2 pass through, and every other value, negatives
     * included, becomes 0, so callers only ever compare against 0, 1 and 2.
     */
    public static int getOperationType(@NonNull AdInfo adInfo) {
        switch (adInfo.adBaseInfo.adOperationType) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    public static int getEcpm(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.ecpm;
    }

    /**
     * A missing ContextService leaves the context null, and that null is what gets passed to
     * UrlUtils.resolveUrl. An empty h5Url short-circuits to an empty string before any resolving,
     * and the proofread-time flag from adBaseInfo is passed along to the resolver.
     */
    public static String getResolvedH5Url(@NonNull AdInfo adInfo) {
        Context context;
        ContextService contextService = ServiceProvider.get(ContextService.class);
        if (contextService == null) {
            context = null;
        } else {
            context = contextService.getContext();
        }
        if (TextUtils.isEmpty(adInfo.adConversionInfo.h5Url)) {
            return "";
        }
        return UrlUtils.resolveUrl(context, adInfo.adConversionInfo.h5Url, isClientProofreadTimeEnabled(adInfo));
    }

    public static int getH5Type(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.h5Type;
    }

    /**
     * Returns the first non-null feature of featureType 2 that has a material URL, skipping null
     * list entries. When there is none, it logs a warning and returns a fresh empty
     * MaterialFeature, so callers can read fields without a null check but must treat default
     * field values as absent.
     */
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getImageMaterialFeature(@NonNull AdInfo adInfo) {
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
            if (materialFeature != null) {
                if (materialFeature.featureType == 2 && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                    return materialFeature;
                }
            }
        }
        LogManager.w(StringDecoder.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 95));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    /**
     * Runs the same scan as getImageMaterialFeature, but for featureType 1. The fallback object is
     * new on every call, so changes made to it are not seen by later calls.
     */
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getVideoMaterialFeature(@NonNull AdInfo adInfo) {
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
            if (materialFeature != null) {
                if (materialFeature.featureType == 1 && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                    return materialFeature;
                }
            }
        }
        LogManager.w(StringDecoder.decode(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 212));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    /**
     * Only material type 1 uses the video feature; types 2, 3, 8 and 0 use the image feature. The
     * test is strictly taller than wide, so a square 1080x1080 material returns false.
     */
    public static boolean isPortraitMaterial(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = isVideoMaterial(adInfo)
                ? getVideoMaterialFeature(adInfo) : getImageMaterialFeature(adInfo);
        return materialFeature.height > materialFeature.width;
    }

    /**
     * Checks the list size rather than using ListUtils, and also replaces a null first element
     * with a fresh feature, so the result is never null.
     */
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstOrDefaultMaterialFeature(@NonNull AdInfo adInfo) {
        List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList = adInfo.adMaterialInfo.materialFeatureList;
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = materialFeatureList.size() > 0
                ? materialFeatureList.get(0) : null;
        return materialFeature == null ? new AdInfo.AdMaterialInfo.MaterialFeature() : materialFeature;
    }

    /**
     * Always uses the video feature, even for image ads, unlike isPortraitMaterial, which chooses
     * by material type.
     */
    public static boolean isVideoPortrait(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature videoMaterialFeature = getVideoMaterialFeature(adInfo);
        return videoMaterialFeature.height > videoMaterialFeature.width;
    }

    public static String getPreloadId(AdInfo adInfo) {
        return adInfo.adPreloadInfo.preloadId;
    }

    private static int getMaterialHeight(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).height;
    }

    public static long getPhotoId(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).photoId;
    }

    /**
     * A null AdInfo and an empty server label share the same decoded fallback.
     */
    public static String getOpenAppLabel(@Nullable AdInfo adInfo) {
        return (adInfo == null || TextUtils.isEmpty(adInfo.adBaseInfo.openAppLabel))
                ? StringDecoder.decode(new byte[]{}, 89) : adInfo.adBaseInfo.openAppLabel;
    }

    public static long getRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime;
    }

    public static int getSkipShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.skipShowTime;
    }

    /**
     * Converts seconds to milliseconds in long arithmetic, so a skipShowTime of 5 gives 5000.
     */
    public static long getSkipShowTimeMillis(@NonNull AdInfo adInfo) {
        return getSkipShowTime(adInfo) * 1000L;
    }

    /**
     * Converts seconds to milliseconds in long arithmetic; isExtraClickRewardReached compares this
     * value against the video duration in milliseconds.
     */
    public static long getRewardTimeMillis(@NonNull AdInfo adInfo) {
        return getRewardTime(adInfo) * 1000L;
    }

    /**
     * A missing style section logs a warning and reports 1, so isRewardSkipConfirmEnabled then
     * returns true.
     */
    private static int getRewardSkipConfirmSwitch(@NonNull AdInfo adInfo) {
        AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        if (adStyleConfInfo != null) {
            return adStyleConfInfo.rewardSkipConfirmSwitch;
        }
        LogManager.w(StringDecoder.decode(new byte[]{}, 56), TextDecoder.decode(new byte[]{}, 231));
        return 1;
    }

    /**
     * Both nativeAdInfo and its shakeInfo must exist; otherwise a warning is logged and shaking is
     * reported as off.
     */
    public static boolean isShakeEnabled(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo.nativeAdInfo != null && adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo != null) {
            return adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo.enableShake;
        }
        LogManager.w(StringDecoder.decode(new byte[]{}, 161), TextDecoder.decode(new byte[]{}, 137));
        return false;
    }

    /**
     * Falls back to an acceleration of 2, with a warning, when nativeAdInfo is absent.
     */
    public static int getShakeAcceleration(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo.nativeAdInfo != null) {
            return adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo.acceleration;
        }
        LogManager.w(TextDecoder.decode(new byte[]{}, 105), TextDecoder.decode(new byte[]{}, 35));
        return 2;
    }

    /**
     * Any non-zero switch value counts as enabled, not only 1.
     */
    public static boolean isRewardSkipConfirmEnabled(@NonNull AdInfo adInfo) {
        return getRewardSkipConfirmSwitch(adInfo) != 0;
    }

    /**
     * Converts the style section's seconds to milliseconds; without that section the default is
     * 5000 ms.
     */
    public static long getFullScreenSkipShowTimeMillis(@NonNull AdInfo adInfo) {
        AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        if (adStyleConfInfo != null) {
            return adStyleConfInfo.fullScreenSkipShowTime * 1000L;
        }
        LogManager.w(TextDecoder.decode(new byte[]{}, 154), TextDecoder.decode(new byte[]{}, 165));
        return 5000L;
    }

    /**
     * Converts the style section's seconds to milliseconds; without that section a warning is
     * logged and the delay is 0 ms.
     */
    public static long getCloseDelayMillis(@NonNull AdInfo adInfo) {
        AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        if (adStyleConfInfo != null) {
            return adStyleConfInfo.closeDelaySeconds * 1000L;
        }
        LogManager.w(StringDecoder.decode(new byte[]{}, 198), TextDecoder.decode(new byte[]{}, 39));
        return 0L;
    }

    /**
     * This and the next three H5 video readers expect adStyleConfInfo.adShowVideoH5Info to be
     * present and return its fields unchanged.
     */
    public static int getH5ShowPageType(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.showPageType;
    }

    public static boolean isVideoAutoLoopAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoAutoLoopAtH5;
    }

    public static boolean isVideoMutedAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoMutedAtH5;
    }

    public static boolean isVideoClickAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoClickAtH5;
    }

    /**
     * Converts seconds to milliseconds, with a fallback of 0 ms and a warning when the style
     * section is absent.
     */
    public static long getPlayableCloseMillis(@NonNull AdInfo adInfo) {
        AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        if (adStyleConfInfo != null) {
            return adStyleConfInfo.playableCloseSeconds * 1000L;
        }
        LogManager.w(StringDecoder.decode(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 63));
        return 0L;
    }

    /**
     * Download ads never get the landing page through this path, whatever isLandingPageEnabled
     * returns.
     */
    public static boolean shouldShowLandingPage(@NonNull AdInfo adInfo) {
        return !isDownloadOperation(adInfo) && isLandingPageEnabled(adInfo);
    }

    /**
     * All three conditions must hold: the reward info requests the landing page (value 1), there
     * is no type-1 reward task with a template, and the ad is not an extra-click reward. For
     * example, showLandingPage 1 with a template and taskType 1 gives false, while the same values
     * with an empty template give true.
     */
    public static boolean isLandingPageEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.showLandingPage == 1
                && (!hasRewardTaskTemplate(adInfo) || getRewardTaskType(adInfo) != 1)
                && !isExtraClickReward(adInfo);
    }

    public static String getAdDescription(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.adDescription;
    }

    public static String getAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appName;
    }

    /**
     * Private; it is reached only through getRealAppNameOrDefault, which adds the fallback.
     */
    private static String getRealAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.realAppName;
    }

    public static String getProductName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.productName;
    }

    /**
     * Guards adBaseInfo as well as adInfo, and returns null when either is missing.
     */
    public static String getAppPackageName(AdInfo adInfo) {
        if (adInfo == null || adInfo.adBaseInfo == null) {
            return null;
        }
        return adInfo.adBaseInfo.appPackageName;
    }

    public static String getAppDownloadCountDesc(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appDownloadCountDesc;
    }

    /**
     * For splash or full-screen callers a download ad is excluded, while other callers ignore the
     * operation type. The AB parameter must be non-zero and the resolved H5 URL non-empty, and
     * because && short-circuits, the URL is resolved only when the first two checks pass.
     */
    public static boolean shouldShowVideoAtH5(@NonNull AdInfo adInfo, boolean isSplashOrFullScreen) {
        return !(isSplashOrFullScreen && isDownloadOperation(adInfo))
                && adInfo.adBaseInfo.mABParams.showVideoAtH5 != 0
                && !StringUtils.isNullString(getResolvedH5Url(adInfo));
    }

    public static int getStatus(AdInfo adInfo) {
        return adInfo.status;
    }

    /**
     * This and the following download-safety and app-info readers return null only for a null
     * AdInfo; the nested section is dereferenced without its own check.
     */
    @Nullable
    public static String getCorporationName(AdInfo adInfo) {
        if (adInfo == null) {
            return null;
        }
        return adInfo.adBaseInfo.corporationName;
    }

    @Nullable
    public static String getPermissionInfo(AdInfo adInfo) {
        if (adInfo == null) {
            return null;
        }
        return adInfo.downloadSafeInfo.permissionInfo;
    }

    @Nullable
    public static String getAppPermissionInfoUrl(AdInfo adInfo) {
        if (adInfo == null) {
            return null;
        }
        return adInfo.downloadSafeInfo.appPermissionInfoUrl;
    }

    @Nullable
    public static String getIntroductionInfo(AdInfo adInfo) {
        if (adInfo == null) {
            return null;
        }
        return adInfo.downloadSafeInfo.introductionInfo;
    }

    @Nullable
    public static String getIntroductionInfoUrl(AdInfo adInfo) {
        if (adInfo == null) {
            return null;
        }
        return adInfo.downloadSafeInfo.introductionInfoUrl;
    }

    @Nullable
    public static String getAppPrivacyUrl(AdInfo adInfo) {
        if (adInfo == null) {
            return null;
        }
        return adInfo.downloadSafeInfo.appPrivacyUrl;
    }

    @Nullable
    public static String getAppVersion(AdInfo adInfo) {
        if (adInfo == null) {
            return null;
        }
        return adInfo.adBaseInfo.appVersion;
    }

    /**
     * Returns 0 both for a null AdInfo and for a genuine zero size, so callers cannot tell the two
     * apart.
     */
    public static long getPackageSize(AdInfo adInfo) {
        if (adInfo == null) {
            return 0L;
        }
        return adInfo.adBaseInfo.packageSize;
    }

    /**
     * Requires a playable URL that is non-blank after trimming and a playable style object, and
     * then the declared orientation must fit the current screen. The assignment inside the
     * condition keeps adConversionInfo for the lines that follow.
     */
    public static boolean isPlayableAvailable(AdInfo adInfo) {
        AdInfo.AdConversionInfo adConversionInfo;
        if (adInfo == null || (adConversionInfo = adInfo.adConversionInfo) == null) {
            return false;
        }
        String str = adConversionInfo.playableUrl;
        // A URL made only of spaces counts as absent because it is trimmed before the emptiness
        // test.
        boolean hasUrl = (str == null || adConversionInfo.playableStyleInfo == null || TextUtils.isEmpty(str.trim())) ? false : true;
        return isPlayableOrientationMatched(adInfo) && hasUrl;
    }

    /**
     * A missing AdInfo or conversion section gives 0 ms; otherwise the server value is returned
     * without conversion.
     */
    public static long getH5DeeplinkLimitedTimeMs(AdInfo adInfo) {
        if (adInfo == null || adInfo.adConversionInfo == null) {
            return 0L;
        }
        return adInfo.adConversionInfo.h5DeeplinkLimitedTimeMs;
    }

    public static long getPlayableDeeplinkLimitedTimeMs(AdInfo adInfo) {
        if (adInfo == null || adInfo.adConversionInfo == null) {
            return 0L;
        }
        return adInfo.adConversionInfo.playableDeeplinkLimitedTimeMs;
    }

    /**
     * Branches on the device's current orientation from OrientationUtils, so the same ad can be
     * available in one orientation and not in the other.
     */
    public static boolean isPlayableOrientationMatched(AdInfo adInfo) {
        if (OrientationUtils.isOrientationPortrait()) {
            return isPlayablePortrait(adInfo);
        }
        return isPlayableLandscape(adInfo);
    }

    /**
     * Orientation 0 fits both screen orientations and 2 fits landscape only; a missing style
     * object gives false.
     */
    private static boolean isPlayableLandscape(AdInfo adInfo) {
        AdInfo.AdConversionInfo adConversionInfo;
        AdInfo.PlayableStyleInfo playableStyleInfo;
        if (adInfo == null || (adConversionInfo = adInfo.adConversionInfo) == null || (playableStyleInfo = adConversionInfo.playableStyleInfo) == null) {
            return false;
        }
        int i = playableStyleInfo.playableOrientation;
        return i == 0 || i == 2;
    }

    /**
     * Orientation 1 fits portrait only, and 0 again fits both; a missing style object gives false.
     */
    private static boolean isPlayablePortrait(AdInfo adInfo) {
        AdInfo.AdConversionInfo adConversionInfo;
        AdInfo.PlayableStyleInfo playableStyleInfo;
        if (adInfo == null || (adConversionInfo = adInfo.adConversionInfo) == null || (playableStyleInfo = adConversionInfo.playableStyleInfo) == null) {
            return false;
        }
        int i = playableStyleInfo.playableOrientation;
        return i == 0 || i == 1;
    }

    /**
     * This and the two callback readers below return null when either the AdInfo or its conversion
     * section is missing.
     */
    @Nullable
    public static String getPlayableUrl(AdInfo adInfo) {
        if (adInfo == null || adInfo.adConversionInfo == null) {
            return null;
        }
        return adInfo.adConversionInfo.playableUrl;
    }

    @Nullable
    public static String getCallbackUrl(AdInfo adInfo) {
        if (adInfo == null || adInfo.adConversionInfo == null) {
            return null;
        }
        return adInfo.adConversionInfo.callbackUrl;
    }

    @Nullable
    public static String getCallbackUrlInfo(AdInfo adInfo) {
        if (adInfo == null || adInfo.adConversionInfo == null) {
            return null;
        }
        return adInfo.adConversionInfo.callbackUrlInfo;
    }

    @Nullable
    public static String getServerExt(AdInfo adInfo) {
        if (adInfo == null) {
            return null;
        }
        String str = adInfo.serverExt;
        return str;
    }

    public static boolean isFullScreenEndCardEnabled(AdInfo adInfo) {
        return adInfo.fullScreenVideoInfo.fullScreenEndCardSwitch;
    }

    public static boolean isRewardVideoEndCardEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardVideoEndCardSwitch;
    }

    /**
     * Sound is on only when videoSoundType is 2; a null ad or missing feed info gives false.
     */
    public static boolean isFeedVideoSoundOn(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null && adInfo.adFeedInfo.videoSoundType == 2;
    }

    /**
     * Auto-play types 0 and 1 return true here, types 2 and 3 are tested by the next two methods,
     * and any other value, a null ad or missing feed info gives false.
     */
    public static boolean isFeedVideoAutoPlay(AdInfo adInfo) {
        AdInfo.AdFeedInfo adFeedInfo;
        return (adInfo == null || (adFeedInfo = adInfo.adFeedInfo) == null || (adFeedInfo.videoAutoPlayType != 1 && adInfo.adFeedInfo.videoAutoPlayType != 0)) ? false : true;
    }

    public static boolean isFeedVideoAutoPlayWifi(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null && adInfo.adFeedInfo.videoAutoPlayType == 2;
    }

    public static boolean isFeedVideoAutoPlayMobile(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null && adInfo.adFeedInfo.videoAutoPlayType == 3;
    }

    /**
     * The checks run in order. For ad style 2, a decoded label is returned unless the ad is inner
     * type 7 or a universe live ad. Next, a null template gets its own decoded label. Otherwise
     * the server's installAppLabel is used, or a decoded fallback when it is empty.
     * AdTemplateUtils.getAdInfo may be called up to three times on the same template.
     */
    public static String getInstallAppLabel(AdTemplate adTemplate) {
        if (adTemplate != null && adTemplate.mAdScene != null && adTemplate.mAdScene.getAdStyle() == 2) {
            if (!isInnerAdType7(AdTemplateUtils.getAdInfo(adTemplate)) && !isUniverseLiveAd(AdTemplateUtils.getAdInfo(adTemplate))) {
                return StringDecoder.decode(new byte[]{}, 245);
            }
        }
        if (adTemplate == null) {
            return TextDecoder.decode(new byte[]{}, 109);
        }
        AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);
        return TextUtils.isEmpty(adInfo.adBaseInfo.installAppLabel)
                ? TextDecoder.decode(new byte[]{}, 94) : adInfo.adBaseInfo.installAppLabel;
    }

    /**
     * Collects every image-feature URL in list order, skipping empty ones and keeping duplicates.
     * Video, type 8 and unknown material give an empty list, never null.
     */
    @NonNull
    public static List<String> getImageUrls(@NonNull AdInfo adInfo) {
        List<String> materialUrls = new ArrayList<>();
        switch (getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 2) {
                        if (!TextUtils.isEmpty(materialFeature.materialUrl)) {
                            materialUrls.add(materialFeature.materialUrl);
                        }
                    }
                }
                break;
        }
        return materialUrls;
    }

    /**
     * Video ads return the video material URL itself here, not a cover image; other ads take the
     * first image URL, or an empty string when there is none.
     */
    @NonNull
    public static String getPrimaryImageUrl(@NonNull AdInfo adInfo) {
        String url;
        if (isVideoMaterial(adInfo)) {
            url = getMaterialUrl(adInfo);
        } else {
            List<String> materialUrls = getImageUrls(adInfo);
            if (materialUrls.size() > 0) {
                url = materialUrls.get(0);
            } else {
                url = "";
            }
        }
        return url;
    }

    /**
     * Gives the same result as isVideoMaterialType, because getMaterialType maps only raw type 1
     * to 1.
     */
    public static boolean isVideoMaterial(@NonNull AdInfo adInfo) {
        return getMaterialType(adInfo) == 1;
    }

    /**
     * getImageMaterialFeature returns either a matching type-2 feature or a fresh fallback, and
     * this tests which of the two came back.
     */
    public static boolean isImageMaterial(@NonNull AdInfo adInfo) {
        return AdInfoHelper.getImageMaterialFeature(adInfo).featureType == 2;
    }

    /**
     * Folds the raw material type: 1, 2 and 8 pass through, 5 becomes 3, and anything else becomes
     * 0. For example, raw 5 gives 3, so the case 3 branches above handle raw type 5, and raw 4
     * gives 0, which lands in the default branches.
     */
    public static int getMaterialType(AdInfo adInfo) {
        switch (adInfo.adMaterialInfo.materialType) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 5:
                return 3;
            case 8:
                return 8;
            default:
                return 0;
        }
    }

    /**
     * Expects the adMatrixInfo.adDataV2.actionBarInfo chain to be present.
     */
    public static int getActionBarCardType(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.actionBarInfo.cardType;
    }

    public static String getLiveStreamId(AdInfo adInfo) {
        return adInfo.adBaseInfo.liveStreamId;
    }

    /**
     * Reads the raw field directly instead of going through getMaterialType; for type 1 both give
     * the same answer.
     */
    public static boolean isVideoMaterialType(AdInfo adInfo) {
        return adInfo.adMaterialInfo.materialType == 1;
    }

    public static boolean needsDeeplinkReplaceAdapta(AdInfo adInfo) {
        return adInfo.adConversionInfo.needDeeplinkReplaceAdapta;
    }

    public static boolean isInterceptH5JumpAppMkt(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpAppMkt;
    }

    /**
     * Returns the raw server value with no unit conversion.
     */
    public static int getInterceptH5JumpTimeOut(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpTimeOut;
    }

    public static boolean isKeepPlayingSupported(AdInfo adInfo) {
        return adInfo.adConversionInfo.isSupportKeepPlaying;
    }

    public static long getKeepPlayingBackOffTime(AdInfo adInfo) {
        return adInfo.adConversionInfo.keepPlayingBackOffTime;
    }

    /**
     * Parses the config as a JSON object and reports whether it has at least one key. Any failure
     * during parsing is caught as Throwable and gives false. For example, "{}" gives false and
     * {"a":1} gives true.
     */
    public static boolean hasVideoPlayedNSConfig(AdInfo adInfo) {
        boolean isNotEmpty;
        try {
            if (new JSONObject(adInfo.adBaseInfo.videoPlayedNSConfig).length() != 0) {
                isNotEmpty = true;
            } else {
                isNotEmpty = false;
            }
            return isNotEmpty;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Splits the string on a decoded separator and keeps only positive integers, in order. A parse
     * failure ends the loop, but values added before it are kept: pieces 5, 0, 12 give [5, 12],
     * while pieces 5, abc, 12 give [5]. If nothing survives, the list becomes [3], so callers
     * always get at least one entry.
     */
    @Nullable
    public static List<Integer> getVideoPlayedNSList(@NonNull AdInfo adInfo) {
        String exposureUrls = adInfo.adBaseInfo.videoPlayedNS;
        List<Integer> exposureUrlList = new ArrayList<>();
        if (!TextUtils.isEmpty(exposureUrls)) {
            try {
                for (String time : exposureUrls.split(TextDecoder.decode(new byte[]{43, 103, 61, 61, 10}, 115))) {
                    int timeInt = Integer.parseInt(time);
                    if (timeInt > 0) {
                        exposureUrlList.add(Integer.valueOf(timeInt));
                    }
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
        if (exposureUrlList.isEmpty()) {
            exposureUrlList.add(3);
        }
        return exposureUrlList;
    }

    /**
     * The default is three intervals of 3. Fewer than three pieces keep all the defaults, and
     * extra pieces beyond three are ignored. If parsing fails partway, earlier entries keep their
     * parsed values and later ones stay 3, so pieces 4, x, 6 give [4, 3, 3].
     */
    @NonNull
    private static int[] getDrawActionBarTimes(@NonNull AdInfo adInfo) {
        int[] times = {3, 3, 3};
        String secd = adInfo.adBaseInfo.mABParams.drawActionBarTimes;
        if (TextUtils.isEmpty(secd)) {
            return times;
        }
        try {
            String[] second = secd.split(TextDecoder.decode(new byte[]{}, 238));
            if (second.length < 3) {
                return times;
            }
            times[0] = Integer.parseInt(second[0]);
            times[1] = Integer.parseInt(second[1]);
            times[2] = Integer.parseInt(second[2]);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return times;
    }

    /**
     * A non-positive first interval falls back to 3.
     */
    public static int getFirstActionBarTime(@NonNull AdInfo adInfo) {
        int[] intervals = getDrawActionBarTimes(adInfo);
        return intervals[0] > 0 ? intervals[0] : 3;
    }

    /**
     * The result is cumulative: the first time plus the second interval, with a non-positive
     * interval replaced by 3. The AB string is parsed again on each call.
     */
    public static int getSecondActionBarTime(@NonNull AdInfo adInfo) {
        int[] intervals = getDrawActionBarTimes(adInfo);
        int interval = intervals[1] > 0 ? intervals[1] : 3;
        return getFirstActionBarTime(adInfo) + interval;
    }

    /**
     * For example, intervals 2, 0, 5 give a first time of 2, a second of 2+3=5 and a third of
     * 5+5=10. One call to this method parses the AB string three times.
     */
    public static int getThirdActionBarTime(@NonNull AdInfo adInfo) {
        int[] intervals = getDrawActionBarTimes(adInfo);
        int interval = intervals[2] > 0 ? intervals[2] : 3;
        return getSecondActionBarTime(adInfo) + interval;
    }

    /**
     * Prefers the video's first frame together with the video's own size. If the URL is null-like
     * or garbled, or either size is 0, it switches to getCoverUrl with the video feature's plain
     * width and height and sets useCoverUrl. A first frame with videoWidth 0 therefore still
     * triggers the fallback. The choice is logged, and the fourth AdCoverInfo argument is always
     * true.
     */
    @NonNull
    public static AdCoverInfo createCoverInfo(@NonNull AdInfo adInfo) {
        String adCoverUrl = getFirstFrameUrl(adInfo);
        int adCoverWidth = getVideoWidth(adInfo);
        int adCoverHeight = getVideoHeight(adInfo);
        // Set when the first frame is unusable and the cover image is taken instead
        boolean useCoverUrl = false;
        if (StringUtils.isNullString(adCoverUrl) || StringUtils.isGarbledText(adCoverUrl) || adCoverWidth == 0 || adCoverHeight == 0) {
            adCoverUrl = getCoverUrl(adInfo);
            adCoverWidth = getMaterialWidth(adInfo);
            adCoverHeight = getMaterialHeight(adInfo);
            useCoverUrl = true;
        }
        String tag = StringDecoder.decode(new byte[]{}, 66);
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 15));
        builder.append(adCoverUrl);
        // Appends a decoded label and the useCoverUrl flag to the same builder, which the debug
        // log line then continues and prints.
        TextHelper.appendLabeledFlag(new byte[]{}, 190, builder, useCoverUrl);
        LogManager.d(tag, builder.append(TextDecoder.decode(new byte[]{}, 238)).toString());
        return new AdCoverInfo(adCoverUrl, adCoverWidth, adCoverHeight, true, useCoverUrl);
    }

    /**
     * Falls back to a decoded default when the server tip text is empty.
     */
    public static String getWebPageTipbarText(AdInfo adInfo) {
        String text = adInfo.downloadSafeInfo.webPageTipbarText;
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        return StringDecoder.decode(new byte[]{}, 24);
    }

    public static boolean isSecWindowPopEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopSwitch;
    }

    public static boolean isSecWindowPopNoWifiEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopNoWifiSwitch;
    }

    /**
     * Returns -1 when the compliance section is absent; otherwise the server jump type is returned
     * unchanged.
     */
    public static int getMaterialJumpType(AdInfo adInfo) {
        AdInfo.ComplianceInfo complianceInfo = adInfo.downloadSafeInfo.complianceInfo;
        if (complianceInfo == null) {
            return -1;
        }
        return complianceInfo.materialJumpType;
    }

    public static boolean isWebPageTipbarEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.webPageTipbarSwitch;
    }

    /**
     * Buckets the raw status: 0 becomes 1, 1 to 4 become 2, and 8 becomes 3. A null AdInfo and
     * every other status, for example 5 or 9, give 0.
     */
    public static int getDownloadStatusCode(AdInfo adInfo) {
        if (adInfo != null) {
            int i = adInfo.status;
            if (i == 0) {
                return 1;
            }
            if (1 == i || 2 == i || 3 == i || 4 == i) {
                return 2;
            }
            if (8 == i) {
                return 3;
            }
        }
        return 0;
    }

    /**
     * Only countdownShow 1 gives true; a null ad or missing splash info gives false.
     */
    public static boolean isCountdownShow(AdInfo adInfo) {
        return (adInfo == null || adInfo.adSplashInfo == null || adInfo.adSplashInfo.countdownShow != 1) ? false : true;
    }

    public static boolean isImpressionStatisticalChangeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adSplashInfo.impressionStatisticalChangeSwitch;
    }

    /**
     * The valid ratio range is (0, 1]; outside it the ratio becomes 0.7f. The int cast truncates,
     * so 0.5 gives 50 and 1.0 gives 100, while the fallback 0.7f widens to a double just under 0.7
     * and yields 69.
     */
    public static int getImpressionLimitPercent(@NonNull AdInfo adInfo) {
        double per = adInfo.adSplashInfo.impressionLimitSize;
        if (per <= 0.0d || per > 1.0d) {
            per = 0.7f;
        }
        return (int) (per * 100.0d);
    }

    /**
     * A null ad or missing download-safety section gives false rather than throwing.
     */
    public static boolean isDownloadPauseEnabled(AdInfo adInfo) {
        if (adInfo == null || adInfo.downloadSafeInfo == null) {
            return false;
        }
        return adInfo.downloadSafeInfo.downloadPauseEnable;
    }

    public static String getSdkExtraData(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.sdkExtraData;
    }

    @Deprecated
    public static boolean isInnerAdType3(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 3;
    }

    public static boolean isAdvertiserFollowed(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.followed;
    }

    @Deprecated
    public static boolean isInnerAdType1(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 1;
    }

    /**
     * Below 200 fans, negatives included, there is no text and null is returned. From 200 to 9999
     * the plain number is used, so 850 gives "850". From 10000 up, the count is divided by 10000,
     * so 123456 becomes 12.3456, then formatted with a decoded DecimalFormat pattern and given a
     * decoded suffix through TextHelper.
     */
    @Nullable
    public static String getFansCountText(@NonNull AdInfo adInfo) {
        int fansCount = adInfo.advertiserInfo.fansCount;
        String fansText = null;
        if (fansCount >= 200 && fansCount < 10000) {
            fansText = String.valueOf(fansCount);
        } else if (fansCount >= 10000) {
            DecimalFormat format = new DecimalFormat(TextDecoder.decode(new byte[]{}, 68));
            StringBuilder builder = new StringBuilder().append(format.format(fansCount / 10000.0d));
            fansText = TextHelper.appendAndBuild(new byte[]{}, 15, builder);
        }
        return fansText;
    }

    public static String getAdvertiserBrief(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.brief;
    }

    public static String getAdvertiserPortraitUrl(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.portraitUrl;
    }

    /**
     * Inner ad types 4 and 5 both count; no other value does.
     */
    @Deprecated
    public static boolean isInnerAdType4Or5(@NonNull AdInfo adInfo) {
        int type = adInfo.adStyleConfInfo.innerAdType;
        return type == 4 || type == 5;
    }

    @Deprecated
    public static boolean isInnerAdType7(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 7;
    }

    /**
     * Requires both live type 1 and a non-zero advertiser user id; neither alone is enough.
     */
    public static boolean isUniverseLiveAd(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.universeLiveType == 1 && getAdvertiserUserId(adInfo) != 0;
    }

    public static boolean isLiveOrInnerAd7(@NonNull AdInfo adInfo) {
        return isUniverseLiveAd(adInfo) || isInnerAdType7(adInfo);
    }

    /**
     * Looks up the Context the same way as getResolvedH5Url, but has no empty-URL check: the
     * deeplink string is passed to UrlUtils.resolveUrl as it is.
     */
    public static String getDeeplinkUrlResolved(@NonNull AdInfo adInfo) {
        Context context;
        ContextService contextService = ServiceProvider.get(ContextService.class);
        if (contextService == null) {
            context = null;
        } else {
            context = contextService.getContext();
        }
        return UrlUtils.resolveUrl(context, adInfo.adConversionInfo.deeplinkUrl, isClientProofreadTimeEnabled(adInfo));
    }

    public static String getAppDownloadUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.appDownloadUrl;
    }

    public static AdProductInfo getAdProductInfo(AdInfo adInfo) {
        return adInfo.adProductInfo;
    }

    public static String getMarketUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.marketUrl;
    }

    /**
     * Download ads never count as extra-click rewards, whatever the server flag says.
     */
    public static boolean isExtraClickReward(@NonNull AdInfo adInfo) {
        if (isDownloadOperation(adInfo)) {
            return false;
        }
        return adInfo.adBaseInfo.extraClickReward;
    }

    /**
     * For example, a reward time of 10 s and a 15 s video give 10000 < 15000, which is true; a
     * reward time equal to or above the video length gives false.
     */
    public static boolean isExtraClickRewardReached(@NonNull AdInfo adInfo) {
        return isExtraClickReward(adInfo) && getRewardTimeMillis(adInfo) < getVideoDurationMillis(adInfo);
    }

    /**
     * An empty push template id is logged at debug level and reported as absent.
     */
    public static boolean hasPushTKTemplate(@NonNull AdInfo adInfo) {
        if (TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.pushTKInfo.templateId)) {
            LogManager.d(TextDecoder.decode(new byte[]{}, 138), TextDecoder.decode(new byte[]{}, 82));
            return false;
        }
        return true;
    }

    /**
     * An off switch returns false before any stored time is read. With no stored push time (0 or
     * less) the push shows at once; otherwise the interval in seconds, 900 when not positive, must
     * be strictly exceeded. For example, interval 0 becomes 900000 ms, so a push 10 minutes ago
     * (600000 ms) blocks a new one and a push 20 minutes ago allows it. The decision is logged
     * either way.
     */
    public static boolean shouldShowPushAd(@NonNull AdInfo adInfo) {
        boolean isShowPush = false;
        if (!adInfo.adStyleConfInfo.adPushSwitch) {
            return false;
        }
        long lastTime = KeyValueStore.getLastPushTime();
        if (lastTime > 0) {
            long j = adInfo.adStyleConfInfo.adPushIntervalTime;
            if (j <= 0) {
                j = 900;
            }
            long pushIntervalTimeMs = j * 1000;
            if (System.currentTimeMillis() - lastTime > pushIntervalTimeMs) {
                isShowPush = true;
            }
        } else {
            isShowPush = true;
        }
        String tag = TextDecoder.decode(new byte[]{}, 178);
        TextHelper.appendFlagAndLog(new StringBuilder(TextDecoder.decode(new byte[]{}, 157)), isShowPush, tag);
        return isShowPush;
    }

    /**
     * Converts seconds to milliseconds in int arithmetic, so 3 s gives 3000.
     */
    public static int getPushShowAfterTimeMillis(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adPushShowAfterTime * 1000;
    }

    /**
     * All three conditions must hold: a universe live ad, a non-empty service token, and no
     * setting to render outer live ads natively.
     */
    public static boolean isLiveAdWithToken(@NonNull AdInfo adInfo) {
        return isUniverseLiveAd(adInfo)
                && !TextUtils.isEmpty(getLiveServiceToken(adInfo))
                && !isNativeForOuterLiveAd(adInfo);
    }

    private static boolean isNativeForOuterLiveAd(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.useNativeForOuterLiveAd;
    }

    /**
     * Goes through AdTemplateUtils.getAdInfo and expects adBaseInfo.apiExpParam to be present.
     */
    public static boolean isAggregateMiddlePageShowPathEnabled(AdTemplate adTemplate) {
        return AdTemplateUtils.getAdInfo(adTemplate).adBaseInfo.apiExpParam.aggregateMiddlePageShowPathSwitch;
    }

    public static String getRewardWebTaskCloseTemplateId(AdTemplate adTemplate) {
        return AdTemplateUtils.getAdInfo(adTemplate).adMatrixInfo.adDataV2.rewardWebTaskCloseInfo.templateId;
    }

    /**
     * A null AdInfo gives 0, the same value as a server end-card type of 0.
     */
    public static int getEndCardType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.endCardType;
    }

    public static int getConfirmCardType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.confirmCardType;
    }

    /**
     * Download ads use the app name and other ads the product name. An empty result falls back to
     * the advertiser's raw user name, and then to a decoded default.
     */
    @NonNull
    public static String getDisplayName(@NonNull AdInfo adInfo) {
        String displayName = isDownloadOperation(adInfo) ? getAppName(adInfo) : getProductName(adInfo);
        if (TextUtils.isEmpty(displayName)) {
            displayName = adInfo.advertiserInfo.rawUserName;
        }
        return TextUtils.isEmpty(displayName) ? StringDecoder.decode(new byte[]{}, 47) : displayName;
    }

    @NonNull
    public static String getRealAppNameOrDefault(@NonNull AdInfo adInfo) {
        String appName = getRealAppName(adInfo);
        return TextUtils.isEmpty(appName) ? StringDecoder.decode(new byte[]{}, 155) : appName;
    }

    @NonNull
    public static String getRawUserName(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.rawUserName;
    }

    /**
     * Non-download ads always use the advertiser portrait, and download ads also use it when
     * appIconUrl is empty.
     */
    public static String getAppIconOrPortraitUrl(@NonNull AdInfo adInfo) {
        String appIconUrl = adInfo.adBaseInfo.appIconUrl;
        if (TextUtils.isEmpty(appIconUrl) || !isDownloadOperation(adInfo)) {
            return adInfo.advertiserInfo.portraitUrl;
        }
        return appIconUrl;
    }

    public static long getAdvertiserUserId(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.userId;
    }

    /**
     * Normalises any null-like token to an empty string, so isLiveAdWithToken only needs an
     * emptiness test.
     */
    public static String getLiveServiceToken(@NonNull AdInfo adInfo) {
        return StringUtils.isNullString(adInfo.adConversionInfo.liveServiceToken) ? "" : adInfo.adConversionInfo.liveServiceToken;
    }

    public static long getLiveVisitorId(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.liveVisitorId;
    }

    /**
     * Starts from a decoded default and replaces it only with a non-empty splash skipTips; a null
     * ad or missing splash info keeps the default.
     */
    @NonNull
    public static String getSkipTips(AdInfo adInfo) {
        String skipTips = StringDecoder.decode(new byte[]{}, 0);
        if (adInfo != null && adInfo.adSplashInfo != null) {
            String tips = adInfo.adSplashInfo.skipTips;
            if (tips != null && !TextUtils.isEmpty(tips)) {
                skipTips = adInfo.adSplashInfo.skipTips;
            }
        }
        return skipTips;
    }

    public static AdInfo.CutRuleInfo getCutRuleInfo(AdInfo adInfo) {
        return adInfo.adSplashInfo.cutRuleInfo;
    }

    public static int getEndCardShowSecond(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowSecond;
    }

    public static boolean isEndCardShowCountDown(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowCountDown;
    }

    /**
     * This and the following retain-window and cycle-aggregate readers return adInsertScreenInfo
     * fields with no defaults, so that section must be present.
     */
    public static int getRetainWindowBasedAdShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowBasedAdShowCount;
    }

    public static int getRetainWindowDailyShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowDailyShowCount;
    }

    public static int getRetainWindowStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowStyle;
    }

    public static String getRetainWindowText(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowText;
    }

    public static boolean isCycleAggregateEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateSwitch;
    }

    public static int getCycleAggregateStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateStyle;
    }

    public static int getCycleAggregateInterval(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateInterval;
    }

    public static int getCycleAggregateDailyShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateDailyShowCount;
    }

    /**
     * Skip types 2 and 3 are supported; every other value gives false.
     */
    public static boolean isSkipTypeSupported(@NonNull AdInfo adInfo) {
        return adInfo.adSplashInfo.skipType == 2 || adInfo.adSplashInfo.skipType == 3;
    }

    /**
     * Requires a skipSecond of 0 or more, then skip type 0 or 2. Type 2 is therefore both
     * supported and shown, while type 3 is supported but not shown by this check.
     */
    public static boolean isSkipButtonShown(@Nullable AdInfo adInfo) {
        if (!hasSkipSecond(adInfo)) {
            return false;
        }
        int skipType = adInfo.adSplashInfo.skipType;
        return skipType == 0 || skipType == 2;
    }

    /**
     * A skipSecond of zero still counts; only negative values give false.
     */
    public static boolean hasSkipSecond(@Nullable AdInfo adInfo) {
        return adInfo.adSplashInfo.skipSecond >= 0;
    }

    /**
     * This and the next two readers expect adRewardInfo.callBackStrategyInfo to be present.
     */
    public static long getCallBackAdvanceMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.callBackAdvanceMs;
    }

    public static boolean isServerCheckEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.serverCheckSwitch;
    }

    public static boolean isRewardAdvanceEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.rewardAdvanceSwitch;
    }

    /**
     * Fills a KSAdInfoData from the obtain() factory using chained setters, with each value taken
     * from the helpers in this class. The creative id is set separately inside a try, and any
     * Throwable from it is swallowed so the object is still returned, just without the id.
     */
    public static KSAdInfoData toKSAdInfoData(AdInfo adInfo) {
        KSAdInfoData kSAdInfoData = KSAdInfoData.obtain().setAdDescription(getAdDescription(adInfo)).setProductName(getProductName(adInfo)).setAdSource(getAdSourceText(adInfo)).setVideoUrl(getMaterialUrl(adInfo)).setMaterialType(getMaterialType(adInfo)).setAppIconUrl(getAppIconOrPortraitUrl(adInfo)).setAppName(getAppName(adInfo)).setImageList(getImageList(adInfo)).setVideoCoverImageUrl(getVideoCoverImageUrl(adInfo)).setInteractionType(getOperationType(adInfo));
        try {
            kSAdInfoData.setCreativeId(getCreativeId(adInfo));
        } catch (Throwable th) {
        }
        return kSAdInfoData;
    }

    /**
     * Uses the same selection as getImageUrls: material types 2 and 3, image features with a
     * non-empty URL, in list order.
     */
    private static List<String> getImageList(AdInfo adInfo) {
        List<String> imageList = new ArrayList<>();
        int materialType = getMaterialType(adInfo);
        if (materialType == 3 || materialType == 2) {
            Iterator<AdInfo.AdMaterialInfo.MaterialFeature> it = adInfo.adMaterialInfo.materialFeatureList.iterator();
            while (it.hasNext()) {
                AdInfo.AdMaterialInfo.MaterialFeature materialFeature = it.next();
                if (materialFeature.featureType == 2) {
                    if (!TextUtils.isEmpty(materialFeature.materialUrl)) {
                        imageList.add(materialFeature.materialUrl);
                    }
                }
            }
        }
        return imageList;
    }

    /**
     * Returns null rather than an empty string when the video feature, or its fallback, has no
     * coverUrl.
     */
    private static String getVideoCoverImageUrl(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature feature = getVideoMaterialFeature(adInfo);
        if (!TextUtils.isEmpty(feature.coverUrl)) {
            return feature.coverUrl;
        }
        return null;
    }

    @Deprecated
    public static String formatWithDefault(int adCount) {
        // Passes a decoded template to formatString.
        return formatString(adCount, StringDecoder.decode(new byte[]{}, 137));
    }

    public static String formatIntWithPrefix(int adCount) {
        // Builds a decoded prefix followed by the number, and TextHelper then appends a decoded
        // suffix and returns the final string.
        StringBuilder builder = new StringBuilder(TextDecoder.decode(new byte[]{}, 100)).append(adCount);
        return TextHelper.appendAndBuild(new byte[]{}, 214, builder);
    }

    /**
     * A null template is replaced by a decoded one, and String.format then inserts adCount, so a
     * template "%d ads" with 5 gives "5 ads". A template whose placeholders do not accept one int
     * makes String.format throw an IllegalFormatException.
     */
    public static String formatString(int adCount, String template) {
        if (template == null) {
            template = TextDecoder.decode(new byte[]{}, 178);
        }
        return String.format(template, Integer.valueOf(adCount));
    }

    @NonNull
    public static String getRewardDescription(@NonNull AdInfo adInfo) {
        // Falls back to a decoded default when the browse reward description is empty; the
        // adStyleInfo.adBrowseInfo chain must be present.
        String rewardDescription = adInfo.adStyleInfo.adBrowseInfo.rewardDescription;
        return TextUtils.isEmpty(rewardDescription) ? TextDecoder.decode(new byte[]{}, 12) : rewardDescription;
    }

    public static int getActionBarType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.actionBarType;
    }

    /**
     * True only when reservation info exists and is non-empty and the inner ad type is 2.
     */
    @Deprecated
    public static boolean isMerchantLiveReserved(@NonNull AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);
        boolean hasReserve = false;
        AdMatrixInfo.MerchantLiveReservationInfo reservationInfo = LiveAdHelper.getMerchantLiveReservationInfo(adTemplate);
        if (reservationInfo != null && !reservationInfo.isEmpty()) {
            hasReserve = true;
        }
        if (!hasReserve || adInfo.adStyleConfInfo.innerAdType != 2) {
            return false;
        }
        return true;
    }

    /**
     * Inserts the fans text into a decoded format pattern and then colours the first occurrence of
     * that text; if fansText "850" sits at index 3, the span covers 3 to 6. Returns null when
     * there is no fans text (under 200 fans) or the formatted text does not contain it.
     * SPAN_INCLUSIVE_INCLUSIVE extends the colour to text later inserted at either edge of the
     * span.
     */
    @Nullable
    public static SpannableString highlightFansCount(AdInfo adInfo, @ColorInt int color) {
        String fansText = getFansCountText(adInfo);
        if (fansText != null) {
            String desc = String.format(TextDecoder.decode(new byte[]{}, 251), fansText);
            int fansCountIndex = desc.indexOf(fansText);
            if (fansCountIndex >= 0) {
                SpannableString targetSpan = new SpannableString(desc);
                targetSpan.setSpan(
                        new ForegroundColorSpan(color),
                        fansCountIndex,
                        fansText.length() + fansCountIndex,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                );
                return targetSpan;
            }
        }
        return null;
    }

    /**
     * A global disable from AdBrowseConfigService wins, while a missing service does not block
     * browsing. After that, the resolved H5 URL must be non-empty and enableAdBrowse must be 1,
     * with the URL resolved before the flag is read.
     */
    public static boolean isAdBrowseAllowed(AdInfo adInfo) {
        AdBrowseConfigService adBrowseConfigService = ServiceProvider.get(AdBrowseConfigService.class);
        if (adBrowseConfigService != null && adBrowseConfigService.isBrowseDisabled()) {
            return false;
        }
        return !TextUtils.isEmpty(getResolvedH5Url(adInfo)) && adInfo.adStyleInfo.adBrowseInfo.enableAdBrowse == 1;
    }
}
