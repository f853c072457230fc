/*
 * Prepares the ads and the first feed request for a video card widget. load builds two cache keys
 * from the card params: a primary slot for the video-card ad code id, sized to the card in dp and
 * fetched at once, and an inner slot sized to the full screen width, which is only preloaded. Both
 * keys then go to a new DPVideoCardLoader. If a callback is given, that loader's listener is
 * registered on the EventBus, the draw listener hears that a request started, and a request event
 * is reported with a VideoLoadCallback as its listener.
 */
package app.videocard.ad;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import ad.cache.AdCache;
import ad.cache.CacheKey;
import ad.video.ui.DrawAdHolder;
import app.ad.parse.EventRecord;
import app.cache.util.Logger2;
import app.cache.util.ScreenUtil;
import app.cache.util.ValueLookup;
import app.cleanup.AppContextHolder;
import app.eventbus.EventBus;
import app.net.util.StatReporter;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

public final class VideoCardAdLoader {

    public CacheKey adRequest;
    public String sceneName;
    public DPWidgetVideoCardParams cardParams;
    public CacheKey primaryAdRequest;

    /**
     * i is handed to the card size helpers, which store it as the shared screen width when it is
     * non-zero, and it is also kept as the loader's position.
     */
    public void load(DPWidgetVideoCardParams cardParams, final IDPWidgetFactory.Callback drawLoadCallback, int i) {
        this.cardParams = cardParams;

        String scene = "";
        if (cardParams != null) {
            scene = cardParams.mScene;
        }
        // The scene is matched case-insensitively through ValueLookup, and an empty match falls
        // back to a fixed value from NativeStringDecoder.
        sceneName = ValueLookup.findValueIgnoreCase(scene);
        if (TextUtils.isEmpty(sceneName)) {
            sceneName = NativeStringDecoder.decodeString(new byte[]{}, 141);
        }

        String primaryKey = "";
        DPWidgetVideoCardParams codeIdParams = this.cardParams;
        if (codeIdParams != null) {
            primaryKey = codeIdParams.mVideoCardAdCodeId;
        }
        String primaryScene = "";
        DPWidgetVideoCardParams sceneParams = this.cardParams;
        if (sceneParams != null) {
            primaryScene = sceneParams.mScene;
        }

        // Primary slot: the key is the video-card ad code id, index is the params hash (0 without
        // params), extra is the resolved scene name, and type and id hold the card width and
        // height in dp.
        CacheKey primaryAdSlot = new CacheKey(primaryScene);
        primaryAdSlot.key = primaryKey;
        primaryAdSlot.extras = null;
        primaryAdSlot.extra = sceneName;
        int dpVideoCardParams = 0;
        DPWidgetVideoCardParams hashParams = this.cardParams;
        if (hashParams != null) {
            dpVideoCardParams = hashParams.hashCode();
        }
        primaryAdSlot.index = dpVideoCardParams;
        primaryAdSlot.type = VideoCardAdHolder.calcCardWidth(i, this.cardParams.mCardHeight);
        primaryAdSlot.id = VideoCardAdHolder.calcCardHeight(i, this.cardParams.mCardHeight);

        this.primaryAdRequest = primaryAdSlot;

        // The primary ad is requested now with type 2, passing the card's ad listener when params
        // exist.
        AdCache.getInstance().fetchAd(2, this.primaryAdRequest, cardParams == null ? null : cardParams.mAdListener);
        AdCache.getInstance().hasItemAt(this.primaryAdRequest, 0);

        DPWidgetVideoCardParams innerParams = this.cardParams;
        String codeId;
        String nativeCodeId;
        if (innerParams == null) {
            codeId = "";
        } else {
            codeId = innerParams.mVideoCardInnerAdCodeId;
        }
        if (innerParams == null) {
            nativeCodeId = "";
        } else {
            nativeCodeId = this.cardParams.mVideoCardInnerNativeAdCodeId;
        }
        // The native code id wins when both inner code ids are set
        int adType = 1;
        String slotId = codeId;
        // Example: codeId set and nativeCodeId empty keeps type 1 with codeId; both set gives type
        // 4 with nativeCodeId; an empty codeId keeps type 1 and an empty key even when
        // nativeCodeId is set.
        if (!TextUtils.isEmpty(codeId) && !TextUtils.isEmpty(nativeCodeId)) {
            adType = 4;
            slotId = nativeCodeId;
        }

        DPWidgetVideoCardParams nativeParams = this.cardParams;
        int paramsHash = 0;

        String innerScene;
        if (nativeParams != null) {
            paramsHash = nativeParams.hashCode();
        }
        if (nativeParams == null) {
            innerScene = "";
        } else {
            innerScene = this.cardParams.mScene;
        }

        CacheKey nativeAdSlot = new CacheKey(innerScene);
        nativeAdSlot.key = slotId;
        nativeAdSlot.extras = null;
        nativeAdSlot.index = paramsHash;
        nativeAdSlot.extra = sceneName;
        // Screen metrics are initialised before ScreenUtil.screenWidth is read, so the inner
        // slot's type is the whole screen width in dp, not the card width, and its id is the
        // bottom offset from DrawAdHolder.getBottomOffset(0).
        ScreenUtil.initScreenMetrics(AppContextHolder.appContext);

        nativeAdSlot.type = ScreenUtil.pxToDp(ScreenUtil.screenWidth);
        nativeAdSlot.id = DrawAdHolder.getBottomOffset(0);

        this.adRequest = nativeAdSlot;
        // The inner ad is only preloaded, with the type 1 or 4 chosen above.
        AdCache.getInstance().preloadAd(adType, this.adRequest, cardParams == null ? null : cardParams.mAdListener);

        // The loader gets both keys: adInfo is the primary slot, adSlot is the inner one, and the
        // resolved scene name becomes its unit id.
        DPVideoCardLoader cardLoader = new DPVideoCardLoader();
        cardLoader.cardParams = this.cardParams;
        cardLoader.slotId = this.cardParams != null ? this.cardParams.mVideoCardAdCodeId : "";
        cardLoader.adInfo = this.primaryAdRequest;
        cardLoader.adSlot = this.adRequest;
        cardLoader.adUnitId = this.sceneName;
        // Without a callback only a debug line is logged: nothing is registered on the EventBus
        // and no request is reported.
        if (drawLoadCallback == null) {
            Logger2.debug(NativeStringDecoder.decodeString(new byte[]{}, 27),
                    NativeStringDecoder.decodeString(new byte[]{}, 122));
        } else {
            EventBus.getInstance().register(cardLoader.adLoadListener);
            cardLoader.position = i;
            cardLoader.callback = drawLoadCallback;
            // Start the feed request only once per loader
            if (!cardLoader.loading) {
                cardLoader.loading = true;
                DPWidgetVideoCardParams loaderParams = cardLoader.cardParams;
                if (loaderParams != null) {
                    IDPDrawListener listener = loaderParams.mListener;
                    if (listener != null) {
                        listener.onDPRequestStart(null);
                        Logger2.debug(NativeStringDecoder.decodeString(new byte[]{}, 14),
                                Base64XorKt.decode(new byte[]{}, 251));
                    }
                }
                // The request type string differs between the first batch and later batches.
                String requestType = cardLoader.firstBatch
                        ? Base64XorKt.decode(new byte[]{}, 37) : NativeStringDecoder.decodeString(new byte[]{}, 93);
                // The reported event carries the request type, the unit id, the loader name the
                // cache gives for the inner slot and the scene, and VideoLoadCallback receives the
                // result together with the callback and position.
                String adInfo = AdCache.getInstance().getLoaderName(cardLoader.adSlot);
                StatReporter reporter = StatReporter.getInstance();
                VideoLoadCallback requestListener = new VideoLoadCallback(cardLoader, drawLoadCallback, true, i);
                EventRecord record = EventRecord.createEmpty();
                record.action = requestType;
                record.title = cardLoader.adUnitId;
                record.extra = adInfo;
                record.category = cardLoader.cardParams.mScene;
                reporter.reportEvent(requestListener, record, null);
            }
        }
    }
}
