/*
 * Keeps a process-wide store of native ads per CacheKey, along with the loaders that fill it and
 * the listeners that hear about requests. fetchAd and preloadAd register a listener under the
 * key's index and create or reuse one loader per key, each in its own map; requestAd drives the
 * preload loader with a callback, while refreshLoader starts the fetch loader. pollItem, hasItemAt
 * and addItem each go through getValidItems, which first drops ads older than the configured cache
 * window. When pollItem finds the stock low, or hasItemAt gets an index out of range, it asks the
 * fetch loader for more.
 */
package ad.cache;

import static app.util.crypto.Base64XorKt.decodeText;
import static com.x.q.NativeStringDecoder.decodeString;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ads.config2.AppSettings;
import app.cache.util.Logger2;

public final class AdCache {

    /**
     * Double-checked locking in getInstance relies on this field being volatile, so other threads
     * do not see a half-built instance.
     */
    public static volatile AdCache instance;

    // 缓存广告数据
    public Map<CacheKey, List<NativeAd>> slotItems;

    // 广告加载
    public Map<CacheKey, AdLoader> loaders;

    // 预加载广告的加载器
    public Map<CacheKey, AdLoader> preloaders;

    // 自定义广告事件监听
    public Map<Integer, IDPAdListener> listeners;

    public AdCache() {
        slotItems = new ConcurrentHashMap<>();
        loaders = new ConcurrentHashMap<>();
        preloaders = new ConcurrentHashMap<>();
        listeners = new ConcurrentHashMap<>();
    }

