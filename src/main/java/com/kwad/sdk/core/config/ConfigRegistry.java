/*
 * Holds the process-wide set of configuration items as public static fields, each built from a key
 * and a default value. Every key comes from a call to StringDecoder.decode or
 * NativeStringDecoder.decode with a byte array and an int. Defaults are literals, except
 * userAgent, whose default comes from ConnectionHelper. All initializers run once, in textual
 * order, during class initialization, so the first access to any field or to init() runs every
 * decoder call and constructor below. The fields are not final, so callers can reassign an item
 * after initialization.
 */
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.AdSlotConfigItem;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.DoubleConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.JsBridgeConfigItem;
import com.kwad.sdk.core.config.item.ListConfigItem;
import com.kwad.sdk.core.config.item.LongConfigItem;
import com.kwad.sdk.core.config.item.NetworkConfigItem;
import com.kwad.sdk.core.config.item.ObjectConfigItem;
import com.kwad.sdk.core.config.item.PermissionConfigItem;
import com.kwad.sdk.core.config.item.PopupConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.config.item.TipsConfigItem;
import com.kwad.sdk.core.config.item.UserAgentConfigItem;
import com.kwad.sdk.core.config.item.WebViewConfigItem;
import com.kwad.sdk.core.network.ConnectionHelper;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import shield.runtime.codec.text.StringDecoder;

/**
 * Marked final so it cannot be subclassed; all state lives in static fields, so an instance of
 * this class carries nothing of its own.
 */
public final class ConfigRegistry {

    /**
     * The body is empty. Its only effect is that invoking it triggers class initialization if that
     * has not yet happened, which runs every static initializer below. Calling it early moves that
     * one-time cost, and any failure, to a chosen point instead of the first field read.
     */
    public static void init() {
    }

