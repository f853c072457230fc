/*
 * Serves as the shared factory behind the widget API: each create method fills in default
 * parameters when the caller passes null, applies shared ad settings, and returns a fragment that
 * holds those parameters. Each load method starts an asynchronous request through a dedicated
 * loader or through StatReporter.reportEvent, with a callback wrapper that delivers the result.
 * The enter methods turn a payload or an id into a ListingItem and open a detail or play activity.
 * getApiParams builds an encrypted request string, and enterByApi decodes a payload string through
 * the same TimedPayloadDecoder singleton. The class keeps no fields besides its singleton, so all
 * shared state lives in globals such as SdkState, AdConfigManager and StatReporter.
 */
package com.bytedance.sdk.dp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.x.q.NativeStringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import app.ad.config.AdParamsApplier;
import app.ad.config.AdConfigManager;
import app.ad.parse.AdJsonParser;
import app.ad.parse.EventRecord;
import app.bubble.BubbleData;
import app.cache.util.AesCrypto;
import app.cache.util.HashUtil;
import app.cache.util.JsonUtils;
import app.cache.util.Logger2;
import app.cache.util.Reflector;
import app.cache.util.StringUtils;
import app.cache.util.TimedPayloadDecoder;
import app.cache.util.ValueLookup;
import app.cleanup.SdkState;
import app.cleanup.SingletonHolder;
import app.cleanup.ViewExposureTracker;
import ad.video.ui.DrawFragment;
import app.dp.grid.ui.AdStatusHelper;
import app.dp.videocard.listener.CardLoader;
import app.dp.widgetfactory.ClassAvailability;
import app.dp.widgetfactory.LiveServiceProxy;
import app.beltaro.widget.ChildRule;
import app.beltaro.widget.InfoFragment;
import app.analytics.event2.EventBuilder;
import app.feed.nativedata.DrawNativeDataCallback;
import app.feed.nativedata.LoadState;
import app.feed.nativedata.NativeDataParser;
import app.feed.nativedata.NewsNativeDataCallback;
import app.draw.feed.load.FeedLoader;
import app.draw.feed.load.FeedWidget;
import app.livecard.presenter.LiveCardFragment;
import app.dp.content.sdk.core.live.AdViewFactory;
import app.news.item.ui.InstanceHolder;
import app.news.item.ui.NewsOneTabFragment;
import app.news.item.ui.NewsTabFragment;
import app.news.related.NewsItemData;
import app.dp.report.PositionReporter;
import app.net.util.StatReporter;
import app.telemetry.model.ListingItem;
import com.app.widget.chain.item.ChainWidget;
import com.app.widget.chain.item.TextChainLoader;
import app.util.crypto.Base64XorKt;
import app.util.text.StringBuilderHelper;
import app.videocard.ad.VideoCardAdLoader;
import app.widget.banner.BannerConfig;
import app.widget.banner.BannerRequestCallback;

import org.json.JSONObject;

/**
 * DPSDK内部工厂实现类
 */
public final class DPWidgetFactoryProxy implements IDPWidgetFactory {
    /**
     * Eagerly created shared instance; since the class has no instance fields, every call depends
     * only on its arguments and on global singletons.
     */
    public static final DPWidgetFactoryProxy instance = new DPWidgetFactoryProxy();

