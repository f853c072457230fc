package app.cache.util;

import android.text.TextUtils;

import app.ads.config2.AppSettings;

/** Whether the content feeds put ads among their items, as the remote settings say. */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    /** Whether the feed's own ad slot applies: the host gave an ad code id for it. */
    public static boolean shouldApply(String adCodeId, String nativeAdCodeId) {
        return !TextUtils.isEmpty(adCodeId) || !TextUtils.isEmpty(nativeAdCodeId);
    }

    /** Whether the feeds show items only (the remote settings give no ad mode). */
    public static boolean isFeatureEnabled() {
        return AppSettings.getInstance().store.adMode == 0;
    }

    /** Whether a news category's list shows items only; categories follow the feed-wide setting. */
    public static boolean matchesConfig(String category) {
        return isFeatureEnabled();
    }
}