    public static AdCache getInstance() {
        if (instance == null) {
            synchronized (AdCache.class) {
                if (instance == null) {
                    instance = new AdCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null only for a null or empty key. Otherwise it prunes and returns the stored list,
     * and on first use it creates and stores an empty CopyOnWriteArrayList.
     */
    @Nullable
    public final List<NativeAd> getValidItems(CacheKey cacheKey) {
        if (cacheKey == null || TextUtils.isEmpty(cacheKey.key)) {
            Logger2.error(decodeText(new byte[]{}, 110), decodeText(new byte[]{}, 25), null);
            return null;
        }
        List<NativeAd> items = slotItems.get(cacheKey);
        if (items != null) {
            // Cache window in milliseconds: with cacheMinutes 30 this is 1,800,000, so an ad
            // published 31 minutes ago is removed and one published 29 minutes ago stays.
            long threshold = AppSettings.getInstance().store.cacheMinutes * 60 * 1000;
            int index = items.size();
            // Walks from the end so that removing an item does not shift the positions still to be
            // visited.
            while (--index >= 0) {
                NativeAd item = items.get(index);
                if ((System.currentTimeMillis() - item.getPublishTime()) >= threshold) {
                    items.remove(item);
                    Logger2.trace(decodeString(new byte[]{}, 150));
                }
            }
        }
        if (items == null) {
            items = new CopyOnWriteArrayList<>();
            slotItems.put(cacheKey, items);
        }
        return items;
    }

    public void removeListener(int index) {
        if (listeners == null) {
            return;
        }
        listeners.remove(index);
    }

    public void fetchAd(int version, CacheKey cacheKey, IDPAdListener listener) {
        if (cacheKey == null || TextUtils.isEmpty(cacheKey.key)) {
            return;
        }

        // Prunes stale ads and makes sure the key has a list before its loader starts delivering.
        getValidItems(cacheKey);

        if (listener != null) {
            // One listener per key index: a later call with the same index replaces the earlier
            // one, and AdLoader looks it up by slot.index.
            listeners.put(cacheKey.index, listener);
        }

        AdLoader loader = loaders.get(cacheKey);
        if (loader == null) {
            loader = AdUtils.createViewFactory().createAdView(false, version, cacheKey, listener);
            if (loader != null) {
                loaders.put(cacheKey, loader);
            }
        } else {
            loader.slot = cacheKey;
        }
    }

    public void preloadAd(int version, CacheKey cacheKey, IDPAdListener listener) {
        if (cacheKey == null || TextUtils.isEmpty(cacheKey.key)) {
            return;
        }

        if (listener != null) {
            listeners.put(cacheKey.index, listener);
        }

        AdLoader loader = preloaders.get(cacheKey);
        if (loader == null) {
            // The true flag selects the preload variant, kept apart from fetchAd's loaders, so
            // requestAd and refreshLoader drive different objects.
            loader = AdUtils.createViewFactory().createAdView(true, version, cacheKey, listener);
            if (loader != null) {
                preloaders.put(cacheKey, loader);
            }
        } else {
            loader.slot = cacheKey;
        }
    }

    public void requestAd(CacheKey cacheKey, SdkHolder viewModel, AdLoader.LoadCallback callback) {
        if (cacheKey == null || TextUtils.isEmpty(cacheKey.key)) {
            Logger2.error(decodeString(new byte[]{}, 114), decodeText(new byte[]{}, 227), null);
            return;
        }

        // Only a loader registered by preloadAd is used; without one, the callback is never
        // called.
        AdLoader loader = preloaders.get(cacheKey);
        if (loader != null) {
            loader.requestWithCallback(viewModel, callback);
        }
    }

    public NativeAd pollItem(CacheKey cacheKey) {
        List<NativeAd> items = getValidItems(cacheKey);
        NativeAd item = null;
        if (items != null && !items.isEmpty()) {
            item = items.remove(0);
            Logger2.error(decodeString(new byte[]{}, 101),
                    cacheKey.key
                            + decodeString(new byte[]{}, 116)
                            + items.size(), null);
        }

        // Refills when fewer than two ads remain after the poll. For example, a list of 2 drops to
        // 1 and starts the fetch loader. A null key also reaches refreshLoader, which only logs
        // it.
        if (items == null || items.size() < 2) {
            if (cacheKey != null) {
                Logger2.error(decodeString(new byte[]{}, 100),
                        cacheKey.key
                                + decodeText(new byte[]{}, 229), null);
            }
            refreshLoader(cacheKey);
        }
        return item;
    }

    public boolean hasItemAt(CacheKey slotID, int index) {
        if (slotID == null || TextUtils.isEmpty(slotID.key)) {
            Logger2.error(decodeString(new byte[]{}, 142), decodeString(new byte[]{}, 168), null);
            return false;
        }
        List<NativeAd> items = getValidItems(slotID);
        // True only for 0 <= index < size: with 3 cached ads, index 3 gives false and triggers a
        // refill.
        boolean has = items != null && (index >= 0 && index < items.size());
        if (!has) {
            Logger2.error(decodeString(new byte[]{}, 71),slotID.key
                            + decodeText(new byte[]{}, 161), null);
            refreshLoader(slotID);
        }
        return has;
    }

    public final void refreshLoader(CacheKey cacheKey) {
        if (cacheKey == null || TextUtils.isEmpty(cacheKey.key)) {
            Logger2.error(decodeText(new byte[]{}, 92), decodeString(new byte[]{}, 125), null);
            return;
        }


        // Uses the fetchAd loader, not the preloader; AdLoader.startLoad itself skips the call
        // while an earlier load is still flagged as running.
        AdLoader loader = loaders.get(cacheKey);
        if (loader != null) {
            loader.startLoad();
        }
    }

    public String getLoaderName(CacheKey cacheKey) {
        if (cacheKey == null || TextUtils.isEmpty(cacheKey.key)) {
            Logger2.error(decodeString(new byte[]{}, 99), decodeString(new byte[]{}, 120), null);
            return null;
        }
        AdLoader loader = preloaders.get(cacheKey);
        // The base AdLoader returns null from getTag, so a name appears only when the preload
        // loader's subclass supplies one.
        return loader != null ? loader.getTag() : null;
    }


    public void addItem(CacheKey cacheKey, NativeAd item) {
        if (cacheKey == null || TextUtils.isEmpty(cacheKey.key)) {
            return;
        }
        List<NativeAd> items = getValidItems(cacheKey);
        if (items != null) {
            items.add(item);
        }
    }
}
