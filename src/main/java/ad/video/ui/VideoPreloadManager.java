/*
 * Keeps one shared list of listing items whose videos are preloaded, backed by a Base64 JSON copy
 * and an expiry time in SpHelper preferences. The constructor restores that copy on a pool thread
 * and fetches when it has expired. fetchVideoList requests a fresh list, stores it with a new
 * expiry and hands the items to a ListRefreshTask. requesting allows one request at a time, and
 * initialized holds preloadIfDue back until the restore ends.
 */
package ad.video.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.core.vod.DPVodManager;
import com.text.cipher.TextCipher;
import app.ad.parse.AdJsonParser;
import app.ad.parse.EventRecord;
import app.telemetry.model.ListingItem;
import app.net.util.Callback2;
import app.net.util.StatReporter;
import app.net.model2.ItemsResponse;
import app.ads.config2.AppSettings;
import app.thread.pool.BaseTask;
import app.thread.pool.ThreadPoolManager;
import app.cache.util.JsonUtils;
import app.cache.util.Logger2;
import app.cache.util.SpHelper;
import app.crypto.text.strings.decode.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

public class VideoPreloadManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public volatile static VideoPreloadManager instance;

    public boolean initialized = false;
    public boolean requesting = false;
    /**
     * Epoch milliseconds after which the list is fetched again; -1 and 0 both count as already
     * expired.
     */
    public long expireTime = -1L;

    public final SpHelper preferences;
    /**
     * Copy-on-write, so iterating it does not fail while the pool thread clears and refills it.
     */
    public final List<ListingItem> cachedVideos = new CopyOnWriteArrayList<>();

    public static VideoPreloadManager getInstance() {
        if (null == instance) {
            synchronized (VideoPreloadManager.class) {
                if (null == instance) {
                    instance = new VideoPreloadManager();
                }
            }
        }
        return instance;
    }

    public VideoPreloadManager() {
        preferences = SpHelper.getInstance(StringDecoder.decodeText(new byte[]{}, 82), Context.MODE_PRIVATE);
        ThreadPoolManager.getInstance().execute(new BaseTask() {
            @Override
            public void run() {
                try {
                    // 读取下载到本地的数据，并初始化 cachedVideos
                    expireTime = preferences.prefs.getLong(StringDecoder.decodeText(new byte[]{}, 44), -1L);
                    String json = preferences.prefs.getString(TextCipher.decodeString(new byte[]{}, 160), null);
                    if (json != null && !json.isEmpty()) {
                        JSONArray data = JsonUtils.parseArray(new String(Base64.decode(json, Base64.DEFAULT)));
                        List<ListingItem> array = new ArrayList<>();
                        // A null parse result gives length 0, so an empty list goes on and
                        // cachedVideos ends up empty.
                        int len = null == data ? 0 : data.length();
                        for (int i = 0; i < len; i++) {
                            try {
                                // An entry that fails to parse is skipped rather than ending the
                                // whole restore.
                                array.add(AdJsonParser.parseAdUnit(data.optJSONObject(i)));
                            } catch (Throwable throwable) {
                            }
                        }
                        setCachedVideos(true, array);
                    } else {
                        clearCache();
                    }
                } catch (Throwable e) {
                    // Any failure while reading or decoding wipes storage and sets expireTime to
                    // 0, which forces the fetch below.
                    clearCache();
                }
                // Reached on every path; when no expiry was stored, the default -1 also triggers a
                // fetch.
                if (System.currentTimeMillis() >= expireTime) {
                    fetchVideoList();
                }
                initialized = true;
            }
        });
    }

    /**
     * Empties cachedVideos first, so null or empty input leaves it empty. With acceptCache, only
     * special items that already have cached bytes are kept; every special item is then preloaded
     * regardless of acceptCache.
     */
    public final void setCachedVideos(boolean acceptCache, List<ListingItem> array) {
        cachedVideos.clear();
        if (null == array || array.isEmpty()) {
            return;
        }
        if (acceptCache) {
            for (ListingItem video : array) {
                if (video.isSpecial() && DPVodManager.getCacheSize(video) > 0) {
                    cachedVideos.add(video);
                }
            }
        }
        for (ListingItem video : array) {
            if (!video.isSpecial()) {
                continue;
            }
            DPVodManager.preload(video, 2147483647L, new DPVodManager.oOO00Oo_2() {});
        }
    }

    public void preloadIfDue() {
        // Does nothing before the restore finishes or while a request is pending; otherwise logs,
        // and fetches only once expired.
        if (initialized && !requesting) {
            if (System.currentTimeMillis() >= expireTime) {
                this.fetchVideoList();
                Logger2.error(StringDecoder.decodeText(new byte[]{}, 92), StringDecoder.decodeText(new byte[]{}, 190), null);
            } else {
                Logger2.error(StringDecoder.decodeText(new byte[]{}, 68), StringDecoder.decodeText(new byte[]{}, 214), null);
            }
        }
    }

    public final void fetchVideoList() {
        // Blocks overlapping requests; every callback path below clears the flag again.
        if (requesting) {
            Logger2.error(StringDecoder.decodeText(new byte[]{}, 7), TextCipher.decodeString(new byte[]{}, 22), null);
            return;
        }
        requesting = true;
        StatReporter reporter = StatReporter.getInstance();
        Callback2<ItemsResponse> callback = new Callback2<ItemsResponse>() {
            @Override
            public void onSuccess(ItemsResponse response) {
                List<ListingItem> videos = response.getItems();
                // An empty result leaves the stored list and expiry untouched, so the next due
                // check tries again.
                if (videos.isEmpty()) {
                    requesting = false;
                    return;
                }
                String json;
                JSONArray data = response.rawItems;
                // json is assigned only when the raw array is non-null and non-empty, thanks to
                // short-circuit evaluation.
                if (null == data || data.length() <= 0 || TextUtils.isEmpty(json = data.toString())) {
                    requesting = false;
                    return;
                }
                int maxHours = AppSettings.getInstance().store.maxHours;// maxHours hour
                maxHours = Math.max(maxHours, 0);
                // 24 hours plus a random share of maxHours hours at 3.6E06 ms each: maxHours 6
                // gives 24 to just under 30 hours from now, and a negative setting gives exactly
                // 24.
                expireTime = (System.currentTimeMillis() + 86_400_000L + (long) (Math.random() * maxHours * 3.6E06));
                // Stored as Base64 of the raw JSON, the form the constructor decodes.
                preferences.prefs.edit().putString(StringDecoder.decodeText(new byte[]{}, 252), Base64.encodeToString(json.getBytes(), Base64.DEFAULT)).apply();
                // 设置过期时间
                preferences.prefs.edit().putLong(StringDecoder.decodeText(new byte[]{}, 137), expireTime).apply();
                Logger2.error(StringDecoder.decodeText(new byte[]{}, 139), TextCipher.decodeString(new byte[]{}, 155), null);
                // Cleared before the refresh task is queued, so a new fetch can start while that
                // task runs.
                requesting = false;
                ThreadPoolManager.getInstance().execute(new ListRefreshTask(VideoPreloadManager.this, videos));
            }

            @Override
            public void onError(int errorCode, String errorMsg, @Nullable ItemsResponse data) {
                requesting = false;
            }
        };
        EventRecord params = EventRecord.createEmpty();
        params.dismissed = true;
        params.label = StringDecoder.decodeText(new byte[]{}, 79);
        reporter.reportEvent(callback, params, null);
    }

    public final void clearCache() {
        // Wipes the stored data; expireTime 0 makes the next check treat the list as expired.
        preferences.clear2();
        expireTime = 0L;
    }

}
