/*
 * Copies ad code IDs from the shared SdkState.sdkConfig into SDK widget parameter builders, with
 * one static method per widget type. Each method returns without touching the params when
 * sdkConfig is null. It sets a field only when its config string is non-empty, so empty config
 * entries leave the builder's own values. For news params marked mIsOutside, several slots are
 * then overwritten with the matching field of AdConfigManager's DeviceInfo when that field is
 * non-empty.
 */
package app.ad.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;

import app.cleanup.SdkState;

/**
 * 将配置中的广告代码位写入组件参数；外部场景下优先使用 AdConfigManager 中的代码位。
 */
public class AdParamsApplier {

    /**
     * Each slot is set to its default, then maybe overridden: memory "A" with outside appVersion
     * "B" leaves adNewsListCodeId as "B". With an empty memory the override is skipped too,
     * because it sits inside the non-empty check.
     */
    public static void applyNewsParams(@NonNull DPWidgetNewsParams params) {
        if (SdkState.sdkConfig == null) {
            return;
        }
        if (!TextUtils.isEmpty(SdkState.sdkConfig.memory)) {
            params.adNewsListCodeId(SdkState.sdkConfig.memory);
            // The override reads the singleton's current adConfig, which ConfigCallback replaces
            // after a successful refresh, so the value used depends on when this runs.
            if (params.mIsOutside && !TextUtils.isEmpty(AdConfigManager.getInstance().adConfig.appVersion)) {
                params.adNewsListCodeId(AdConfigManager.getInstance().adConfig.appVersion);
            }
        }
        if (!TextUtils.isEmpty(SdkState.sdkConfig.region)) {
            params.adRelatedCodeId(SdkState.sdkConfig.region);
            if (params.mIsOutside && !TextUtils.isEmpty(AdConfigManager.getInstance().adConfig.cpu)) {
                params.adRelatedCodeId(AdConfigManager.getInstance().adConfig.cpu);
            }
        }
        if (!TextUtils.isEmpty(SdkState.sdkConfig.hardware)) {
            params.adNewsFirstCodeId(SdkState.sdkConfig.hardware);
            if (params.mIsOutside && !TextUtils.isEmpty(AdConfigManager.getInstance().adConfig.language)) {
                params.adNewsFirstCodeId(AdConfigManager.getInstance().adConfig.language);
            }
        }
        if (!TextUtils.isEmpty(SdkState.sdkConfig.locale)) {
            params.adNewsSecondCodeId(SdkState.sdkConfig.locale);
            if (params.mIsOutside && !TextUtils.isEmpty(AdConfigManager.getInstance().adConfig.userAgent)) {
                params.adNewsSecondCodeId(AdConfigManager.getInstance().adConfig.userAgent);
            }
        }
        // Unlike the other news slots, the first video slot has no outside override.
        if (!TextUtils.isEmpty(SdkState.sdkConfig.network)) {
            params.adVideoFirstCodeId(SdkState.sdkConfig.network);
        }
        if (!TextUtils.isEmpty(SdkState.sdkConfig.battery)) {
            params.adVideoSecondCodeId(SdkState.sdkConfig.battery);
            if (params.mIsOutside && !TextUtils.isEmpty(AdConfigManager.getInstance().adConfig.bootTime)) {
                params.adVideoSecondCodeId(AdConfigManager.getInstance().adConfig.bootTime);
            }
        }
        if (!TextUtils.isEmpty(SdkState.sdkConfig.brand)) {
            params.adNewsDrawCodeId(SdkState.sdkConfig.brand);
            if (params.mIsOutside && !TextUtils.isEmpty(AdConfigManager.getInstance().adConfig.storage)) {
                params.adNewsDrawCodeId(AdConfigManager.getInstance().adConfig.storage);
            }
        }
        // The draw-native slot pairs ssid with the singleton's id field.
        if (!TextUtils.isEmpty(SdkState.sdkConfig.ssid)) {
            params.adNewsDrawNativeCodeId(SdkState.sdkConfig.ssid);
            if (params.mIsOutside && !TextUtils.isEmpty(AdConfigManager.getInstance().adConfig.id)) {
                params.adNewsDrawNativeCodeId(AdConfigManager.getInstance().adConfig.id);
            }
        }
    }

    /**
     * Card params take three code IDs, none overridden from AdConfigManager.
     */
    public static void applyVideoCardParams(@NonNull DPWidgetVideoCardParams params) {
        if (SdkState.sdkConfig == null) {
            return;
        }
        if (!TextUtils.isEmpty(SdkState.sdkConfig.countryCode)) {
            params.adVideoCardCodeId(SdkState.sdkConfig.countryCode);
        }
        if (!TextUtils.isEmpty(SdkState.sdkConfig.ipAddress)) {
            params.adVideoCardInnerCodeId(SdkState.sdkConfig.ipAddress);
        }
        if (!TextUtils.isEmpty(SdkState.sdkConfig.osVersion)) {
            params.nativeAdVideoCardInnerCodeId(SdkState.sdkConfig.osVersion);
        }
    }

    /**
     * Sets the same inner and native-inner IDs as the card method, from the same fields, but not
     * the outer card ID.
     */
    public static void applyVideoSingleCardParams(@NonNull DPWidgetVideoSingleCardParams params) {
        if (SdkState.sdkConfig == null) {
            return;
        }
        if (!TextUtils.isEmpty(SdkState.sdkConfig.ipAddress)) {
            params.adVideoCardInnerCodeId(SdkState.sdkConfig.ipAddress);
        }
        if (!TextUtils.isEmpty(SdkState.sdkConfig.osVersion)) {
            params.nativeAdVideoCardInnerCodeId(SdkState.sdkConfig.osVersion);
        }
    }

    /**
     * Grid params get grid, draw and native-draw IDs, and only mCardStyle decides which fields
     * supply them.
     */
    public static void applyGridParams(@NonNull DPWidgetGridParams params) {
        if (SdkState.sdkConfig == null) {
            return;
        }
        // Card style 2 draws all three IDs from kernel, sdkVersion and extra; any other style,
        // including 0, uses manufacturer, board and carrier.
        if (params.mCardStyle != 2) {
            if (!TextUtils.isEmpty(SdkState.sdkConfig.manufacturer)) {
                params.adGridCodeId(SdkState.sdkConfig.manufacturer);
            }
            if (!TextUtils.isEmpty(SdkState.sdkConfig.board)) {
                params.adDrawCodeId(SdkState.sdkConfig.board);
            }
            if (!TextUtils.isEmpty(SdkState.sdkConfig.carrier)) {
                params.nativeAdDrawCodeId(SdkState.sdkConfig.carrier);
            }
        } else {
            if (!TextUtils.isEmpty(SdkState.sdkConfig.kernel)) {
                params.adGridCodeId(SdkState.sdkConfig.kernel);
            }
            if (!TextUtils.isEmpty(SdkState.sdkConfig.sdkVersion)) {
                params.adDrawCodeId(SdkState.sdkConfig.sdkVersion);
            }
            if (!TextUtils.isEmpty(SdkState.sdkConfig.extra)) {
                params.nativeAdDrawCodeId(SdkState.sdkConfig.extra);
            }
        }
    }
}
