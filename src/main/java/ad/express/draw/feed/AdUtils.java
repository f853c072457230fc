/*
 * Static helpers around the TT ad SDK: they read a draw-feed ad's custom video URL to preload it
 * or test it, build slot builders that carry the stored ad config data once a version check
 * passes, and read media extra info from express, native or reward-video ads. getVideoUrl2 feeds
 * both preloadVideo and isVideoPreloadable, and isSdkVersionSupported decides whether
 * createAdSlotBuilder attaches the config.
 */
package ad.express.draw.feed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.core.vod.DPVodManager;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.HashMap;
import java.util.Map;

import app.ads.config2.AppSettings;
import app.cache.util.HashUtil;
import app.cache.util.Reflector;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

public class AdUtils {
    public static void preloadVideo(TTDrawFeedAd sdkAdData) {
        String videoUrl = getVideoUrl2(sdkAdData);
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        // The cache key is the MD5 of the URL. The last argument is 800 * 1024 = 819200, cast to
        // long before the multiply.
        DPVodManager.preload(HashUtil.md5(videoUrl), null, videoUrl, 800 * (long) 1024);
    }

    public static boolean isSdkVersionSupported() {
        // If the class named by the decoded string is absent, the SDK version is never queried.
        if (!ad.cache.AdUtils.classExists(Base64XorKt.decode(new byte[]{}, 59))) {
            return false;
        }
        String version = TTAdSdk.getAdManager().getSDKVersion();
        // This is a lexicographic string comparison: it is true when the decoded threshold sorts
        // at or before the reported SDK version.
        return Base64XorKt.decode(new byte[]{}, 57).compareTo(version) <= 0;
    }

    public static boolean isVideoPreloadable(TTDrawFeedAd sdkAdData) {
        if (TextUtils.isEmpty(getVideoUrl2(sdkAdData))) {
            return false;
        }
        // With a URL present, the result is just the expanded-mode setting.
        return AppSettings.getInstance().isExpandedMode();
    }

    public static AdSlot.Builder createAdSlotBuilder() {
        AdSlot.Builder builder = new AdSlot.Builder();
        // When this check fails, FeedLoaderBase.applyAdConfig puts the same data into the global
        // SDK config instead.
        if (isSdkVersionSupported()) {
            if (!TextUtils.isEmpty(AppSettings.getInstance().store.adConfigData)) {
                String adCfg = AppSettings.getInstance().store.adConfigData;
                try {
                    Reflector reflector = Reflector.wrap(builder.getClass());
                    // This looks up a one-String-argument method by the decoded name on the
                    // builder's runtime class and invokes it with the config data. Any lookup or
                    // invoke failure leaves the builder unchanged.
                    reflector.findMethod(NativeStringDecoder.decodeString(new byte[]{}, 197), String.class);
                    reflector.invokeMethod(builder, adCfg);
                } catch (Throwable e) {
                    // the builder is returned without the data
                }
            }
        }
        return builder;
    }

    public static String getVideoUrl2(TTDrawFeedAd sdkAdData) {
        // Returns null for a null ad or an ad without a custom video.
        if (sdkAdData != null && sdkAdData.getCustomVideo() != null) {
            return sdkAdData.getCustomVideo().getVideoUrl();
        }
        return null;
    }

    public static Map<String, Object> getMediaExtraMap(Object sdkAdData) {
        Map<String, Object> map = null;
        if (sdkAdData != null) {
            // Any other ad type leaves map null, so the method returns null.
            if (sdkAdData instanceof TTNativeExpressAd) {
                map = ((TTNativeExpressAd) sdkAdData).getMediaExtraInfo();
            } else if (sdkAdData instanceof TTNativeAd) {
                map = ((TTNativeAd) sdkAdData).getMediaExtraInfo();
            } else if (sdkAdData instanceof TTRewardVideoAd) {
                map = ((TTRewardVideoAd) sdkAdData).getMediaExtraInfo();
            }
        }

        Map<String, Object> info = null;
        if (map != null) {
            Map<String, Object> entries = new HashMap<>();
            try {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    // Each key gets the decoded prefix prepended, and the values are shared rather
                    // than copied.
                    entries.put(NativeStringDecoder.decodeString(new byte[]{}, 247) + entry.getKey(), entry.getValue());
                }
                // This is assigned only after the whole loop succeeds, so a throw mid-copy gives
                // null, never a partial map.
                info = entries;
            } catch (Throwable e) {
                // a failing copy yields no extras
            }
        }
        return info;
    }

    public static String getMediaExtraValue(Object sdkAdData) {
        Map<String, Object> map = null;
        if (sdkAdData != null) {
            if(sdkAdData instanceof TTNativeExpressAd) {
                map = ((TTNativeExpressAd) sdkAdData).getMediaExtraInfo();
            } else if(sdkAdData instanceof  TTNativeAd){
                map = ((TTNativeAd) sdkAdData).getMediaExtraInfo();
            } else if(sdkAdData instanceof TTRewardVideoAd){
                map = ((TTRewardVideoAd) sdkAdData).getMediaExtraInfo();
            }
        }
        if (map == null) {
            return "";
        }

        // String.valueOf turns a missing key or null value into the text "null", not an empty
        // string.
        return String.valueOf(map.get(Base64XorKt.decode(new byte[]{}, 248)));
    }
}
