/*
 * Fetches an image list for a news item over the network and hands it to the attached view, with
 * ad placeholder entries inserted at configured positions. loadAd builds a signed request. On
 * success, if the first ad is due but the ad cache has nothing at index 0 for adSlot, the response
 * is held in tempResult. It is then delivered through the main-thread handler, either 500 ms later
 * or as soon as an AdCacheWriter event for slotId reaches the event bus. buildItemList keeps its
 * counters and first/second flags in fields, so positions carry on across pages. attach sets the
 * view and bus listener; release removes both and cancels pending deliveries.
 */
package app.news.related;

import android.os.Build;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import ad.cache.AdCache;
import ad.cache.CacheKey;
import ad.cache.EventReporter;
import app.ad.parse.ResponseHandler;
import app.ad.express.draw.feed.store.AdCacheWriter;
import app.ads.config2.AppSettings;
import app.cache.util.AppInfo;
import app.cache.util.DeviceInfo;
import app.cache.util.HashUtil;
import app.cache.util.Logger2;
import app.cache.util.NetworkUtils;
import app.cache.util.ScreenUtil;
import app.cache.util.WeakHandler;
import app.cleanup.AppContextHolder;
import app.cleanup.SdkState;
import app.cleanup.ServerTimeClock;
import app.cleanup.SettingsManager;
import app.dp.widgetfactory.DPSdkBridge;
import app.eventbus.EventBus;
import app.eventbus.Subscriber;
import app.eventbus.TimedEvent;
import app.net.model2.ItemsResponse;
import app.net.request.ReportRequest;
import app.net.util.Callback2;
import app.net.util.StatReporter;
import app.net.util.UrlHelper;
import app.telemetry.model.ListingItem;
import app.telemetry.model.ReservedAlpha;
import app.text.builder.TextHelper;
import app.ui.fragment.delegate.Attachable;
import app.ui.fragment.delegate.FragmentLifecycle;
import app.ui.fragment.delegate.ViewRefHolder;
import app.util.crypto.StringUtils;

public class NewsAdLoader extends ViewRefHolder<ImageListCallback> implements Attachable<ImageListCallback>, WeakHandler.MessageListener {
    /**
     * Handler what-code for delivering a held response; onSuccess posts it delayed and
     * loadListener posts it at once.
     */
    private static final int MSG_TRY_AGAIN = 11;

    // 当前已经到的第几条 ，包括图集；
    public int itemCount = 0;
    // 当前广告位置（每个广告一个位置）
    public int adPosition = -1;
    /**
     * Supplies the request fields and the fill-fail listener; loadAd does nothing while it, its
     * params or its itemDetail is null.
     */
    public NewsItemData newsItem;
    /**
     * Set while a request or a held response is outstanding, so loadAd calls in between are
     * ignored; cleared on error, on direct delivery and in onMessage.
     */
    public boolean loading = false;
    // 图集内第一次插广告
    public boolean firstImgAd = true;
    // 图集内第二次插广告
    public boolean secondImgAd = true;

    /**
     * Bound to the main looper, so onMessage, and with it setImages for held responses, runs on
     * the main thread.
     */
    public WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    /**
     * Key for ad cache lookups and fill-fail reports; cache events are matched against slotId
     * instead.
     */
    public CacheKey adSlot;

    // 目前虽然attach了，但是广告还没缓存好，监听缓存好了发广告给图集
    public Subscriber loadListener = new Subscriber() {
        @Override
        public void onEvent(TimedEvent event) {
            if (event instanceof AdCacheWriter) {
                AdCacheWriter addEvent = (AdCacheWriter) event;
                // Only a write for slotId counts: the pending 500 ms retry is swapped for an
                // immediate one, and the listener removes itself so it fires once per
                // registration.
                if (slotId != null && slotId.equals(addEvent.key)) {
                    handler.removeMessages(MSG_TRY_AGAIN);
                    EventBus bus = EventBus.getInstance();
                    try {
                        bus.subscribers.remove(this);
                    } catch (Throwable e) {
                    }
                    handler.sendEmptyMessage(MSG_TRY_AGAIN);
                }
            }
        }
    };

