/*
 * Keeps one lazily created preloader that restores a cached video item from shared preferences
 * when it is built and starts preloading it through DPVodManager. The stored record is
 * Base64-encoded JSON with a separate expiry timestamp. An expired record, or one that fails to
 * decode or parse, clears the preferences and resets cacheExpireTime to 0. getPreloadSize chooses
 * the preload byte limit from the current network type and the per-network AppSettings values.
 */
package ad.video.ui;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.dp.core.vod.DPVodManager;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

import app.ad.parse.AdJsonParser;
import app.ads.config2.AppSettings;
import app.cache.util.JsonUtils;
import app.cache.util.NetworkUtils;
import app.cache.util.SpHelper;
import app.cleanup.AppContextHolder;
import app.telemetry.model.ListingItem;
import app.util.crypto.Base64XorKt;

public class VodPreloader {

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile VodPreloader instance;
    public SpHelper prefs;
    public ListingItem cachedVideo;
    public long cacheExpireTime = 0L;
    public boolean preloadEnabled = false;

    public VodPreloader() {
        prefs = SpHelper.getInstance(Base64XorKt.decodeText(new byte[]{}, 247), 0);
        try {
            String expireKey = NativeStringDecoder.decodeString(new byte[]{}, 227);
            long expireAt = prefs.prefs.getLong(expireKey, -1L);
            // A missing expiry reads as -1, so a cache that was never written is cleared the same
            // way as an expired one.
            if (expireAt <= 0 || System.currentTimeMillis() >= expireAt) {
                prefs.clear2();
                cacheExpireTime = 0L;
            } else {
                String key = Base64XorKt.decodeText(new byte[]{}, 120);
                String raw = prefs.prefs.getString(key, "");
                // An empty stored string returns without clearing, leaving cachedVideo null and
                // cacheExpireTime at 0.
                if (TextUtils.isEmpty(raw)) return;
                String decoded = new String(Base64.decode(raw, Base64.DEFAULT));
                JSONObject json = JsonUtils.parseObject(decoded);
                if (json != null) {
                    cachedVideo = AdJsonParser.parseAdUnit(json);
                    cacheExpireTime = expireAt;
                    DPVodManager.preload(cachedVideo, getPreloadSize());
                }
            }
        } catch (Throwable ignored) {
            // Any failure, such as bad Base64 or a parse error, wipes the stored cache.
            prefs.clear2();
            cacheExpireTime = 0L;
        }
    }

    public static VodPreloader getInstance() {
        if (instance == null) {
            synchronized (VodPreloader.class) {
                if (instance == null) {
                    instance = new VodPreloader();
                }
            }
        }
        return instance;
    }

    public long getPreloadSize() {
        int networkType = NetworkUtils.getNetworkType2(AppContextHolder.appContext);
        // The default is 500 MB, which is 524,288,000 bytes.
        int limit = 500 * 1024 * 1024;

        // Settings hold per-network sizes in KB; negative values keep the default limit
        switch (networkType) {
            case 1:
                int wifi = AppSettings.getInstance().store.wifiCacheKb;
                // For example, a Wi-Fi setting of 2048 KB gives 2,097,152 bytes, while a setting
                // of -1 keeps the 500 MB default.
                limit = wifi > -1 ? wifi * 1024 : limit;
                break;
            case 3:
                int g3 = AppSettings.getInstance().store.cache3gKb;
                limit = g3 > -1 ? g3 * 1024 : limit;
                break;
            case 4:
                int g4 = AppSettings.getInstance().store.cache4gKb;
                limit = g4 > -1 ? g4 * 1024 : limit;
                break;
            case 5:
            // Types 5 and 6 share the 5G setting.
            case 6:
                int g5 = AppSettings.getInstance().store.cache5gKb;
                limit = g5 > -1 ? g5 * 1024 : limit;
                break;
            default:
                // Any other network type uses the generic cacheKb setting.
                int other = AppSettings.getInstance().store.cacheKb;
                limit = other > -1 ? other * 1024 : limit;
                break;
        }
        return limit;
    }
}