    // Config keys are stored encoded and decoded when the class is loaded.
    public static IntConfigItem countConfig = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 131), 20);
    /**
     * The two decoders alternate from field to field with no pattern. Each key depends on which
     * decoder is called and on both of its arguments, so changing either argument or the decoder
     * can change the key an item is stored under.
     */
    public static IntConfigItem sdkSwitch = new IntConfigItem(StringDecoder.decode(new byte[] {}, 238), 1);
    public static IntConfigItem adCacheEnabled = new IntConfigItem(StringDecoder.decode(new byte[] {}, 27), 1);
    public static IntConfigItem debugMode = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 38), 0);
    /**
     * sdkSwitch, adCacheEnabled, preloadEnabled and reportEnabled default to 1, while most
     * flag-like integers nearby default to 0. Keep each literal as it is when moving fields
     * around.
     */
    public static IntConfigItem preloadEnabled = new IntConfigItem(StringDecoder.decode(new byte[] {}, 96), 1);
    public static IntConfigItem logUploadEnabled = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 141), 0);
    public static IntConfigItem reportEnabled = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 98), 1);
    /**
     * At 200, this is one of the few integer defaults above 20. The others are maxLogSize 800,
     * sessionTimeout 60, frameRateLimit 100, memoryCacheSize 100 and eventBatchDelayMs 2500.
     */
    public static IntConfigItem batchSize = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 26), 200);
    public static IntConfigItem crashReportEnabled = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 119), 0);
    public static IntConfigItem pageLoadTimeout = new IntConfigItem(StringDecoder.decode(new byte[] {}, 255), 0);
    public static IntConfigItem imageCacheEnabled = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 70), 0);
    public static IntConfigItem videoCacheEnabled = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 120), 0);
    public static IntConfigItem extraFlag = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 209), 0);

    /**
     * The six ad-format items from here through fullscreenEnabled all share the default 0.
     */
    public static IntConfigItem rewardEnabled = new IntConfigItem(StringDecoder.decode(new byte[] {}, 37), 0);
    public static IntConfigItem interstitialEnabled = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 73), 0);
    public static IntConfigItem bannerEnabled = new IntConfigItem(StringDecoder.decode(new byte[] {}, 127), 0);
    public static IntConfigItem feedEnabled = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 219), 0);
    public static IntConfigItem drawEnabled = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 81), 0);
    public static IntConfigItem fullscreenEnabled = new IntConfigItem(StringDecoder.decode(new byte[] {}, 207), 0);

    /**
     * Defaults to 15, unlike the other retry-style counts here, such as networkRetryCount at 0,
     * writeRetries at 3 and loadRetryCount at 1.
     */
    public static IntConfigItem maxRequestRetry = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 75), 15);
    public static IntConfigItem maxLogSize = new IntConfigItem(StringDecoder.decode(new byte[] {}, 69), 800);
    public static BooleanConfigItem notifyOnInstall =
            new BooleanConfigItem(StringDecoder.decode(new byte[] {}, 159), false);
    /**
     * Long.valueOf(0) widens the int literal 0 to long before boxing it, so the constructor
     * receives a Long. The other long defaults, 52428800 and 1000, are passed in the same form.
     */
    public static LongConfigItem maxDiskCacheBytes =
            new LongConfigItem(NativeStringDecoder.decode(new byte[] {}, 200), Long.valueOf(0));

    public static BooleanConfigItem quickInstallEnabled =
            new BooleanConfigItem(NativeStringDecoder.decode(new byte[] {}, 29), false);
    public static BooleanConfigItem silentInstallEnabled =
            new BooleanConfigItem(StringDecoder.decode(new byte[] {}, 106), false);
    public static BooleanConfigItem openLinkInAppEnabled =
            new BooleanConfigItem(StringDecoder.decode(new byte[] {}, 213), false);

    public static IntConfigItem pollIntervalSeconds = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 132), 1);
    public static StringConfigItem fallbackUrl = new StringConfigItem(StringDecoder.decode(new byte[] {}, 168), "");
    public static StringConfigItem landingPageUrl = new StringConfigItem(NativeStringDecoder.decode(new byte[] {}, 173), "");
    public static BooleanConfigItem deepLinkEnabled = new BooleanConfigItem(StringDecoder.decode(new byte[] {}, 27), false);
    /**
     * Unlike fallbackHost further down, this ObjectConfigItem uses the two-argument constructor
     * with a null default, so code that reads the default must expect null.
     */
    public static ObjectConfigItem extraParams = new ObjectConfigItem(NativeStringDecoder.decode(new byte[] {}, 99), null);

    /**
     * Each list item receives its own new ArrayList with initial capacity 0, so no two items share
     * a default list object, and a change to one list leaves the others alone.
     */
    public static ListConfigItem adBlockList = new ListConfigItem(StringDecoder.decode(new byte[] {}, 129), new ArrayList<>(0));
    public static ListConfigItem appWhiteList = new ListConfigItem(StringDecoder.decode(new byte[] {}, 29), new ArrayList<>(0));
    public static ListConfigItem appBlackList = new ListConfigItem(NativeStringDecoder.decode(new byte[] {}, 24), new ArrayList<>(0));

    /**
     * These three items are built with no arguments, so their keys and defaults are set inside
     * their own constructors rather than here. The same holds for permissionConfig,
     * jsBridgeConfig, ipv6Config and adSlotConfig.
     */
    public static TipsConfigItem tipsConfig = new TipsConfigItem();
    public static PopupConfigItem popupConfig = new PopupConfigItem();
    public static InstallActivateReminderConfigItem installReminderConfig = new InstallActivateReminderConfigItem();

    public static PermissionConfigItem permissionConfig = new PermissionConfigItem();
    /**
     * This typed UserAgentConfigItem, whose default is an empty string, is a separate field from
     * the plain StringConfigItem userAgent further down; neither initializer reads the other.
     */
    public static UserAgentConfigItem userAgentSuffix = new UserAgentConfigItem(NativeStringDecoder.decode(new byte[] {}, 1), "");
    public static JsBridgeConfigItem jsBridgeConfig = new JsBridgeConfigItem();
    /**
     * Of the timeout-style integers from here through bannerRefreshInterval, only sessionTimeout
     * has a non-zero default, 60.
     */
    public static IntConfigItem splashTimeout = new IntConfigItem(StringDecoder.decode(new byte[] {}, 120), 0);
    public static IntConfigItem interstitialTimeout = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 151), 0);
    public static IntConfigItem rewardTimeout = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 238), 0);
    public static IntConfigItem sessionTimeout = new IntConfigItem(StringDecoder.decode(new byte[] {}, 98), 60);
    public static IntConfigItem feedRefreshInterval = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 235), 0);
    public static IntConfigItem drawRefreshInterval = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 66), 0);
    public static IntConfigItem bannerRefreshInterval = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 99), 0);
    /**
     * Only a key is passed, so the default for this item is chosen by the WebViewConfigItem
     * constructor.
     */
    public static WebViewConfigItem webViewConfig = new WebViewConfigItem(StringDecoder.decode(new byte[] {}, 131));
    public static IntConfigItem webViewCacheMode = new IntConfigItem(StringDecoder.decode(new byte[] {}, 25), 0);
    public static IntConfigItem dnsCacheEnabled = new IntConfigItem(StringDecoder.decode(new byte[] {}, 6), 0);
    public static IntConfigItem httpProxyEnabled = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 9), 0);
    public static IntConfigItem gzipEnabled = new IntConfigItem(StringDecoder.decode(new byte[] {}, 75), 0);
    public static IntConfigItem maxConcurrentDownloads = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 56), 1);
    public static IntConfigItem downloadResumeEnabled = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 168), 0);
    public static IntConfigItem downloadVerifyEnabled = new IntConfigItem(StringDecoder.decode(new byte[] {}, 40), 0);
    public static IntConfigItem reportBatchInterval = new IntConfigItem(StringDecoder.decode(new byte[] {}, 90), 1);
    public static IntConfigItem reportMaxRecords = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 225), 1);
    public static StringConfigItem reportEndpoint = new StringConfigItem(NativeStringDecoder.decode(new byte[] {}, 220), "");
    public static StringConfigItem logEndpoint = new StringConfigItem(StringDecoder.decode(new byte[] {}, 118), "");
    public static StringConfigItem configEndpoint = new StringConfigItem(StringDecoder.decode(new byte[] {}, 47), "");
    /**
     * Its default of -3 is one of only two negative integer defaults here; the other is
     * cacheExpireSeconds at -1. Code reading either one must allow values below zero.
     */
    public static IntConfigItem minSdkVersionOffset = new IntConfigItem(StringDecoder.decode(new byte[] {}, 178), -3);
    public static BooleanConfigItem certPinningEnabled = new BooleanConfigItem(NativeStringDecoder.decode(new byte[] {}, 110), false);
    public static NetworkConfigItem ipv6Config = new NetworkConfigItem();
    public static BooleanConfigItem httpsOnlyEnabled = new BooleanConfigItem(NativeStringDecoder.decode(new byte[] {}, 239), false);

    /**
     * This group, together with gyroEnabled, gpsEnabled, ipLocationEnabled and soundEnabled, makes
     * up the seven boolean items that default to true. Every other boolean item here defaults to
     * false.
     */
    public static BooleanConfigItem locationEnabled = new BooleanConfigItem(StringDecoder.decode(new byte[] {}, 71), true);
    public static BooleanConfigItem phoneStateEnabled = new BooleanConfigItem(StringDecoder.decode(new byte[] {}, 147), true);
    public static BooleanConfigItem storageAccessEnabled = new BooleanConfigItem(NativeStringDecoder.decode(new byte[] {}, 172), true);
    public static BooleanConfigItem clipboardEnabled = new BooleanConfigItem(NativeStringDecoder.decode(new byte[] {}, 42), false);

    public static IntConfigItem networkRetryCount = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 218), 0);
    /**
     * A default of -1 sets this item apart from the surrounding network integers, whose defaults
     * are 0 or 1.
     */
    public static IntConfigItem cacheExpireSeconds = new IntConfigItem(StringDecoder.decode(new byte[] {}, 240), -1);
    public static BooleanConfigItem adRequestProxyEnabled = new BooleanConfigItem(NativeStringDecoder.decode(new byte[] {}, 143), false);
    public static StringConfigItem proxyHost = new StringConfigItem(NativeStringDecoder.decode(new byte[] {}, 122), "");
    public static IntConfigItem maxConnections = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 105), 1);

    /**
     * ConnectionHelper.getDefaultUserAgent() is called once, during class initialization, so the
     * default is fixed at that moment. Any exception it throws aborts initialization of the whole
     * class, as it would for a failing decoder call.
     */
    public static StringConfigItem userAgent = new StringConfigItem(StringDecoder.decode(new byte[] {}, 35), ConnectionHelper.getDefaultUserAgent());
    public static IntConfigItem connectTimeout = new IntConfigItem(StringDecoder.decode(new byte[] {}, 104), 0);
    /**
     * readTimeout defaults to 5 and writeRetries to 3, while connectTimeout next to them defaults
     * to 0.
     */
    public static IntConfigItem readTimeout = new IntConfigItem(StringDecoder.decode(new byte[] {}, 211), 5);
    public static IntConfigItem writeRetries = new IntConfigItem(StringDecoder.decode(new byte[] {}, 79), 3);
    public static IntConfigItem threadPoolSize = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 18), 1);

    public static BooleanConfigItem videoAutoPlay = new BooleanConfigItem(NativeStringDecoder.decode(new byte[] {}, 26), false);
    /**
     * 0.3f is a float literal. Widened to double it becomes 0.30000001192092896, while splashRatio
     * below uses the double literal 0.3d, so the two 0.3 defaults are not equal when compared as
     * doubles.
     */
    public static FloatConfigItem videoVolumeFactor = new FloatConfigItem(NativeStringDecoder.decode(new byte[] {}, 238), 0.3f);
    /**
     * At -1f, this is the only negative float default; scaleFactor next to it defaults to 0f.
     */
    public static FloatConfigItem brightnessFactor = new FloatConfigItem(NativeStringDecoder.decode(new byte[] {}, 36), -1f);
    public static FloatConfigItem scaleFactor = new FloatConfigItem(NativeStringDecoder.decode(new byte[] {}, 158), 0f);
    public static BooleanConfigItem shakeEnabled = new BooleanConfigItem(StringDecoder.decode(new byte[] {}, 182), false);
    public static BooleanConfigItem gyroEnabled = new BooleanConfigItem(NativeStringDecoder.decode(new byte[] {}, 7), true);

    public static IntConfigItem maxImageWidth = new IntConfigItem(StringDecoder.decode(new byte[] {}, 250), 1);
    public static BooleanConfigItem autoCloseEnabled = new BooleanConfigItem(StringDecoder.decode(new byte[] {}, 63), false);

    public static IntConfigItem maxImageHeight = new IntConfigItem(StringDecoder.decode(new byte[] {}, 74), 1);
    public static BooleanConfigItem skipButtonEnabled = new BooleanConfigItem(StringDecoder.decode(new byte[] {}, 70), false);

    public static BooleanConfigItem fileLogEnabled = new BooleanConfigItem(NativeStringDecoder.decode(new byte[] {}, 193), false);
    /**
     * The default 52428800 equals 50 × 1024 × 1024. It is boxed through Long.valueOf like the
     * other long defaults.
     */
    public static LongConfigItem maxCacheFileBytes = new LongConfigItem(StringDecoder.decode(new byte[] {}, 18), Long.valueOf(52428800));
    /**
     * Uses a three-argument ObjectConfigItem constructor with an empty-string default and a false
     * third argument, unlike extraParams, which passes only a key and null.
     */
    public static ObjectConfigItem fallbackHost = new ObjectConfigItem(NativeStringDecoder.decode(new byte[] {}, 242), "", false);
    /**
     * The default of 1000 is a separate item from maxCacheFileBytes (52428800); nothing in this
     * class ties one limit to the other.
     */
    public static LongConfigItem maxLogFileBytes = new LongConfigItem(NativeStringDecoder.decode(new byte[] {}, 119), Long.valueOf(1000));

    public static BooleanConfigItem antiCheatEnabled = new BooleanConfigItem(StringDecoder.decode(new byte[] {}, 174), false);
    public static IntConfigItem maxPlayCount = new IntConfigItem(StringDecoder.decode(new byte[] {}, 52), 1);
    public static IntConfigItem minPlayDuration = new IntConfigItem(StringDecoder.decode(new byte[] {}, 236), 0);
    public static BooleanConfigItem muteOnStartEnabled = new BooleanConfigItem(NativeStringDecoder.decode(new byte[] {}, 222), false);
    public static BooleanConfigItem autoRotateEnabled = new BooleanConfigItem(StringDecoder.decode(new byte[] {}, 176), false);

    public static IntConfigItem loadRetryCount = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 113), 1);
    public static IntConfigItem cacheSizeLimit = new IntConfigItem(StringDecoder.decode(new byte[] {}, 80), 0);
    /**
     * Built with no arguments, like the other structured items, so its key and default are fixed
     * by AdSlotConfigItem itself.
     */
    public static AdSlotConfigItem adSlotConfig = new AdSlotConfigItem();

    public static IntConfigItem tokenRefreshInterval = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 59), 0);
    /**
     * Only a key is passed, so LongConfigItem's single-argument constructor decides the default
     * rather than a literal here.
     */
    public static LongConfigItem sdkVersionCode = new LongConfigItem(NativeStringDecoder.decode(new byte[] {}, 61));
    public static IntConfigItem frameRateLimit = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 38), 100);

    /**
     * densityFactor defaults to 1f, unlike the other float items, videoVolumeFactor 0.3f,
     * brightnessFactor -1f and scaleFactor 0f.
     */
    public static FloatConfigItem densityFactor = new FloatConfigItem(StringDecoder.decode(new byte[] {}, 207), 1f);
    public static IntConfigItem recycleBinSize = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 84), 0);
    public static IntConfigItem pageBackLimit = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 127), 0);

    /**
     * memoryCacheSize defaults to 100, while imagePreloadCount right after it defaults to 0.
     */
    public static IntConfigItem memoryCacheSize = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 224), 100);
    public static IntConfigItem imagePreloadCount = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 137), 0);

    public static StringConfigItem splashUrl = new StringConfigItem(NativeStringDecoder.decode(new byte[] {}, 125), "");
    public static StringConfigItem rewardUrl = new StringConfigItem(StringDecoder.decode(new byte[] {}, 114), "");
    public static StringConfigItem interstitialUrl = new StringConfigItem(StringDecoder.decode(new byte[] {}, 181), "");

    public static BooleanConfigItem hotspotEnabled = new BooleanConfigItem(NativeStringDecoder.decode(new byte[] {}, 69), false);
    public static StringConfigItem privacyUrl = new StringConfigItem(NativeStringDecoder.decode(new byte[] {}, 53), "");
    public static IntConfigItem maxSessionCount = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 58), 1);
    /**
     * At 2500, this is the largest integer default in the class.
     */
    public static IntConfigItem eventBatchDelayMs = new IntConfigItem(StringDecoder.decode(new byte[] {}, 149), 2500);
    public static BooleanConfigItem coldStartEnabled = new BooleanConfigItem(StringDecoder.decode(new byte[] {}, 3), false);
    public static BooleanConfigItem wifiOnlyEnabled = new BooleanConfigItem(StringDecoder.decode(new byte[] {}, 79), false);
    public static IntConfigItem memoryCheckInterval = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 192), 0);

    public static StringConfigItem termsUrl = new StringConfigItem(StringDecoder.decode(new byte[] {}, 52), "");
    public static StringConfigItem helpUrl = new StringConfigItem(NativeStringDecoder.decode(new byte[] {}, 88), "");
    public static StringConfigItem feedbackUrl = new StringConfigItem(NativeStringDecoder.decode(new byte[] {}, 242), "");
    public static StringConfigItem aboutUrl = new StringConfigItem(StringDecoder.decode(new byte[] {}, 226), "");

    /**
     * Both ratio items use DoubleConfigItem with double literals: rewardRatio is 1.0, and
     * splashRatio's 0.3d is the nearest double to 0.3.
     */
    public static DoubleConfigItem rewardRatio = new DoubleConfigItem(StringDecoder.decode(new byte[] {}, 102), 1d);
    public static DoubleConfigItem splashRatio = new DoubleConfigItem(StringDecoder.decode(new byte[] {}, 243), 0.3d);

    public static BooleanConfigItem autoPlayNextEnabled = new BooleanConfigItem(NativeStringDecoder.decode(new byte[] {}, 51), false);
    public static BooleanConfigItem gpsEnabled = new BooleanConfigItem(StringDecoder.decode(new byte[] {}, 163), true);
    public static BooleanConfigItem ipLocationEnabled = new BooleanConfigItem(StringDecoder.decode(new byte[] {}, 109), true);
    public static BooleanConfigItem vibrateEnabled = new BooleanConfigItem(StringDecoder.decode(new byte[] {}, 234), false);
    public static BooleanConfigItem soundEnabled = new BooleanConfigItem(NativeStringDecoder.decode(new byte[] {}, 87), true);
    public static BooleanConfigItem notificationEnabled = new BooleanConfigItem(NativeStringDecoder.decode(new byte[] {}, 219), false);
    public static BooleanConfigItem crashUploadEnabled = new BooleanConfigItem(StringDecoder.decode(new byte[] {}, 176), false);

    public static IntConfigItem maxRetainedPages = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 224), 0);
    public static IntConfigItem maxTabCount = new IntConfigItem(StringDecoder.decode(new byte[] {}, 159), 0);
    public static BooleanConfigItem backgroundPlayEnabled = new BooleanConfigItem(NativeStringDecoder.decode(new byte[] {}, 91), false);
    public static StringConfigItem appCategory = new StringConfigItem(NativeStringDecoder.decode(new byte[] {}, 68), "");
    public static IntConfigItem playbackRetry = new IntConfigItem(StringDecoder.decode(new byte[] {}, 133), 0);
    /**
     * Like the earlier list items, this one gets its own empty ArrayList, separate from
     * adBlockList, appWhiteList and appBlackList.
     */
    public static ListConfigItem trackingPixelList = new ListConfigItem(NativeStringDecoder.decode(new byte[] {}, 193), new ArrayList<>(0));
    public static IntConfigItem bufferSeconds = new IntConfigItem(StringDecoder.decode(new byte[] {}, 40), 1);
    public static IntConfigItem reloadDelay = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 251), 0);
    public static IntConfigItem idleTimeout = new IntConfigItem(NativeStringDecoder.decode(new byte[] {}, 26), 0);
    /**
     * errorReportLimit and pollCount default to 1, while the integers between them, bufferSeconds
     * excepted, default to 0.
     */
    public static IntConfigItem errorReportLimit = new IntConfigItem(StringDecoder.decode(new byte[] {}, 15), 1);
    public static IntConfigItem prefetchCount = new IntConfigItem(StringDecoder.decode(new byte[] {}, 50), 0);
    public static IntConfigItem pollCount = new IntConfigItem(StringDecoder.decode(new byte[] {}, 236), 1);
    public static StringConfigItem localeTag = new StringConfigItem(StringDecoder.decode(new byte[] {}, 171), "");
    /**
     * This is the last initializer, so it runs after every other field. No initializer in the
     * class reads another field, so reordering fields changes only the order in which the decoder
     * calls and constructors run.
     */
    public static StringConfigItem regionCode = new StringConfigItem(NativeStringDecoder.decode(new byte[] {}, 220), "");

}