    /**
     * Builds a draw-feed widget: a null params becomes a fresh obtain() default, then
     * SdkState.sdkConfig may override the two ad code ids, and the resulting object itself is
     * stored on a new DrawFragment. When sdkConfig is null, the caller's code ids stay as they
     * were.
     */
    @Override
    public IDPWidget createDraw(@Nullable DPWidgetDrawParams params) {
        // Logs only whether the caller supplied params, before defaulting, so the log tells
        // caller-supplied params apart from generated ones.
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 229), NativeStringDecoder.decodeString(new byte[]{}, 217) + (params != null), null);
        if (params == null) {
            params = DPWidgetDrawParams.obtain();
        }
        if (SdkState.sdkConfig != null) {
            // Each override applies only when the config value is non-empty, so a blank config
            // field never wipes an ad code id the caller set.
            if (!TextUtils.isEmpty(SdkState.sdkConfig.screenSize)) {
                params.adCodeId(SdkState.sdkConfig.screenSize);
            }
            if (!TextUtils.isEmpty(SdkState.sdkConfig.model)) {
                params.nativeAdCodeId(SdkState.sdkConfig.model);
            }
        }
        // Logged after the overrides so the log shows the values the fragment will actually use.
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 21), NativeStringDecoder.decodeString(new byte[]{}, 95) + params.toString(), null);

        DrawFragment drawFragment = new DrawFragment();
        drawFragment.drawParams = params;
        return drawFragment;
    }

    /**
     * Builds a two-column grid widget: the same AdStatusHelper fragment as createGrid, with the
     * only difference being the card style written before the shared grid ad settings are applied.
     */
    @Override
    public IDPWidget createDoubleFeed(@Nullable DPWidgetGridParams params) {
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 162), Base64XorKt.decodeText(new byte[]{}, 191) + (params != null), null);
        if (params == null) {
            params = DPWidgetGridParams.obtain();
        }
        // Forces style 2 whatever the caller set; createGrid forces 1 on the same params type, so
        // the style is the only thing that separates the two widgets.
        params.cardStyle(2);
        AdParamsApplier.applyGridParams(params);
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 81), NativeStringDecoder.decodeString(new byte[]{}, 174) + params.toString(), null);

        AdStatusHelper gridFragment = new AdStatusHelper();
        gridFragment.gridParams = params;
        return gridFragment;
    }

    /**
     * Builds a single-column grid widget: default params on null, card style forced to 1, shared
     * grid ad settings applied, then params attached to a new AdStatusHelper.
     */
    @Override
    public IDPWidget createGrid(@Nullable DPWidgetGridParams params) {
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 228), Base64XorKt.decodeText(new byte[]{}, 47) + (params != null), null);
        if (params == null) {
            params = DPWidgetGridParams.obtain();
        }
        params.cardStyle(1);
        AdParamsApplier.applyGridParams(params);
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 227), NativeStringDecoder.decodeString(new byte[]{}, 199) + params.toString(), null);

        AdStatusHelper gridFragment = new AdStatusHelper();
        gridFragment.gridParams = params;
        return gridFragment;
    }

    /**
     * Builds a live-card widget; unlike the grid and news factories, no AdParamsApplier step runs,
     * so the params reach LiveCardFragment exactly as the caller or obtain() left them.
     */
    @Override
    public IDPWidget createLiveCard(@Nullable DPWidgetLiveCardParams param) {
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 193), NativeStringDecoder.decodeString(new byte[]{}, 84) + (param != null), null);
        if (param == null) {
            param = DPWidgetLiveCardParams.obtain();
        }
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 42), NativeStringDecoder.decodeString(new byte[]{}, 226) + param.toString(), null);

        LiveCardFragment gridFragment = new LiveCardFragment();
        gridFragment.liveCardParams = param;
        return gridFragment;
    }

    /**
     * Passes the request to the static LiveServiceProxy.delegate. When no delegate is set, the
     * method returns without ever calling the callback, so a caller waiting on it gets no result.
     */
    @Override
    public void createLiveEntrance(@NonNull Context context, @NonNull ILiveEntranceCallback callback) {
        LiveServiceProxy liveServiceProxy = LiveServiceProxy.instance;
        AdViewFactory luckDelegate = LiveServiceProxy.delegate;
        if (luckDelegate != null) {
            luckDelegate.loadEntrance(context, callback);
        }
    }

    /**
     * Builds a single-tab news widget; the news ad settings are applied before the params are
     * handed to the NewsOneTabFragment constructor.
     */
    @Override
    public IDPWidget createNewsOneTab(@Nullable DPWidgetNewsParams params) {
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 138), Base64XorKt.decodeText(new byte[]{}, 215) + (params != null), null);
        if (params == null) {
            params = DPWidgetNewsParams.obtain();
        }
        AdParamsApplier.applyNewsParams(params);
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 142), NativeStringDecoder.decodeString(new byte[]{}, 72) + params.toString(), null);

        return new NewsOneTabFragment(params);
    }

    /**
     * Builds a multi-tab news widget, the same as createNewsOneTab, except the params are assigned
     * to the fragment's field rather than passed in the constructor.
     */
    @Override
    public IDPWidget createNewsTabs(@Nullable DPWidgetNewsParams params) {
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 197), Base64XorKt.decodeText(new byte[]{}, 128) + (params != null), null);
        if (params == null) {
            params = DPWidgetNewsParams.obtain();
        }
        AdParamsApplier.applyNewsParams(params);
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 92), Base64XorKt.decodeText(new byte[]{}, 206) + params.toString(), null);

        NewsTabFragment tabFragment = new NewsTabFragment();
        tabFragment.params = params;
        return tabFragment;
    }

    /**
     * Opens content described by a payload string. The payload is decoded, parsed as JSON, turned
     * into a ListingItem and validated; then either the draw play page or the news detail page is
     * launched. The listener is optional and gets -1 when the payload is empty, cannot be decoded
     * or is not valid JSON, -2 when validation fails, and 0 after a page launch call returns.
     */
    @Override
    public void enterByApi(DPWidgetNewsParams params, String cachedPayload, IEnterListener listener) {
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 71), NativeStringDecoder.decodeString(new byte[]{}, 67) + (params != null), null);
        if (params == null) {
            params = DPWidgetNewsParams.obtain();
        }
        AdParamsApplier.applyNewsParams(params);
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 71), NativeStringDecoder.decodeString(new byte[]{}, 160) + params.toString(), null);
        // Double-checked lazy creation of the InstanceHolder singleton; the second null check
        // inside the lock stops two threads that both saw null from each creating an instance.
        if (InstanceHolder.instance == null) {
            synchronized (InstanceHolder.class) {
                if (InstanceHolder.instance == null) {
                    InstanceHolder.instance = new InstanceHolder();
                }
            }
        }
        Objects.requireNonNull(InstanceHolder.instance);
        boolean canResponse = false;
        // Checked before decoding, so a null or empty payload is answered with -1 without touching
        // TimedPayloadDecoder.
        if (TextUtils.isEmpty(cachedPayload)) {
            if (listener != null) {
                listener.onEnterResult(-1, NativeStringDecoder.decodeString(new byte[]{}, 127));
            }
            return;
        }
        // Decoding can yield an empty result for a payload it rejects; that case is reported with
        // -1 as well.
        String cachedPayloadTxt = TimedPayloadDecoder.getInstance().decode(cachedPayload);
        if (TextUtils.isEmpty(cachedPayloadTxt)) {
            if (listener != null) {
                listener.onEnterResult(-1, NativeStringDecoder.decodeString(new byte[]{}, 77));
            }
            return;
        }
        // parseObject signals unparseable text with null, which this branch turns into the third
        // -1 result.
        JSONObject cachedPayloadJson = JsonUtils.parseObject(cachedPayloadTxt);
        if (cachedPayloadJson == null) {
            if (listener != null) {
                listener.onEnterResult(-1, Base64XorKt.decodeText(new byte[]{}, 66));
            }
            return;
        }
        // selected is forced to true, and summary and kind come straight from the JSON.
        // getIntOrZero makes a missing kind read as 0, so that payload fails the first check
        // below. sortOrder keeps the kind as text, for example 49 becomes "49".
        ListingItem item = AdJsonParser.parseAdUnit(cachedPayloadJson);
        item.selected = true;
        item.summary = JsonUtils.getStringOrDefault(cachedPayloadJson, Base64XorKt.decodeText(new byte[]{}, 63), null);
        int kindStr = JsonUtils.getIntOrZero(cachedPayloadJson, Base64XorKt.decodeText(new byte[]{}, 88));
        item.sortOrder = String.valueOf(kindStr);
        // 只记录第一个不满足的条件
        if (kindStr == 0) {
            // A kind of 0 covers both a missing field and an explicit zero; either way the item is
            // rejected with -2.
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 19), Base64XorKt.decodeText(new byte[]{}, 202), null);
        } else if (TextUtils.isEmpty(item.summary)) {
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 190), NativeStringDecoder.decodeString(new byte[]{}, 243), null);
        } else if (TextUtils.isEmpty(item.subtitle)) {
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 129), NativeStringDecoder.decodeString(new byte[]{}, 196), null);
        } else if (!item.selected) {
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 157), NativeStringDecoder.decodeString(new byte[]{}, 147), null);
        } else {
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 128), Base64XorKt.decodeText(new byte[]{}, 53), null);
            canResponse = true;
        }
        // canResponse is set only in the final branch, so any failed check falls through to the -2
        // result here.
        if (!canResponse) {
            if (listener != null) {
                listener.onEnterResult(-2, NativeStringDecoder.decodeString(new byte[]{}, 158));
            }
            return;
        }
        // 解析完成 开始跳转到对应页面
        HashMap<String, Object> extraMap = new HashMap<>();
        // The flag value depends on whether the widget is shown outside the host page. The same
        // map is passed to both the exposure tracker and the launched page, so both see the same
        // flag.
        String flag = params.mIsOutside ? NativeStringDecoder.decodeString(new byte[]{}, 9) : Base64XorKt.decodeText(new byte[]{}, 174);
        extraMap.put(NativeStringDecoder.decodeString(new byte[]{}, 96), flag);
        // Special items go to the draw play page. The scene label comes from a case-insensitive
        // lookup of mScene, with a fixed fallback when the lookup finds nothing.
        if (item.isSpecial()) {
            String scene = ValueLookup.findValueIgnoreCase(params.mScene);
            if (TextUtils.isEmpty(scene)) {
                scene = Base64XorKt.decodeText(new byte[]{}, 129);
            }
            // Exposure is reported before the activity launch, so it is recorded even if the
            // launch call throws.
            new ViewExposureTracker(null, scene, NativeStringDecoder.decodeString(new byte[]{}, 139), extraMap)
                    .report(params.mScene);
            DPDrawPlayActivity.o0OO0o0(
                    item, params.mNewsDrawAdCodeId, params.mNewsDrawNativeAdCodeId,
                    params.mScene, params.mListener, params.mAdListener,
                    params.mReportTopPadding, extraMap);
        } else {
            new ViewExposureTracker(null, Base64XorKt.decodeText(new byte[]{}, 247), Base64XorKt.decodeText(new byte[]{}, 101), extraMap)
                    .report(params.mScene);
            // The detail page gets a fresh holder that is not yet loaded, with lastUpdate 0.
            // sourceId is the subtitle, which the validation above guarantees is non-empty.
            NewsItemData newsData = new NewsItemData();
            newsData.hasLoaded = false;
            newsData.lastUpdate = 0;
            newsData.itemDetail = item;
            newsData.sourceId = item.subtitle;
            newsData.params = params;
            DPNewsDetailActivity.oO000O0O(newsData);
        }
        // Success is signalled only after the launch call returns; if it throws, the exception
        // propagates and the listener hears nothing.
        if (listener != null) {
            listener.onEnterResult(0, NativeStringDecoder.decodeString(new byte[]{}, 229));
        }
    }

    /**
     * Looks up an item by id and type. Kind 0 opens the news detail page and kind 49 opens the
     * draw play page with the same outside/inside flag map that enterByApi builds. A null item or
     * any other kind does nothing, and no callback reports that.
     */
    @Override
    public void enterNewsDetail(@Nullable DPWidgetNewsParams params, long id, String type) {
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 23), NativeStringDecoder.decodeString(new byte[]{}, 18) + (params != null), null);
        if (params == null) {
            params = DPWidgetNewsParams.obtain();
        }
        AdParamsApplier.applyNewsParams(params);
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 105), NativeStringDecoder.decodeString(new byte[]{}, 221) + params.toString(), null);

        NativeDataParser nativeDataParser = new NativeDataParser();
        ListingItem itemDetail = nativeDataParser.parseNativeData(id, type);
        if (itemDetail != null) {
            switch (itemDetail.kind) {
                case 0:
                    Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 237), NativeStringDecoder.decodeString(new byte[]{}, 21), null);
                    NewsItemData newsData = new NewsItemData();
                    newsData.hasLoaded = false;
                    newsData.lastUpdate = 0;
                    newsData.itemDetail = itemDetail;
                    newsData.sourceId = itemDetail.subtitle;
                    newsData.params = params;
                    DPNewsDetailActivity.oO000O0O(newsData);
                    break;
                case 49:
                    Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 156), Base64XorKt.decodeText(new byte[]{}, 178), null);
                    HashMap<String, Object> extraMap = new HashMap<>();
                    // Unlike enterByApi, no exposure event is reported before this launch.
                    String flag = params.mIsOutside ? NativeStringDecoder.decodeString(new byte[]{}, 57) : NativeStringDecoder.decodeString(new byte[]{}, 38);
                    extraMap.put(NativeStringDecoder.decodeString(new byte[]{}, 178), flag);
                    DPDrawPlayActivity.o0OO0o0(
                            itemDetail, params.mNewsDrawAdCodeId, params.mNewsDrawNativeAdCodeId,
                            params.mScene, params.mListener, params.mAdListener,
                            params.mReportTopPadding, extraMap);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens a video item by id and type. mChannel must be non-null here, because equals is called
     * on it. Each of three channel values selects its own DPDrawPlayActivity entry point, fed with
     * the stats reporter and visible-start times from AdConfigManager, and is followed by a
     * position event. Any other channel, or a null item, does nothing.
     */
    @Override
    public void enterVideoDetail(@Nullable DPWidgetVideoParams params, long id, String type) {
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 211), NativeStringDecoder.decodeString(new byte[]{}, 151) + (params != null), null);
        if (params == null) {
            params = DPWidgetVideoParams.obtain();
        }
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 44), Base64XorKt.decodeText(new byte[]{}, 203) + params.toString(), null);

        NativeDataParser nativeDataParser = new NativeDataParser();
        ListingItem itemDetail = nativeDataParser.parseNativeData(id, type);
        if (itemDetail != null) {
            String channel = params.mChannel;
            // AdConfigManager.getInstance().adConfig is read again for each argument, so both
            // values come from whatever config is current at call time.
            if (channel.equals(NativeStringDecoder.decodeString(new byte[]{}, 155))) {
                DPDrawPlayActivity.oOoo00o0(itemDetail,
                        AdConfigManager.getInstance().adConfig.statsReporter,
                        AdConfigManager.getInstance().adConfig.visibleStartTimes,
                        params.mScene,
                        params.mListener, params.mAdListener);
                PositionReporter.reportPositionEvent(Base64XorKt.decodeText(new byte[]{}, 199), params.mComponentPosition, params.mScene, itemDetail, null);
            } else if (channel.equals(Base64XorKt.decodeText(new byte[]{}, 150))) {
                DPDrawPlayActivity.oO000O0O(itemDetail,
                        AdConfigManager.getInstance().adConfig.statsReporter,
                        AdConfigManager.getInstance().adConfig.visibleStartTimes,
                        params.mScene,
                        params.mListener, params.mAdListener);
                PositionReporter.reportPositionEvent(Base64XorKt.decodeText(new byte[]{}, 35), params.mComponentPosition, params.mScene, itemDetail, null);
            } else if (channel.equals(Base64XorKt.decodeText(new byte[]{}, 23))) {
                DPDrawPlayActivity.oOoOOOOo(
                        itemDetail,
                        AdConfigManager.getInstance().adConfig.statsReporter,
                        AdConfigManager.getInstance().adConfig.visibleStartTimes,
                        params.mScene,
                        params.mListener, params.mAdListener);
                PositionReporter.reportPositionEvent(NativeStringDecoder.decodeString(new byte[]{}, 146), params.mComponentPosition, params.mScene, itemDetail, null);
            }
        }
    }

    /**
     * Shorthand for the scene-taking overload with DPApiScene.WINDOW, which is also what that
     * overload uses when given null.
     */
    @Override
    public String getApiParams() {
        return getApiParams(DPApiScene.WINDOW);
    }

    /**
     * Requests banner content. With a null callback the method only logs and returns, so no
     * request is sent and mListener is not notified. Otherwise mListener.onDPRequestStart(null)
     * fires first, then an EventRecord carrying the slot id, width, height and scene goes to
     * StatReporter with a BannerRequestCallback that forwards the outcome to callback.
     */
    @Override
    public void loadBanner(@Nullable DPWidgetBannerParams params, @Nullable Callback callback) {
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 149), NativeStringDecoder.decodeString(new byte[]{}, 81) + (params != null), null);
        if (params == null) {
            params = DPWidgetBannerParams.obtain();
        }
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 192), Base64XorKt.decodeText(new byte[]{}, 179) + params.toString(), null);

        BannerConfig bannerConfig = new BannerConfig();
        String slotId = NativeStringDecoder.decodeString(new byte[]{}, 175);
        bannerConfig.params = params;
        bannerConfig.slotId = slotId;
        if (callback == null) {
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 0), NativeStringDecoder.decodeString(new byte[]{}, 127), null);
        } else if (!bannerConfig.loading) {
            // The flag is raised before the request so the config is marked busy while
            // BannerRequestCallback is outstanding.
            bannerConfig.loading = true;
            IDPDrawListener drawListener = params.mListener;
            if (drawListener != null) {
                drawListener.onDPRequestStart(null);
                Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 172), NativeStringDecoder.decodeString(new byte[]{}, 80), null);
            }
            StatReporter reporter = StatReporter.getInstance();
            BannerRequestCallback requestCallback = new BannerRequestCallback(bannerConfig, callback);
            EventRecord record = EventRecord.createEmpty();
            record.title = bannerConfig.slotId;
            DPWidgetBannerParams bannerParams = bannerConfig.params;
            // Width and height are copied into the record's ratio and scale fields, which is how
            // the banner size travels with the request.
            record.ratio = bannerParams.mWidth;
            record.scale = bannerParams.mHeight;
            record.action = Base64XorKt.decodeText(new byte[]{}, 94);
            record.category = bannerConfig.params.mScene;
            reporter.reportEvent(requestCallback, record, null);
        }
    }

    /**
     * Answers synchronously with no request: a null callback means nothing happens, otherwise
     * onSuccess receives a BubbleData built from a fixed string and the params.
     */
    @Override
    public void loadBubble(@Nullable DPWidgetBubbleParams params, @Nullable Callback callback) {
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 230), Base64XorKt.decodeText(new byte[]{}, 124) + (params != null), null);
        if (params == null) {
            params = DPWidgetBubbleParams.obtain();
        }
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 47), NativeStringDecoder.decodeString(new byte[]{}, 201) + params.toString(), null);
        if (callback != null) {
            callback.onSuccess(new BubbleData(Base64XorKt.decodeText(new byte[]{}, 88), params));
        }
    }

    /**
     * Loads a custom video card through VideoCardAdLoader with mode 3. loadSmallVideoCard and
     * loadVideoCard use the same loader with modes 2 and 1, so the integer is the only thing
     * separating the three.
     */
    @Override
    public void loadCustomVideoCard(@Nullable DPWidgetVideoCardParams params, @Nullable Callback callback) {
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 137), Base64XorKt.decodeText(new byte[]{}, 185) + (params != null), null);
        if (params == null) {
            params = DPWidgetVideoCardParams.obtain();
        }
        AdParamsApplier.applyVideoCardParams(params);
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 18), Base64XorKt.decodeText(new byte[]{}, 193) + params.toString(), null);

        VideoCardAdLoader cardAdLoader = new VideoCardAdLoader();
        cardAdLoader.load(params, callback, 3);
    }

    /**
     * Requests inner-push content the same way loadBanner does, with a ChildRule holding params
     * and a fixed label. Here the record carries the scene and the article level as pageCount
     * instead of a size, and results come back through InfoFragment. A null callback only logs.
     */
    @Override
    public void loadInnerPush(@Nullable DPWidgetInnerPushParams params, @Nullable Callback callback) {
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 78), Base64XorKt.decodeText(new byte[]{}, 224) + (params != null), null);
        if (params == null) {
            params = DPWidgetInnerPushParams.obtain();
        }
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 116), Base64XorKt.decodeText(new byte[]{}, 7) + params.toString(), null);

        ChildRule drawCacheHelper = new ChildRule();
        String groupId = Base64XorKt.decodeText(new byte[]{}, 104);
        drawCacheHelper.params = params;
        drawCacheHelper.label = groupId;
        if (callback == null) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 142), Base64XorKt.decodeText(new byte[]{}, 2), null);
        } else if (!drawCacheHelper.loading) {
            drawCacheHelper.loading = true;
            IDPDrawListener drawListener = params.mListener;
            if (drawListener != null) {
                drawListener.onDPRequestStart(null);
                Logger2.error(Base64XorKt.decodeText(new byte[]{}, 173), Base64XorKt.decodeText(new byte[]{}, 149), null);
            }
            StatReporter reporter = StatReporter.getInstance();
            InfoFragment pushCallback = new InfoFragment(drawCacheHelper, callback);
            EventRecord record = EventRecord.createEmpty();
            record.title = drawCacheHelper.label;
            record.action = NativeStringDecoder.decodeString(new byte[]{}, 182);
            DPWidgetInnerPushParams pushParams = drawCacheHelper.params;
            record.category = pushParams.mScene;
            // mArticleLevel is dereferenced directly, so params reaching this point must have a
            // non-null article level.
            record.pageCount = pushParams.mArticleLevel.getLevel();
            reporter.reportEvent(pushCallback, record, null);
        }
    }

    /**
     * Requests native news data. A fresh LoadState tracks the request, and NewsNativeDataCallback
     * receives the result along with the params. The record carries the channel category and
     * scene, and the outside/inside flag map is sent as extra data. A null listener only logs.
     */
    @Override
    public void loadNativeNews(@Nullable DPWidgetNewsParams params, @Nullable IDPNativeData.DPNativeDataListener dpNativeDataLoadCallback) {
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 183), Base64XorKt.decodeText(new byte[]{}, 163) + (params != null), null);
        if (params == null) {
            params = DPWidgetNewsParams.obtain();
        }
        AdParamsApplier.applyNewsParams(params);
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 27), Base64XorKt.decodeText(new byte[]{}, 60) + params.toString(), null);

        LoadState drawCacheHelper = new LoadState();
        if (dpNativeDataLoadCallback != null) {
            if (!drawCacheHelper.loading) {
                drawCacheHelper.loading = true;
                HashMap<String, Object> extraMap = new HashMap<>();
                String flag = params.mIsOutside ? NativeStringDecoder.decodeString(new byte[]{}, 52) : NativeStringDecoder.decodeString(new byte[]{}, 162);
                extraMap.put(Base64XorKt.decodeText(new byte[]{}, 99), flag);
                StatReporter reporter = StatReporter.getInstance();
                NewsNativeDataCallback newsCallback = new NewsNativeDataCallback(drawCacheHelper, dpNativeDataLoadCallback, params);
                EventRecord record = EventRecord.createEmpty();
                record.title = params.mChannelCategory;
                record.action = NativeStringDecoder.decodeString(new byte[]{}, 42);
                record.category = params.mScene;
                reporter.reportEvent(newsCallback, record, extraMap);
            }
        } else {
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 42), NativeStringDecoder.decodeString(new byte[]{}, 182), null);
        }
    }

    /**
     * Requests native video data. A null listener or blank mChannel only logs. Otherwise the
     * channel is mapped to one of three request categories and the request goes out through
     * StatReporter, with DrawNativeDataCallback delivering the result.
     */
    @Override
    public void loadNativeVideo(@Nullable DPWidgetVideoParams params, @Nullable IDPNativeData.DPNativeDataListener dpNativeDataLoadCallback) {
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 43), NativeStringDecoder.decodeString(new byte[]{}, 42) + (params != null), null);
        if (params == null) {
            params = DPWidgetVideoParams.obtain();
        }
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 196), Base64XorKt.decodeText(new byte[]{}, 135) + params.toString(), null);

        LoadState drawCacheHelper = new LoadState();
        if (dpNativeDataLoadCallback != null) {
            if (StringUtils.isBlank(params.mChannel)) {
                Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 201), Base64XorKt.decodeText(new byte[]{}, 46), null);
            } else {
                if (!drawCacheHelper.loading) {
                    drawCacheHelper.loading = true;
                    String channel = params.mChannel;
                    String category;
                    if (channel.equals(Base64XorKt.decodeText(new byte[]{}, 187))) {
                        category = NativeStringDecoder.decodeString(new byte[]{}, 126);
                    } else if (channel.equals(Base64XorKt.decodeText(new byte[]{}, 206))) {
                        category = Base64XorKt.decodeText(new byte[]{}, 134);
                    } else if (channel.equals(Base64XorKt.decodeText(new byte[]{}, 17))) {
                        category = Base64XorKt.decodeText(new byte[]{}, 207);
                    } else {
                        category = null;
                    }
                    // An unrecognised channel is logged but not rejected: the request still goes
                    // out with a null action.
                    if (category == null) {
                        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 45), NativeStringDecoder.decodeString(new byte[]{}, 77), null);
                    }
                    StatReporter reporter = StatReporter.getInstance();
                    DrawNativeDataCallback drawCallback = new DrawNativeDataCallback(drawCacheHelper, dpNativeDataLoadCallback);
                    EventRecord record = EventRecord.createEmpty();
                    record.title = Base64XorKt.decodeText(new byte[]{}, 84);
                    record.action = category;
                    record.category = params.mScene;
                    record.pageCount = params.mArticleLevel.getLevel();
                    reporter.reportEvent(drawCallback, record, null);
                }
            }
        } else {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 1), Base64XorKt.decodeText(new byte[]{}, 78), null);
        }
    }

    /**
     * Loads a small video card via VideoCardAdLoader mode 2, after applying the shared video-card
     * ad settings.
     */
    @Override
    public void loadSmallVideoCard(@Nullable DPWidgetVideoCardParams params, @Nullable Callback callback) {
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 0), NativeStringDecoder.decodeString(new byte[]{}, 241) + (params != null), null);
        if (params == null) {
            params = DPWidgetVideoCardParams.obtain();
        }
        AdParamsApplier.applyVideoCardParams(params);
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 80), NativeStringDecoder.decodeString(new byte[]{}, 249) + params.toString(), null);

        VideoCardAdLoader cardAdLoader = new VideoCardAdLoader();
        cardAdLoader.load(params, callback, 2);
    }

    /**
     * Loads a text chain. The ChainWidget and its TextChainLoader are linked in both directions,
     * and the loader's params are taken from the widget, all before loadData runs, so the loader
     * can reach its owner from the first callback. A null callback is passed through unchanged.
     */
    @Override
    public void loadTextChain(@Nullable DPWidgetTextChainParams params, @Nullable Callback callback) {
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 50), NativeStringDecoder.decodeString(new byte[]{}, 188) + (params != null), null);
        if (params == null) {
            params = DPWidgetTextChainParams.obtain();
        }
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 190), NativeStringDecoder.decodeString(new byte[]{}, 10) + params.toString(), null);
        String slotId = NativeStringDecoder.decodeString(new byte[]{}, 118);
        ChainWidget chainWidget = new ChainWidget(slotId, params, callback);
        TextChainLoader chainLoader = new TextChainLoader();
        chainWidget.loader = chainLoader;
        chainLoader.owner = chainWidget;
        chainLoader.params = chainWidget.params;
        chainLoader.loadData(chainWidget.callback);
    }

    /**
     * Loads universal video content by linking a FeedWidget, built with a fixed category id, to a
     * new FeedLoader in both directions before load is called with the widget's callback.
     */
    @Override
    public void loadUniversalVideo(@Nullable DPWidgetUniversalParams params, @Nullable Callback callback) {
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 40), NativeStringDecoder.decodeString(new byte[]{}, 128) + (params != null), null);
        if (params == null) {
            params = DPWidgetUniversalParams.obtain();
        }
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 229), Base64XorKt.decodeText(new byte[]{}, 88) + params.toString(), null);

        String categoryId = Base64XorKt.decodeText(new byte[]{}, 38);
        FeedWidget feedWidget = new FeedWidget(categoryId, params, callback);
        FeedLoader feedLoader = new FeedLoader();
        feedWidget.loader = feedLoader;
        feedLoader.feedData = feedWidget;
        feedLoader.params = feedWidget.params;
        feedLoader.load(feedWidget.callback);
    }

    /**
     * Loads a standard video card via VideoCardAdLoader mode 1, after the shared video-card ad
     * settings are applied.
     */
    @Override
    public void loadVideoCard(@Nullable DPWidgetVideoCardParams params, @Nullable Callback callback) {
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 245), NativeStringDecoder.decodeString(new byte[]{}, 160) + (params != null), null);
        if (params == null) {
            params = DPWidgetVideoCardParams.obtain();
        }
        AdParamsApplier.applyVideoCardParams(params);
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 154), NativeStringDecoder.decodeString(new byte[]{}, 26) + params.toString(), null);

        VideoCardAdLoader cardAdLoader = new VideoCardAdLoader();
        cardAdLoader.load(params, callback, 1);
    }

    /**
     * Loads a single video card with CardLoader mode 0; loadVideoSingleCard4News uses the same
     * loader and settings with mode 1.
     */
    @Override
    public void loadVideoSingleCard(@Nullable DPWidgetVideoSingleCardParams params, @Nullable Callback callback) {
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 158), Base64XorKt.decodeText(new byte[]{}, 197) + (params != null), null);
        if (params == null) {
            params = DPWidgetVideoSingleCardParams.obtain();
        }
        AdParamsApplier.applyVideoSingleCardParams(params);
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 52), NativeStringDecoder.decodeString(new byte[]{}, 146) + params.toString(), null);

        CardLoader cardLoader = new CardLoader();
        cardLoader.load(params, callback, 0);
    }

    /**
     * Same as loadVideoSingleCard except that CardLoader receives mode 1.
     */
    @Override
    public void loadVideoSingleCard4News(@Nullable DPWidgetVideoSingleCardParams params, @Nullable Callback callback) {
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 86), NativeStringDecoder.decodeString(new byte[]{}, 238) + (params != null), null);
        if (params == null) {
            params = DPWidgetVideoSingleCardParams.obtain();
        }
        AdParamsApplier.applyVideoSingleCardParams(params);
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 7), NativeStringDecoder.decodeString(new byte[]{}, 220) + params.toString(), null);

        CardLoader cardLoader = new CardLoader();
        cardLoader.load(params, callback, 1);
    }

    /**
     * Accepts user info only when the user is non-null and has a positive id. Then, only when
     * ClassAvailability.luckEnabled is set, a method on a class found by reflection is invoked
     * with no arguments; the DPUser itself is not passed. Any Throwable from the lookup or the
     * call is swallowed, so a missing class or method has no visible effect.
     */
    @Override
    public void notifyUserInfo(@NonNull DPUser user) {
        // @NonNull is only an annotation, so a null can still arrive at runtime; it is logged and
        // ignored.
        if (user == null) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 27), Base64XorKt.decodeText(new byte[]{}, 40), null);
            return;
        }
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 221), NativeStringDecoder.decodeString(new byte[]{}, 134) + user.toString(), null);
        // Ids of 0 or below are rejected before any reflection is attempted.
        if (user.getUserId() <= 0L) {
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 64), Base64XorKt.decodeText(new byte[]{}, 159), null);
            return;
        }

        if (ClassAvailability.luckEnabled) {
            // 通过反射调用插件方法
            try {
                Reflector pluginReflector = Reflector.forName(Base64XorKt.decodeText(new byte[]{}, 35));
                pluginReflector.findMethod(Base64XorKt.decodeText(new byte[]{}, 88));
                Object[] args = new Object[0];
                pluginReflector.invokeMethod(pluginReflector.target, args);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Opens the news detail page for a pushed group. An empty mPushGroupId is only logged at info
     * level. Otherwise the page gets a holder with no item detail and the group id set, so that
     * page has to load the item itself from the group id.
     */
    @Override
    public void pushNews(@Nullable DPWidgetNewsParams params) {
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 208), Base64XorKt.decodeText(new byte[]{}, 208) + (params != null), null);
        if (params == null) {
            params = DPWidgetNewsParams.obtain();
        }
        AdParamsApplier.applyNewsParams(params);
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 53), NativeStringDecoder.decodeString(new byte[]{}, 228) + params.toString(), null);
        if (TextUtils.isEmpty(params.mPushGroupId)) {
            Logger2.info(Base64XorKt.decodeText(new byte[]{}, 248), NativeStringDecoder.decodeString(new byte[]{}, 126));
        } else {
            Logger2.info(NativeStringDecoder.decodeString(new byte[]{}, 134), Base64XorKt.decodeText(new byte[]{}, 213) + params.mPushGroupId);
            NewsItemData newsData = new NewsItemData();
            newsData.hasLoaded = false;
            newsData.lastUpdate = 0;
            newsData.sourceId = params.mChannelCategory;
            newsData.itemDetail = null;
            newsData.groupId = params.mPushGroupId;
            newsData.params = params;
            DPNewsDetailActivity.oO000O0O(newsData);
        }
    }

    /**
     * Logs the tag, label and extra JSON, then reports an event only when both tag and label are
     * non-empty. extraJson is used without a null check, so it must be non-null.
     */
    @Override
    public void uploadLog(String tag, String label, JSONObject extraJson) {
        String logTag = NativeStringDecoder.decodeString(new byte[]{}, 171);
        StringBuilder logBuilder = new StringBuilder();
        StringBuilderHelper.appendDecoded(new byte[]{}, 54, logBuilder, tag);
        StringBuilderHelper.appendDecoded(new byte[]{}, 67, logBuilder, label);
        Logger2.error(logTag, logBuilder.append(Base64XorKt.decodeText(new byte[]{}, 42)).append(extraJson.toString()).toString(), null);
        // Double-checked lazy creation of the SingletonHolder singleton, the same pattern used for
        // InstanceHolder in enterByApi.
        if (SingletonHolder.instance == null) {
            synchronized (SingletonHolder.class) {
                if (SingletonHolder.instance == null) {
                    SingletonHolder.instance = new SingletonHolder();
                }
            }
        }
        Objects.requireNonNull(SingletonHolder.instance);
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(label)) {
            // One field of the extra JSON becomes the event value, and null is used when that
            // field is absent.
            String eventValue = JsonUtils.getStringOrDefault(extraJson, NativeStringDecoder.decodeString(new byte[]{}, 192), null);
            EventBuilder eventLog = new EventBuilder(tag, label, eventValue, null);
            // Every key is also copied into the event. A failure part way through is swallowed, so
            // the event is still reported with whatever keys were copied before the failure.
            try {
                if (extraJson.length() > 0) {
                    Iterator<String> keys = extraJson.keys();
                    if (keys != null) {
                        while (keys.hasNext()) {
                            String key = keys.next();
                            eventLog.putObject(key, JsonUtils.getObject(extraJson, key));
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
            eventLog.report();
        }
    }

    /**
     * Builds the encrypted request string. The base request parameters are joined as
     * key-separator-value pairs, and entries with empty keys are skipped. The joined text is
     * AES-encrypted with a key derived from a random six-character part. The output is the
     * key-material length, the prefix, the random part, the region and a seconds timestamp,
     * followed by the Base64 ciphertext. An empty parameter set or any Throwable returns null.
     */
    @Override
    public String getApiParams(DPApiScene scene) {
        TimedPayloadDecoder payloadDecoder = TimedPayloadDecoder.getInstance();
        Objects.requireNonNull(payloadDecoder);
        String cachedPayload = null;
        try {
            Objects.requireNonNull(StatReporter.getInstance());
            EventRecord record = EventRecord.createEmpty();
            record.title = Base64XorKt.decodeText(new byte[]{}, 242);
            Map<String, String> requestParams = AdJsonParser.buildRequestParams(record, 2, null);
            // A null scene falls back to WINDOW, and only API_STREAM adds the scene entry to the
            // parameters.
            scene = scene == null ? DPApiScene.WINDOW : scene;
            if (scene == DPApiScene.API_STREAM) {
                requestParams.put(NativeStringDecoder.decodeString(new byte[]{}, 208), scene.getScene());
            }

            StringBuilder paramsBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : requestParams.entrySet()) {
                String key = entry.getKey();
                if (!TextUtils.isEmpty(key)) {
                    paramsBuilder.append(key)
                            .append(NativeStringDecoder.decodeString(new byte[]{}, 209))
                            .append(entry.getValue())
                            .append(NativeStringDecoder.decodeString(new byte[]{}, 215));
                }
            }
            // Removes the last character of the joined text. When nothing was appended, because
            // there were no entries or every key was empty, null is returned instead of an empty
            // payload.
            if (paramsBuilder.length() > 0) {
                paramsBuilder.deleteCharAt(paramsBuilder.length() - 1);
            } else {
                Logger2.error(Base64XorKt.decodeText(new byte[]{}, 174), Base64XorKt.decodeText(new byte[]{}, 45), null);
                return null;
            }
            String keyPrefix = payloadDecoder.formatText(0, 2);
            String entranceRandomStr = HashUtil.uuidShortId();
            // substring throws when the generated id is shorter than six characters; the catch
            // below turns that into a null result.
            entranceRandomStr = entranceRandomStr.substring(0, 6);
            String SDKRegion = SdkState.region;
            // Seconds, not milliseconds: for example 12345678 ms becomes 12345.
            long entranceCurrentTimestamp = System.currentTimeMillis() / 1000;
            // With a 2-character prefix, 6 random characters, a 2-character region and a 10-digit
            // timestamp, this string is 20 characters long, so entranceLength is "20".
            String encryptKey = keyPrefix + entranceRandomStr + SDKRegion + entranceCurrentTimestamp;
            String entranceLength = encryptKey.length() + "";

            // The AES key comes only from the random part through saltedHash16; the prefix, region
            // and timestamp are sent in clear text next to the ciphertext and do not go into the
            // key.
            byte[] encrypt = AesCrypto.encryptString(paramsBuilder.toString(), HashUtil.saltedHash16(entranceRandomStr));
            // Base64.DEFAULT wraps its output with line breaks and ends it with a newline, so long
            // payloads contain newline characters.
            cachedPayload = entranceLength + keyPrefix + entranceRandomStr + SDKRegion + entranceCurrentTimestamp + Base64.encodeToString(encrypt, Base64.DEFAULT);
        } catch (Throwable e) {
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 239), NativeStringDecoder.decodeString(new byte[]{}, 71), e);
        }
        return cachedPayload;
    }

}