    /**
     * Response waiting for the ad cache; onMessage consumes and clears it.
     */
    public ResultHolder tempResult;
    public String slotId;

    @Override
    public void attach(ImageListCallback view) {
        this.view = (ImageListCallback) view;
        // Registered on every attach, so a cache write can trigger delivery of a held response.
        EventBus.getInstance().register(loadListener);
    }

    @Override
    public void release() {
        this.view = null;
        EventBus bus = EventBus.getInstance();
        try {
            bus.subscribers.remove(loadListener);
        } catch (Throwable e) {
        }
        // A null token removes every queued message, so no held response is delivered after
        // release.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 判断该享加广告；
     *
     * @param images 返回的图片；
     */
    public final List<Object> buildItemList(List<ListingItem> images) {
        if (images == null) {
            return null;
        }
        // The normal positions apply unless the item detail is locked; then the alt set replaces
        // all three.
        int startPos = AppSettings.getInstance().store.normalFirstPos;
        int timer = AppSettings.getInstance().store.normalInterval;
        int finalPos = AppSettings.getInstance().store.normalLastPos;
        if (newsItem != null && newsItem.itemDetail != null && newsItem.itemDetail.locked) {
            startPos = AppSettings.getInstance().store.altFirstPos;
            timer = AppSettings.getInstance().store.altInterval;
            finalPos = AppSettings.getInstance().store.altLastPos;
        }
        ArrayList<Object> finalItems = new ArrayList<>();

        // Restarts at 0 on every call and advances with each placeholder, so each ad due in this
        // page checks the next cache index for adSlot.
        int matIndex = 0;
        for (ListingItem item : images) {
            // itemCount counts images since the last placeholder, and adPosition is the current
            // image's index in the combined output; both persist across calls, so a new page
            // continues the previous spacing.
            itemCount++;
            adPosition++;
            //只用从固定位置开始;
            if (firstImgAd && itemCount >= startPos) {
                // Cleared even on a cache miss, so a missed first ad is reported once and later
                // images move on to the second-ad rule.
                firstImgAd = false;
                if (AdCache.getInstance().hasItemAt(adSlot, matIndex)) {
                    itemCount = 0;
                    // The placeholder goes before the current image; adPosition is bumped again so
                    // it still points at that image, which moved up one index.
                    finalItems.add(new ReservedAlpha());
                    matIndex++;
                    adPosition++;
                } else {
                    reportFillFail(startPos, timer, finalPos);
                }
            } else if (!firstImgAd && secondImgAd && itemCount >= finalPos - 1) {
                secondImgAd = false;
                if (AdCache.getInstance().hasItemAt(adSlot, matIndex)) {
                    itemCount = 0;
                    finalItems.add(new ReservedAlpha());
                    matIndex++;
                    adPosition++;
                } else {
                    reportFillFail(startPos, timer, finalPos);
                }
            } else if (!firstImgAd && !secondImgAd && itemCount >= timer - 1) {
                if (AdCache.getInstance().hasItemAt(adSlot, matIndex)) {
                    itemCount = 0;
                    finalItems.add(new ReservedAlpha());
                    matIndex++;
                    adPosition++;
                } else {
                    reportFillFail(startPos, timer, finalPos);
                }
            }
            // Each input image is kept, in order, after any placeholder added for it.
            finalItems.add(item);
        }
        return finalItems;
    }

    // 上报到应用的广告加载失败了
    public final void reportFillFail(int firstPos, int interval, int finalPos) {
        // Reports the bounds and the current adPosition every time; the host listener is told only
        // when newsItem carries one and adSlot is set.
        EventReporter.getInstance().reportBounds(adSlot,
                firstPos, interval, finalPos, adPosition);

        if (newsItem != null && newsItem.params != null
                && newsItem.params.mAdListener != null && adSlot != null) {
            // The map carries adSlot's key and the three configured positions.
            HashMap<String, Object> msg = new HashMap<>();
            msg.put(NativeStringDecoder.decode(new byte[]{}, 93), adSlot.key);
            msg.put(StringUtils.decodeString(new byte[]{}, 213), firstPos);
            msg.put(NativeStringDecoder.decode(new byte[]{}, 240), interval);
            msg.put(NativeStringDecoder.decode(new byte[]{}, 143), finalPos);
            newsItem.params.mAdListener.onDPAdFillFail(msg);
        }
    }

    // 请求图集列表，结果按配置插入广告位后交给视图
    public void loadAd() {
        if (newsItem == null || newsItem.params == null || newsItem.itemDetail == null) {
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        long startTime = newsItem.startTime;
        // A zero start time on a selected item falls back to the detail's end time; it is sent
        // only when positive.
        if (startTime == 0 && newsItem.itemDetail.selected) {
            startTime = newsItem.itemDetail.endTime;
        }
        StatReporter.getInstance();
        String sourceId = newsItem.sourceId;
        long endTime = newsItem.itemDetail.endTime;
        long lastModified = newsItem.itemDetail.lastModified;
        Callback2 callback = new Callback2() {
            @Override
            public void onSuccess(Object o) {
                ItemsResponse response = (ItemsResponse) o;
                Logger2.error(StringUtils.decodeString(new byte[]{}, 218), StringUtils.decodeString(new byte[]{}, 206) + response.getItems().size(), null);
                // Delivery waits only while the first ad is still due and the cache has no entry
                // at index 0; otherwise the images go out at once, and buildItemList reports any
                // miss.
                if (firstImgAd && !AdCache.getInstance().hasItemAt(adSlot, 0)) {
                    tempResult = new ResultHolder(response); //广告还没好，500ms后再试；
                    // The delayed message delivers the held response whether or not the ad has
                    // arrived by then.
                    handler.sendEmptyMessageDelayed(MSG_TRY_AGAIN, 500L);
                } else {
                    EventBus bus = EventBus.getInstance();
                    try {
                        // No held response remains to be woken, so the cache listener is dropped.
                        bus.subscribers.remove(loadListener);
                    } catch (Throwable e) {
                    }
                    loading = false;
                    if (view != null) {
                        view.setImages(buildItemList(response.getItems()));
                    }
                }
            }

            @Override
            public void onError(int errCode, String msg, @Nullable Object response) {
                String tag = NativeStringDecoder.decode(new byte[]{}, 115);
                StringBuilder builder = new StringBuilder();
                TextHelper.appendDecodedInt(new byte[]{}, 175, builder, errCode);
                TextHelper.appendDecodedAndLog(new byte[]{}, 76, builder, msg, tag, null);
                // The view receives null, and loadAd can be called again.
                loading = false;
                if (view != null) {
                    view.setImages(null);
                }
            }
        };
        StringBuilder builder = new StringBuilder().append(UrlHelper.getBaseUrl());
        // The base URL plus a format string, filled with the detail's end time and last-modified
        // value.
        String url = String.format(TextHelper.appendDecodedToString(new byte[]{}, 224, builder),
                Long.valueOf(endTime), Long.valueOf(lastModified));
        ReportRequest request = new ReportRequest();
        request.url = url;
        request.addHeader(NativeStringDecoder.decode(new byte[]{}, 162),
                NativeStringDecoder.decode(new byte[]{}, 34));
        request.addHeader(NativeStringDecoder.decode(new byte[]{}, 233), HashUtil.getAuthHeader());
        HashMap params = new HashMap<>();
        String deviceId = DeviceInfo.getDid();
        String nonce = HashUtil.nonce();
        // Server clock divided by 1000; the signature covers the nonce, the app key and this
        // timestamp, and all three are sent as parameters.
        String timestamp = TextHelper.divideToString(ServerTimeClock.INSTANCE, 1000L);
        String signature = HashUtil.sign(nonce, SdkState.appKey, timestamp);
        String accessToken = SettingsManager.getInstance().getAccessToken();
        params.put(NativeStringDecoder.decode(new byte[]{}, 197),
                StringUtils.decodeString(new byte[]{}, 92));
        params.put(NativeStringDecoder.decode(new byte[]{}, 71), DPSdkBridge.getSdkVersion());
        params.put(StringUtils.decodeString(new byte[]{}, 134), signature);
        params.put(NativeStringDecoder.decode(new byte[]{}, 96), timestamp);
        params.put(NativeStringDecoder.decode(new byte[]{}, 95), nonce);
        params.put(StringUtils.decodeString(new byte[]{}, 221), SdkState.region);
        params.put(NativeStringDecoder.decode(new byte[]{}, 93), accessToken);
        params.put(NativeStringDecoder.decode(new byte[]{}, 136), DeviceInfo.getModel());
        params.put(StringUtils.decodeString(new byte[]{}, 146), "" + Build.VERSION.SDK_INT);
        params.put(StringUtils.decodeString(new byte[]{}, 22),
                NetworkUtils.getNetworkType2(AppContextHolder.context));
        params.put(NativeStringDecoder.decode(new byte[]{}, 182), deviceId);
        params.put(StringUtils.decodeString(new byte[]{}, 88), DeviceInfo.getBrand());
        params.put(NativeStringDecoder.decode(new byte[]{}, 48), DeviceInfo.getManufacturer());
        params.put(NativeStringDecoder.decode(new byte[]{}, 83),
                "" + DeviceInfo.getDensityDpi(AppContextHolder.context));
        params.put(NativeStringDecoder.decode(new byte[]{}, 20),
                NativeStringDecoder.decode(new byte[]{}, 14));
        params.put(StringUtils.decodeString(new byte[]{}, 211), DeviceInfo.getOsVersion());
        params.put(NativeStringDecoder.decode(new byte[]{}, 51), DeviceInfo.getLanguage());
        params.put(StringUtils.decodeString(new byte[]{}, 132), AppInfo.getVersionName());
        Locale locale = Locale.getDefault();
        String resolutionFormat = NativeStringDecoder.decode(new byte[]{}, 209);
        Object[] resolution = new Object[2];
        // ScreenUtil.init is called before each read of the screen size; width and height fill the
        // two format arguments.
        ScreenUtil.init(AppContextHolder.context);
        resolution[0] = ScreenUtil.screenWidth;
        ScreenUtil.init(AppContextHolder.context);
        resolution[1] = ScreenUtil.screenHeight;
        params.put(NativeStringDecoder.decode(new byte[]{}, 79), String.format(locale, resolutionFormat, resolution));
        params.put(NativeStringDecoder.decode(new byte[]{}, 198), sourceId);
        if (startTime > 0L) {
            params.put(NativeStringDecoder.decode(new byte[]{}, 250), String.valueOf(startTime));
        }
        request.params = params;
        request.addParam(StringUtils.decodeString(new byte[]{}, 213), DeviceInfo.getDid());
        request.addParam(NativeStringDecoder.decode(new byte[]{}, 94),
                NativeStringDecoder.decode(new byte[]{}, 90));
        request.addParam(StringUtils.decodeString(new byte[]{}, 172),
                StringUtils.decodeString(new byte[]{}, 196));
        request.enqueue(new ResponseHandler(callback));
    }

    /**
     * Wraps a successful response while it waits in tempResult.
     */
    public static class ResultHolder {
        public ResultHolder(ItemsResponse response) {
            this.response = response;
        }

        public ItemsResponse response;
    }

    @Override
    public void onMessage(Message msg) {
        if (msg.what == MSG_TRY_AGAIN) {
            // Drops any other queued retry, so the held response is delivered once; the cache is
            // not rechecked, so placeholders appear only for entries present by now.
            handler.removeMessages(MSG_TRY_AGAIN);
            loading = false;
            if (view != null && tempResult != null) {
                Logger2.error(StringUtils.decodeString(new byte[]{}, 177), StringUtils.decodeString(new byte[]{}, 143), null);
                view.setImages(buildItemList(tempResult.response.getItems()));
                tempResult = null;
            }
        }
    }
}
