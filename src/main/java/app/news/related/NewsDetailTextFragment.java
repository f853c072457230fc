/*
 * Shows one news article as a native page: a scrolling layout holding the article web view, a
 * comment web view, two native ad slots, a related-news list, search results and a bottom bar of
 * like, favor and share actions. onCreate builds the reporting store, fires the enter callbacks,
 * subscribes to the event bus and starts three ad fetches. onViewCreated binds views, orders the
 * action slots, wires both web views to their JS bridges and load listeners, and shows any ads
 * already cached. Web view progress and bridge messages drive the status views, the bottom bar and
 * delayed relayouts posted on one main-thread handler. Reading time and the highest scroll
 * progress build up over the lifecycle and are reported once in onDestroy, which also tears down
 * bridges, web views and ads.
 */
package app.news.related;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.act.DPSearchActivity;
import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsRelatedView;
import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsStatusView;
import com.bytedance.sdk.dp.core.privacy.DPPrivacySettingActivity;
import com.bytedance.sdk.dp.core.view.scroll.DPScrollerLayout;
import com.bytedance.sdk.dp.core.view.swipe.DPSwipeBackLayout;
import com.bytedance.sdk.dp.core.web.DPWebView;
import com.guard.strings.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.text.builder.TextHelper;
import app.common.strings.codec.impl.StringCipher;
import ad.cache.AdCache;
import ad.cache.AdUtils;
import ad.cache.CacheKey;
import ad.cache.NativeAd;
import app.ui.adapter.BaseAdapter;
import app.sdk.core.feature.news.related.AppListStore;
import app.net.util.UrlHelper;
import app.webview.bridge.JsBridge;
import app.webview.bridge.JsRequest;
import app.webview.bridge.JsResultCallback;
import app.webview.bridge.JsonResponse;
import app.eventbus.TimedEvent;
import app.eventbus.EventBus;
import app.eventbus.Subscriber;
import ad.video.ui.DrawCommentFragment2;
import ad.video.ui.DrawCommentFragment;
import app.content.sdk.core.base.decoration.GridSpaceDecoration;
import app.ad.express.draw.feed.store.AdCacheWriter;
import app.content.sdk.core.base.event.FavorEvent;
import ad.video.event.LikeEvent;
import app.content.sdk.core.base.event.PageEvent;
import app.feed.nativedata.FeedItemData;
import app.ui.fragment.delegate.BaseFragment;
import app.ui.fragment.delegate.Attachable;
import app.ui.fragment.delegate.DelegateBase;
import app.cleanup.AppContextHolder;
import app.cleanup.LuckViewHolder;
import app.cleanup.SdkState;
import app.cleanup.ServerTimeClock;
import app.cleanup.SettingsManager;
import app.ui.adapter2.BaseViewHolder2;
import app.analytics.event2.EventBuilder;
import app.telemetry.model.ListingItem;
import app.net.request.ReportRequest;
import app.ad.parse.ResponseHandler;
import app.ads.config2.AppSettings;
import app.share.dislike.DislikeDialog;
import app.cache.util.AppInfo;
import app.cache.util.FlagStore2;
import app.cache.util.JsonUtils;
import app.cache.util.Logger2;
import app.cache.util.NetworkUtils;
import app.cache.util.ScreenUtil;
import app.cache.util.HashUtil;
import app.cache.util.StorageUtils;
import app.cache.util.ToastHelper;
import app.cache.util.WeakHandler;
import app.cache.util.WebViewCapture;
import webview.ChromeClientProxy;
import webview.WebEventListener;
import webview.WebViewClientProxy;
import app.webview.BitmapColorReporter;
import app.webview.WebViewConfigurator;
import app.webview.WebViewHelper;
import app.content.sdk.core.ui.widget.SafeClickListener;
import app.content.sdk.core.ui.widget.like.LikeTouchListener;
import app.content.sdk.core.ui.widget.like.TouchHandler;
import app.content.sdk.core.ui.widget.like.TouchHandlerFactory;

import org.json.JSONObject;

/**
 * 文章详情
 */
public class NewsDetailTextFragment extends DelegateBase implements Transaction2, WeakHandler.MessageListener {

    /**
     * Article and widget parameters for this page. Almost every method dereferences it, and most
     * also dereference its itemDetail with no null check (isOfflineMode reads itemDetail.offline
     * directly), so the constructor must get a non-null value with itemDetail set.
     */
    public NewsItemData newsParams;

    public FrameLayout secondAdLayout;
    public LinearLayout bottomLayout;
    public FrameLayout commentScrollLayout;
    public View bottomDivider;
    public NativeAd secondAdView;
    /**
     * Built in onCreate inside a try block, so it stays null if its constructor throws; the event
     * paths check for null before reporting through it.
     */
    public AppListStore appListStore;
    /**
     * Taken from the monotonic elapsed clock in onCreate; the first PageEvent subtracts it to
     * stamp how long after creation the page snapshot was taken.
     */
    public long startElapsedTime;
    /**
     * Each is true only when its settings switch equals 1. Together they decide which bottom slots
     * hold real action views and whether showBottomBar makes the bar visible.
     */
    public boolean favorEnabled, shareEnabled, likeEnabled;
    public ActionItemView likeView, favorView, shareView;
    /**
     * Created lazily the first time the like action is set up; while it is null, likeTouchListener
     * does not consume touches.
     */
    public TouchHandler touchHandler;
    /**
     * Code id of the second ad slot. The event subscriber compares it with each AdCacheWriter key
     * to know when the second ad has arrived.
     */
    public String secondNewsId;
    /**
     * Set while the comment panel is attached and cleared on detach; canBackPress uses it to close
     * the panel instead of leaving the page.
     */
    public DrawCommentFragment2 commentFragment;
    /**
     * Pixel sizes read from dimension resources during setup and reused by the click handlers, so
     * a toggled icon keeps the same size as the first one drawn.
     */
    public int likeImgWidth, likeImgHeight, favorImgWidth, favorImgHeight, shareImgWidth, shareImgHeight;
    public CacheKey secondAdKey;

    /**
     * Only stores the parameters; views, ads and reporting are set up later in onCreate and
     * onViewCreated.
     */
    public NewsDetailTextFragment(NewsItemData newsParams) {
        this.newsParams = newsParams;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_frag_detail_text;
    }

    /**
     * View references bound in onViewCreated. They are null before that, and the two web views are
     * set to null again in onDestroy.
     */
    public DPScrollerLayout scrollerLayout;
    public DPNewsStatusView statusView;
    public DPNewsStatusView webCommentErrorView;
    public TextView titleView, sourceView;
    public DPWebView newsWebView;
    public DPWebView commentWebView;
    public FrameLayout adLayout1;
    public DPNewsRelatedView relatedView;

    /**
     * Ad shown in the first slot, kept after the first cache poll so a retry does not poll the
     * cache again. It is destroyed and cleared in onDestroy.
     */
    public NativeAd firstAdView;
    /**
     * Set once the matching ad has been placed, so later load calls return at once. When both are
     * true the event subscriber removes itself.
     */
    public boolean adLoadedFirst = false, adLoaded = false;
    /**
     * readStartTime holds total foreground milliseconds, and readResumeTime holds the wall-clock
     * time of the last resume, or 0 while paused. For example, resume at 1000, pause at 5000 and
     * destroy after a resume at 8000 and exit at 9000 give 4000 plus 1000, so 5000 ms.
     */
    public long readStartTime = 0L, readResumeTime = 0L;
    /**
     * Lower bound on the article height, in web view units, that a page bridge message may set.
     * updateReadProgress scales it so a short-reported content height cannot inflate progress.
     */
    public int contentMinHeight = 0;
    /**
     * Visible part of the news web view, filled when the page reports its layout; its bottom edge
     * is the progress figure while the web view top is still on screen.
     */
    public Rect visibleRect = new Rect();
    /**
     * Highest reading progress seen, clamped to 0 to 100. It only ever grows and is reported from
     * onDestroy.
     */
    public int readProgress = 0;

    /**
     * Builds the AdViewModel that drives related content, linking it to the article, the related
     * ad code id and the related ad cache key. When the page is online, related content is
     * switched on in settings and the article has item details, it also sends a signed request for
     * related news whose response fills the model through RelatedNewsCallback.
     */
    @Override
    public Attachable createPresenter() {
        AdViewModel model = new AdViewModel();
        NewsItemData params = this.newsParams;
        model.parent = params;
        if (params != null) {
            DPWidgetNewsParams widgetParams = params.params;
            if (widgetParams != null) {
                model.adCodeId = widgetParams.mRelatedAdCodeId;
            }
        }
        model.relatedKey = relatedAdKey;
        // Offline articles and a settings switch other than 1 skip the network request, but the
        // model is still returned so later presenter calls have a target.
        if (!isOfflineMode() && AppSettings.getInstance().store.relatedEnabled == 1) {
            NewsItemData parent = model.parent;
            if (parent != null && parent.itemDetail != null) {
                NewsItemData parentParams = model.parent;
                String sourceId = parentParams.sourceId;
                long groupId = parentParams.itemDetail.groupId;
                // Response handler bound to the model, so results land in the same presenter this
                // method returns.
                RelatedNewsCallback callback = new RelatedNewsCallback(model);
                ReportRequest request = new ReportRequest();
                StringBuilder builder = new StringBuilder()
                        .append(UrlHelper.getBaseUrl());
                // Request address is the shared base URL followed by a fixed path appended to the
                // builder.
                request.url = TextHelper.appendDecoded(new byte[]{}, 114, builder);
                request.addParam(StringDecoder.decode(new byte[]{}, 18),
                        StringDecoder.decode(new byte[]{}, 162));
                request.addParam(StringCipher.decode(new byte[]{}, 107), HashUtil.getNonce());
                // A fresh nonce, the server clock divided by 1000 and the SDK app key are combined
                // into a signature; the nonce, time and signature travel together as headers so
                // the server can check them as a set.
                String token = HashUtil.nonce();
                String time = TextHelper.divideToString(ServerTimeClock.INSTANCE, 1000L);
                String sign = HashUtil.sign(token, SdkState.appKey, time);
                // Headers also carry the region, the stored access token, the article group id and
                // its source id, identifying which article the related list is for.
                HashMap<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, 189),
                        StringDecoder.decode(new byte[]{}, 240));
                headers.put(StringDecoder.decode(new byte[]{}, 64), token);
                headers.put(StringCipher.decode(new byte[]{}, 17), time);
                headers.put(StringCipher.decode(new byte[]{}, 225), sign);
                headers.put(StringDecoder.decode(new byte[]{}, 94), SdkState.region);
                headers.put(StringDecoder.decode(new byte[]{}, 104),
                        SettingsManager.getInstance().getAccessToken());
                headers.put(StringCipher.decode(new byte[]{}, 209), String.valueOf(groupId));
                headers.put(StringDecoder.decode(new byte[]{}, 3), sourceId);
                request.headers = headers;
                request.enqueue(new ResponseHandler(callback));
            }
        }
        return model;
    }

    /**
     * True while the matching error view is showing. Load listeners set them and retry handlers
     * reset them; the hide paths check them so a late progress or finish callback does not hide an
     * error that is up.
     */
    public boolean statusErrorShown = false, commentErrorShown = false;
    /**
     * Runs on the main looper and is used only to post delayed relayout runnables; onDestroy and
     * onDestroyView clear it so nothing runs against torn-down views.
     */
    public WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    /**
     * Set when the user leaves through a related item. When it stays false, onDestroy also sends
     * the exit-once callback.
     */
    public boolean finishedByUser = false;
    /**
     * Guards the PageEvent handling so the page snapshot is captured and submitted at most once.
     */
    public boolean commentShown = false;
    public DislikeDialog moreDialog; // 分享对话框

    /**
     * Prepares everything that does not need views: the reporting store, the detail-enter
     * callbacks, the event bus subscription, the three ad fetches and the action switches.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Uses the monotonic clock, so the snapshot timing is not affected by wall-clock changes.
        startElapsedTime = SystemClock.elapsedRealtime();

        // Any failure building the store is logged and leaves appListStore null; each later
        // reporting path checks for null before using it.
        try {
            NewsItemData params = this.newsParams;
            ListingItem item = params.itemDetail;
            // The start value passed in is the group id when the item is flagged to use it,
            // otherwise the parameter start time; getStartTime in the related listener uses the
            // same choice.
            appListStore = new AppListStore(params.sourceId,
                    params.itemDetail,
                    params.hasLoaded,
                    params.lastUpdate,
                    params.hasPlayUrl(),
                    this.newsParams.getScene(),
                    item != null && item.useGroupId ? item.groupId : params.startTime,
                    params.getExtraMap()
                    );
        } catch (Throwable e) {
            Logger2.error(StringCipher.decode(new byte[]{}, 221),
                    StringCipher.decode(new byte[]{}, 224), null);
        }

        // The enter event goes out only when the store exists and allows it. The same map reaches
        // both the host news listener and the global luck listener, if either is set.
        if (appListStore != null && appListStore.sendEvent()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(StringCipher.decode(new byte[]{}, 45), newsParams.itemDetail.groupId);
            params.put(StringCipher.decode(new byte[]{}, 99), newsParams.sourceId);
            params.put(StringDecoder.decode(new byte[]{}, 229), appListStore.getEventType());
            params.put(StringCipher.decode(new byte[]{}, 113), newsParams.itemDetail.offline);
            params.put(StringDecoder.decode(new byte[]{}, 89), newsParams.itemDetail.getImageMode());
            params.put(StringDecoder.decode(new byte[]{}, 23), newsParams.itemDetail.title);
            params.put(StringCipher.decode(new byte[]{}, 100), newsParams.itemDetail.getArticleType());
            String authorIdKey = StringDecoder.decode(new byte[]{}, 199);
            TextHelper.putHolderValueCopy(newsParams.itemDetail, params, authorIdKey);
            String authorNameKey = StringDecoder.decode(new byte[]{}, 119);
            TextHelper.putHolderSecondaryCopy(newsParams.itemDetail, params, authorNameKey);
            params.put(StringCipher.decode(new byte[]{}, 12), newsParams.itemDetail.coinType);
            if (newsParams.itemDetail.partner != null) {
                params.put(StringDecoder.decode(new byte[]{}, 183), newsParams.itemDetail.partner.name);
            }
            params.put(StringCipher.decode(new byte[]{}, 71), newsParams.itemDetail.offline);
            params.put(StringCipher.decode(new byte[]{}, 249), newsParams.itemDetail.categoryName);

            // This null check comes after newsParams has already been dereferenced above, so it
            // only guards the widget params.
            if (newsParams != null && newsParams.params != null) {
                IDPNewsListener listener = newsParams.params.mListener;
                if (listener != null) {
                    listener.onDPNewsDetailEnter(params);
                }
            }
            IDPLuckListener extraListener = LuckViewHolder.extraListener;
            if (extraListener != null) {
                extraListener.onDPNewsDetailEnter(params);
            }
        }

        // 订阅webview底部数据
        EventBus.getInstance().register(commentSubscriber);

        // 加载广告
        if (newsParams != null && newsParams.params != null) {
            // One cache key is built per ad code id (first slot, second slot, related list) and
            // each is fetched with the host ad listener. The event bus subscription is registered
            // before these fetches, so a cache write they cause can reach the subscriber.
            IDPAdListener adListener = newsParams.params.mAdListener;
            newsId = newsParams.params.mNewsFirstAdCodeId;
            firstAdKey = createKey(newsId);
            loadAd(firstAdKey, adListener);
            secondNewsId = this.newsParams.params.mNewsSecondAdCodeId;
            secondAdKey = createKey(secondNewsId);
            loadAd(secondAdKey, adListener);
            relatedAdKey = createKey(this.newsParams.params.mRelatedAdCodeId);
            loadAd(relatedAdKey, adListener);
        }

        // Each switch is read from settings once here; onViewCreated uses the three flags to pick
        // the order of the bottom action slots.
        likeEnabled = AppSettings.getInstance().store.likeSwitch == 1;
        favorEnabled = AppSettings.getInstance().store.favorSwitch == 1;
        shareEnabled = AppSettings.getInstance().store.shareSwitch == 1;
    }

    /**
     * Binds views, wires listeners, fills the title and source line, lays out the bottom actions,
     * starts both web view loads and either hides the ad areas offline or places any ads already
     * cached.
     */
    @Override
    public void onViewCreated(View view) {
        // The close button finishes the host activity without setting finishedByUser, so onDestroy
        // still sends the exit-once callback.
        findView(R.id.ttdp_detail_text_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        scrollerLayout = (DPScrollerLayout) findView(R.id.ttdp_detail_text_scroller_layout);
        statusView = (DPNewsStatusView) findView(R.id.ttdp_detail_text_status);
        webCommentErrorView = (DPNewsStatusView) findView(R.id.ttdp_detail_text_web_comment_error);
        titleView = (TextView) findView(R.id.ttdp_detail_text_title);
        sourceView = (TextView) findView(R.id.ttdp_detail_text_source);
        newsWebView = (DPWebView) findView(R.id.ttdp_detail_text_web_news);
        commentWebView = (DPWebView) findView(R.id.ttdp_detail_text_web_comment);
        adLayout1 = (FrameLayout) findView(R.id.ttdp_detail_text_ad1);
        secondAdLayout = (FrameLayout) findView(R.id.ttdp_detail_text_ad2);
        relatedView = (DPNewsRelatedView) findView(R.id.ttdp_detail_text_related_view);
        bottomLayout = (LinearLayout) findView(R.id.ttdp_news_bottom_layout);
        bottomDivider = findView(R.id.ttdp_news_bottom_divide_line);
        commentScrollLayout = (FrameLayout) findView(R.id.ttdp_news_comment_scroll_layout);
        searchTitle = (TextView) findView(R.id.ttdp_search_title);
        searchRecyclerView = (RecyclerView) findView(R.id.ttdp_search_recycler_view);

        // The three action views are always created, even when disabled, so the setup methods and
        // the click handlers can call setActionItem without null checks.
        likeView = new ActionItemView(getContext());
        favorView = new ActionItemView(getContext());
        shareView = new ActionItemView(getContext());

        // Gives the related list the cache key, article and timing it needs, and lets it report
        // clicks back to this page.
        relatedView.setListener(new RelatedNewsAdapter.RelatedNewsCallback() {
            @Override
            public CacheKey getCacheKey() {
                return relatedAdKey;
            }

            @Override
            public NewsItemData getNewsItem() {
                return newsParams;
            }

            // Same start value as the one given to AppListStore in onCreate: the group id when the
            // item is flagged to use it, otherwise the parameter start time.
            @Override
            public long getStartTime() {
                ListingItem item = newsParams.itemDetail;
                return item != null && item.useGroupId ? item.groupId : newsParams.startTime;
            }

            @Override
            public long getLastUpdate() {
                return newsParams.itemDetail.groupId;
            }

            // Marks a user-driven exit before finishing, which stops onDestroy from sending the
            // exit-once callback.
            @Override
            public void onClicked() {
                finishedByUser = true;
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            // Drops the adapter listener at the clicked ad position; a null adapter is ignored.
            @Override
            public void onAdClick(View v, int position) {
                BaseAdapter adapter = (BaseAdapter) relatedView.o0Oo0ooo;
                if (adapter != null) {
                    adapter.removeListener(position);
                }
            }
        });
        scrollerLayout.setOnVerticalScrollChangeListener(new DPScrollerLayout.o00OOOOo_2() {
        });
        // Tapping the title copies the article source URL to the clipboard and shows a toast; an
        // empty URL does nothing.
        titleView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                super.onSafeClick();

                if (newsParams != null) {
                    String url = newsParams.getSourceName();
                    if (TextUtils.isEmpty(url)) return;

                    AppInfo.copyToClipboard(getContext(), url);
                    ToastHelper.showSimpleToast(getContext(), getResources().getString(R.string.ttdp_str_copy_success), DPToastType.NONE);
                }
            }
        });
        webCommentErrorView.ooOoOooo();
        // Retry for the comment area only acts when the network is connected. It resets the error
        // flag, reloads the comment URL and tries both ad slots again; the ad calls return at once
        // for slots already filled.
        webCommentErrorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkConnected(getContext())) {
                    return;
                }
                commentErrorShown = false;
                webCommentErrorView.ooOoOooo();
                commentWebView.loadUrl(newsParams.getCommentUrl());
                loadFirstAdView();
                loadSecondAdView();
            }
        });
        statusView.ooOoOooo();
        // Retry for the article reloads the article URL and, if the comment area had also failed,
        // reloads that too, so one tap recovers both views.
        statusView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkConnected(getContext())) {
                    return;
                }
                statusErrorShown = false;
                statusView.ooOoOooo();
                newsWebView.loadUrl(newsParams.getSourceName());
                if (commentErrorShown) {
                    commentErrorShown = false;
                    webCommentErrorView.ooOoOooo();
                    commentWebView.loadUrl(newsParams.getCommentUrl());
                }
                loadFirstAdView();
                loadSecondAdView();
            }
        });

        // The source line is the item source, a fixed decoded separator, then the formatted time.
        // With no item details it stays empty.
        titleView.setText(newsParams.getTitle());
        String sourceText = "";
        if (newsParams.itemDetail != null) {
            if (newsParams.itemDetail.source != null) {
                StringBuilder builder = TextHelper.newBuilder("").append(newsParams.itemDetail.source);
                sourceText = TextHelper.appendDecoded(new byte[]{}, 107, builder);
            }
            sourceText = TextHelper.newBuilder(sourceText).append(newsParams.getFormattedTime()).toString();
        }
        sourceView.setText(sourceText);
        // Each enabled action's setup adds its real view and each disabled one adds a
        // ReportFactory view, all in equal-width slots; the call order puts the placeholders first
        // so the enabled actions sit at the right end in like, favor, share order. For example,
        // like on with favor and share off calls share, favor, like, giving two placeholders then
        // the like view. With all three off no slot is added and showBottomBar keeps the bar
        // hidden.
        if (likeEnabled && favorEnabled && shareEnabled
                || !likeEnabled && !favorEnabled && shareEnabled
                || !likeEnabled && favorEnabled && shareEnabled) {
            setupLikeAction();
            setupFavorAction();
            setupShareAction();
        } else if (likeEnabled && !favorEnabled && !shareEnabled) {
            setupShareAction();
            setupFavorAction();
            setupLikeAction();
        } else if (!likeEnabled && favorEnabled && !shareEnabled
                || likeEnabled && favorEnabled && !shareEnabled) {
            setupShareAction();
            setupLikeAction();
            setupFavorAction();
        } else if (likeEnabled && !favorEnabled && shareEnabled) {
            setupFavorAction();
            setupLikeAction();
            setupShareAction();
        }
        // Clients and bridges must be installed before the first loadUrl, otherwise early
        // progress, finish and error callbacks would be missed.
        setupWebViews();
        newsWebView.loadUrl(this.newsParams.getSourceName());
        commentWebView.loadUrl(this.newsParams.getCommentUrl());

        // 搜索
        searchTitle.setVisibility(View.GONE);
        // Search results stay hidden until showSearchResults gets a non-empty list; the grid has
        // two columns with spacing from GridSpaceDecoration.
        searchRecyclerView.setVisibility(View.GONE);
        searchRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        searchRecyclerView.addItemDecoration(new GridSpaceDecoration(getContext(), -1, 8));
        searchAdapter = new VideoListContainer(getContext());
        searchRecyclerView.setAdapter(searchAdapter);
        // Only SearchItem clicks act. Each opens the search page for the item's title and URL and
        // reports a click event, using -1 as the group id when item details are missing and an
        // empty event type when the store is null.
        searchAdapter.listener = new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, BaseViewHolder2 holder, int position) {
                if (data instanceof SearchItem) {
                    if (newsParams == null) return;

                    // The extra map records whether the widget runs outside, choosing between two
                    // fixed values; it is left empty when widget params are null.
                    HashMap<String, Object> searchFromExtra = new HashMap<>();
                    if (newsParams.params != null) {
                        searchFromExtra.put(StringDecoder.decode(new byte[]{}, 155),
                                newsParams.params.mIsOutside
                                ? StringCipher.decode(new byte[]{}, 41)
                                : StringCipher.decode(new byte[]{}, 54));
                    }
                    SearchItem item = (SearchItem) data;
                    ListingItem detail = newsParams.itemDetail;
                    DPSearchActivity.oOoo00o0(item.title,
                            newsParams.sourceId,
                            appListStore == null ? "" : appListStore.getEventType(),
                            detail == null ? -1L : detail.groupId,
                            item.url,
                            StringDecoder.decode(new byte[]{}, 131),
                            newsParams.getScene(),
                            newsParams.sourceId,
                            "", "",
                            searchFromExtra
                            );

                    EventBuilder builder = new EventBuilder(newsParams.sourceId,
                            StringDecoder.decode(new byte[]{}, 198), newsParams.getScene(), searchFromExtra);
                    ListingItem reportDetail = newsParams.itemDetail;
                    builder.putLong(StringCipher.decode(new byte[]{}, 24), reportDetail == null ? -1L : reportDetail.groupId);
                    builder.putString(StringDecoder.decode(new byte[]{}, 181), newsParams.sourceId);
                    builder.putString(StringDecoder.decode(new byte[]{}, 163), appListStore == null ? "" : appListStore.getEventType());
                    builder.putString(StringDecoder.decode(new byte[]{}, 96), item.url);
                    builder.putString(StringDecoder.decode(new byte[]{}, 81), StringCipher.decode(new byte[]{}, 110));
                    builder.putString(StringDecoder.decode(new byte[]{}, 173), "");
                    builder.putString(StringCipher.decode(new byte[]{}, 255), "");
                    builder.report();
                }
            }

            @Override
            public boolean onItemLongClick(View v, Object data, BaseViewHolder2 holder, int position) {
                return false;
            }
        };

        // Offline articles never show ads or related news, so those areas are hidden. Online, ads
        // already in the cache are placed now and later ones arrive through the event subscriber.
        if (isOfflineMode()) {
            adLayout1.setVisibility(View.GONE);
            secondAdLayout.setVisibility(View.GONE);
            relatedView.setVisibility(View.GONE);
        } else {
            loadFirstAdView();
            loadSecondAdView();
        }
    }

    public String newsId;
    public CacheKey firstAdKey;

    /**
     * Places the first ad if one is available. It uses the ad kept from an earlier poll or takes
     * one from the cache; if none is cached it returns without setting adLoadedFirst, so a later
     * cache event or retry can try again.
     */
    public final void loadFirstAdView() {
        if (isOfflineMode()) return;
        if (adLoadedFirst) return;
        NativeAd adView = firstAdView;
        if (adView == null) {
            adView = AdCache.getInstance().pollItem(firstAdKey);
            if (adView == null) {
                return;
            }
            firstAdView = adView;
        }
        // Marked loaded before adding the view, so any later call returns even if the ad has no
        // view.
        adLoadedFirst = true;
        View adView2 = adView.getAdView();
        if (adView2 != null) {
            // Old children are removed so a repeated placement cannot stack two ad views, and the
            // new one is centered.
            adLayout1.removeAllViews();
            adLayout1.addView(adView2);
            AdUtils.centerChild(adLayout1);
        }

        // Choosing an option in the ad's selection flow hides the whole first slot; show and
        // cancel do nothing.
        adView.registerDownloadListener(getActivity(), new NativeAd.NativeAdDownloadListener() {
            @Override
            public void onSelected(int status, String reason) {
                adLayout1.setVisibility(View.GONE);
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    public TextView searchTitle;
    public RecyclerView searchRecyclerView;
    public VideoListContainer searchAdapter;

    /**
     * Ignored once the page is detached or the activity is finishing. A non-empty list replaces
     * the adapter contents and shows the title and grid; an empty or null list leaves the current
     * state. Either way a relayout is posted after 50 ms.
     */
    @Override
    public void showSearchResults(List list) {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            if (list != null && !list.isEmpty()) {
                searchRecyclerView.setVisibility(View.VISIBLE);
                searchTitle.setVisibility(View.VISIBLE);
                searchAdapter.clearItems();
                searchAdapter.addAll(list);
            }
            postDelayedUpdate(50L);
        }
    }

    /**
     * Passes the list to the related view under the same attachment check, then posts a relayout
     * after 50 ms so the scroller can take in the new height.
     */
    @Override
    public void setRelatedList(List list) {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            relatedView.o0Oo0ooo(list);
            postDelayedUpdate(50L);
        }
    }

    /**
     * Starts a fetch for the key through the shared ad cache, passing 2 and the host ad listener;
     * results arrive later as cache events.
     */
    public final void loadAd(CacheKey key, IDPAdListener adListener) {
        AdCache.getInstance().fetchAd(2, key, adListener);
        AdCache.getInstance().hasItemAt(key, 0);
    }

    public CacheKey relatedAdKey;

    /**
     * Sets up both web views with hardware layers and zoom off and attaches a load-listener proxy
     * and a JS bridge to each. Only the article view gets the app cache settings.
     */
    public final void setupWebViews() {
        Activity activity = getActivity();
        WebViewConfigurator newsConfigurator = new WebViewConfigurator(activity);
        newsConfigurator.hardwareLayer = false;
        newsConfigurator.zoomEnabled = false;
        newsConfigurator.configure(newsWebView);
        WebSettings settings = newsWebView.getSettings();
        if (settings != null) {
            // A failure in any of these cache settings is swallowed, so the web views are still
            // set up without them.
            try {
                settings.setAppCacheEnabled(true);
                // App cache capped at 104857600 bytes, that is 100 MiB, in a sub-directory of app
                // storage.
                settings.setAppCacheMaxSize(104857600L);
                settings.setAppCachePath(StorageUtils.getSubDir(AppContextHolder.appContext,
                        StringDecoder.decode(new byte[]{}, 113)).getAbsolutePath());
                // Prefers cached copies even when stale and goes to the network only when nothing
                // is cached.
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            } catch (Throwable e) {
            }
        }
        newsWebView.setWebViewClient(new WebViewClientProxy(newsWebClientListener));
        newsWebView.setWebChromeClient(new ChromeClientProxy(newsWebClientListener));
        JsBridge newsBridge = new JsBridge(newsWebView);
        newsBridge.listener = webJsBridge;
        // Kept so responses can be sent back to the article page and so onDestroy can destroy the
        // bridge.
        webViewController = newsBridge;

        WebViewConfigurator commentConfigurator = new WebViewConfigurator(getActivity());
        commentConfigurator.hardwareLayer = false;
        commentConfigurator.zoomEnabled = false;
        commentConfigurator.configure(commentWebView);
        commentWebView.setWebViewClient(new WebViewClientProxy(commentWebClientListener));
        commentWebView.setWebChromeClient(new ChromeClientProxy(commentWebClientListener));
        JsBridge commentBridge = new JsBridge(commentWebView);
        commentBridge.listener = webJsBridgeSecond;
        webViewControllerSecond = commentBridge;
    }

    /**
     * Bridges for the article and comment pages, set in setupWebViews and destroyed in onDestroy.
     */
    public JsBridge webViewController;
    public JsBridge webViewControllerSecond;

    /**
     * Handles messages from the article page. The branches send the page its available height,
     * record a minimum content height, send settings values back, and hide the comment error view.
     */
    public JsResultCallback webJsBridge = new JsResultCallback() {
        @Override
        public void onResult(String methodName, JsRequest result) {
            if (StringCipher.decode(new byte[]{}, 72).equals(null)) {
                if (result.isValid()) {
                    ScreenUtil.init(getContext());
                    // Room for the article is twice the screen height minus the status bar, 48 dp
                    // and 85 dp. For example, a 2000 px screen at 3 px per dp with a 72 px status
                    // bar gives 4000 - 72 - 144 - 255 = 3529 px.
                    int totalHeight = ScreenUtil.screenHeight * 2
                            - ScreenUtil.getStatusBarHeight(getContext())
                            - ScreenUtil.dpToPx(48.0F)
                            - ScreenUtil.dpToPx(85.0F);
                    int defaultHeight = ScreenUtil.dpToPx(200.0F);
                    // Each ad slot subtracts its measured height if it is over 30 dp, otherwise a
                    // 200 dp default, since an empty or unmeasured slot is assumed to fill later.
                    // With both slots empty in the example above, 3529 - 600 - 600 = 2329 px.
                    int webViewHeight = totalHeight
                            - (adLayout1.getMeasuredHeight() > ScreenUtil.dpToPx(30.0F) ? adLayout1.getMeasuredHeight() : defaultHeight)
                            - (secondAdLayout.getMeasuredHeight() > ScreenUtil.dpToPx(30.0F) ? secondAdLayout.getMeasuredHeight() : defaultHeight);

                    // Captures the article's visible rectangle now; updateReadProgress uses its
                    // bottom edge while the web view top is still on screen.
                    newsWebView.getLocalVisibleRect(visibleRect);
                    postUpdateDelayed(NewsDetailTextFragment.this, 50L);

                    // The height is converted to dp before sending, matching the page's CSS units.
                    JsonResponse response = new JsonResponse();
                    response.callbackId = null;
                    response.put(StringDecoder.decode(new byte[]{}, 218), ScreenUtil.pxToDp(webViewHeight));
                    response.send(webViewController);
                }
                // Tells the global luck listener that the article has finished loading, with group
                // id, source id and event type.
                if (LuckViewHolder.extraListener != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put(StringDecoder.decode(new byte[]{}, 190), newsParams.itemDetail.groupId);
                    params.put(StringDecoder.decode(new byte[]{}, 153), newsParams.sourceId);
                    params.put(StringCipher.decode(new byte[]{}, 171), appListStore.getEventType());
                    LuckViewHolder.extraListener.onDPNewsDetailLoadingOver(params);
                }
            } else {
                if (StringDecoder.decode(new byte[]{}, 250).endsWith(null)) {
                    try {
                        // Any read failure leaves contentMinHeight unchanged.
                        contentMinHeight = JsonUtils.getInt(null, StringDecoder.decode(new byte[]{}, 136), 0);
                    } catch (Throwable e) {
                    }
                } else if (!StringCipher.decode(new byte[]{}, 134).equals(null)) {
                    if (StringDecoder.decode(new byte[]{}, 190).equals(null)) {
                        try {
                            // The reply nests the cached settings version and the primary color
                            // inside an outer object, which is then sent as one event on the
                            // article bridge.
                            JSONObject params = new JSONObject();
                            JsonUtils.putObject(params, StringDecoder.decode(new byte[]{}, 216),
                                    AppSettings.getInstance().getCachedVersion());
                            JsonUtils.putObject(params, StringDecoder.decode(new byte[]{}, 224),
                                    AppSettings.getInstance().getPrimaryColor());
                            JSONObject response = new JSONObject();
                            JsonUtils.putObject(response, StringDecoder.decode(new byte[]{}, 213), params);
                            JsonResponse sendEvent = new JsonResponse();
                            sendEvent.callbackId = null;
                            sendEvent.put(StringCipher.decode(new byte[]{}, 114), response);
                            sendEvent.send(webViewController);
                        } catch (Throwable e) {
                        }
                    } else if (StringDecoder.decode(new byte[]{}, 98).equals(null)) {
                        // The comment error view is hidden only when no comment load error is
                        // being shown.
                        if (!commentErrorShown) {
                            FrameLayout errorView = webCommentErrorView;
                            if (errorView != null) {
                                errorView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Handles messages from the comment page: one branch opens the native comment panel for a
     * matching category, the other only posts a relayout.
     */
    public JsResultCallback webJsBridgeSecond = new JsResultCallback() {
        @Override
        public void onResult(String methodName, JsRequest result) {
            if (StringCipher.decode(new byte[]{}, 52).equals(null)) {
                String category = JsonUtils.getString(null, StringDecoder.decode(new byte[]{}, 113));
                if (StringDecoder.decode(new byte[]{}, 110).equals(category)) {
                    String styleId = JsonUtils.getString(null, StringCipher.decode(new byte[]{}, 58));
                    int color = JsonUtils.getIntOrZero(JsonUtils.getJSONObject(null, StringDecoder.decode(new byte[]{}, 255)),
                            StringCipher.decode(new byte[]{}, 14));
                    // The panel gets the compact-mode flag, the article item, source id, a style
                    // id and a color from the message; the color comes back as zero when missing.
                    boolean compactMode = isCompactMode();
                    DrawCommentFragment2 fragment = DrawCommentFragment2.newInstance(compactMode, newsParams.itemDetail, newsParams.sourceId, styleId, color);
                    newsParams.getScene();
                    // Marked nested, and swipe-back is switched on when the panel has a swipe
                    // layout.
                    fragment.nested = true;
                    DPSwipeBackLayout swipeBackLayout = fragment.swipeBackLayout;
                    if (swipeBackLayout != null) {
                        swipeBackLayout.setEnableGesture(true);
                    }
                    // Attach and detach keep commentFragment in step with the panel and tell the
                    // host detail activity to turn something off while it is open and back on
                    // after, through oo00o00O.
                    fragment.listener = new DrawCommentFragment.DrawCommentCallback() {
                        @Override
                        public void onFragmentAttached(BaseFragment attached) {
                            if (attached instanceof DrawCommentFragment2) {
                                commentFragment = (DrawCommentFragment2) attached;
                            }
                            if (getActivity() instanceof DPNewsDetailActivity) {
                                ((DPNewsDetailActivity) getActivity()).oo00o00O(false);
                            }
                        }

                        @Override
                        public void onFragmentDetached(BaseFragment detached) {
                            if (detached instanceof DrawCommentFragment2) {
                                if (commentFragment != null) {
                                    commentFragment = null;
                                }
                            }
                            if (getActivity() instanceof DPNewsDetailActivity) {
                                ((DPNewsDetailActivity) getActivity()).oo00o00O(true);
                            }
                        }
                    };
                    // Shown inside this page's container using both the child and the parent
                    // fragment managers.
                    fragment.showIn(getChildFragmentManager(), getFragmentManager(), R.id.ttdp_detail_text_container);
                }
            } else if (StringCipher.decode(new byte[]{}, 80).equals(null)) {
                postUpdateDelayed(NewsDetailTextFragment.this, 50L);
            }
        }
    };

    /**
     * Places the second ad under the same rules as loadFirstAdView: returns early offline or once
     * placed, and leaves adLoaded false when the cache has nothing yet.
     */
    public final void loadSecondAdView() {
        if (isOfflineMode()) return;
        if (adLoaded) return;
        NativeAd adView = secondAdView;
        if (adView == null) {
            adView = AdCache.getInstance().pollItem(secondAdKey);
            if (adView == null) {
                return;
            }
            secondAdView = adView;
        }
        adLoaded = true;
        View adView2 = adView.getAdView();
        if (adView2 != null) {
            secondAdLayout.removeAllViews();
            secondAdLayout.addView(adView2);
            AdUtils.centerChild(secondAdLayout);
        }

        adView.registerDownloadListener(getActivity(), new NativeAd.NativeAdDownloadListener() {
            @Override
            public void onSelected(int status, String reason) {
                secondAdLayout.setVisibility(View.GONE);
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Receives event bus events. Ad cache writes for this page's first or second code id trigger
     * placement, and the first page event submits a snapshot of the article.
     */
    public Subscriber commentSubscriber = new Subscriber() {
        @Override
        public void onEvent(TimedEvent evt) {
            if (evt instanceof AdCacheWriter) {
                AdCacheWriter ce = (AdCacheWriter) evt;
                // Keys are compared with the raw code ids, not the cache keys; a write matching
                // neither id still runs the unsubscribe check below.
                if (newsId != null && newsId.equals(ce.key)) {
                    loadFirstAdView();
                } else if (secondNewsId != null && secondNewsId.equals(ce.key)) {
                    loadSecondAdView();
                }
                // Once both ads are placed there is nothing left to wait for, so the subscriber
                // removes itself; onDestroy's removal then finds nothing, and any failure there is
                // swallowed.
                if (adLoaded & adLoadedFirst) {
                    EventBus bus = EventBus.getInstance();
                    try {
                        bus.subscribers.remove(this);
                    } catch (Throwable e) {
                    }
                }
            } else if (evt instanceof PageEvent) {
                // Only the first page event counts, and a snapshot is made only when the comment
                // switch in settings equals 1.
                if (!commentShown) {
                    commentShown = true;
                    if (AppSettings.getInstance().store.commentEnabled == 1) {
                        // 截图并上传
                        BitmapColorReporter reporter = BitmapColorReporter.getInstance();
                        String reportTag = newsParams.getScene();
                        Map<String, Object> reportExtra = newsParams.getExtraMap();

                        BitmapColorReporter.ReportData data = new BitmapColorReporter.ReportData();
                        data.type = 2;
                        data.tag = reportTag;
                        data.params = reportExtra;
                        // The report carries a bitmap of the article web view, a white background
                        // color, the item, source id and the milliseconds since onCreate.
                        data.bitmap = WebViewCapture.captureWebView(newsWebView);
                        data.color = AppContextHolder.appContext.getResources().getColor(R.color.ttdp_white_color);
                        data.config = newsParams.itemDetail;
                        data.name = newsParams.sourceId;
                        data.timestamp = SystemClock.elapsedRealtime() - startElapsedTime;
                        reporter.submit(data);
                    }
                }
            }
        }
    };

    /**
     * Load listener for the article web view. It shows the error view for failures of the article
     * URL itself, and on finish or high progress hides the status view, reveals the bottom bar and
     * posts a relayout.
     */
    public WebEventListener newsWebClientListener = new
            WebEventListener() {
                @Override
                public void onLoadError(String url, int errorCode, String description) {
                    String tag = StringDecoder.decode(new byte[]{}, 99);
                    StringBuilder builder = new StringBuilder();
                    TextHelper.appendDecodedInt(new byte[]{}, 110, builder, errorCode);
                    Logger2.error(tag, builder.append(StringCipher.decode(new byte[]{}, 25))
                            .append(String.valueOf(description)).toString(), null);
                    // Errors for any other URL, such as sub-resources, are only logged, so a
                    // broken image does not replace the article with the error view.
                    if (url != null && url.equals(newsParams.getSourceName())) {
                        statusErrorShown = true;
                        if (statusView != null) {
                            statusView.oO00oOo0();
                        }
                        postUpdateDelayed(NewsDetailTextFragment.this, 30L);
                    }
                }

                @Override
                public void onPageFinished(String url) {
                    // A finish after a main-page error leaves the error view up; the relayout and
                    // the host load callback run either way.
                    if (!statusErrorShown) {
                        if (statusView != null) {
                            statusView.setVisibility(View.GONE);

                            // 显示底部bar（正文加载完成）
                            showBottomBar(NewsDetailTextFragment.this);
                        }
                    }
                    postUpdateDelayed(NewsDetailTextFragment.this, 30L);

                    // 统一详情页加载完成回调
                    if (newsParams.params != null && newsParams.params.mListener != null) {
                        newsParams.params.mListener.onDPNewsDetailLoad();
                    }
                }

                @Override
                public void onProgressChanged(int progress) {
                    // Progress above 90 counts as loaded, so the bar can appear before the finish
                    // callback. It may run several times, and each step is safe to repeat.
                    if (progress > 90) {
                        if (statusErrorShown) return;
                        if (statusView != null) {
                            statusView.setVisibility(View.GONE);

                            // 显示底部bar（正文加载完成）
                            showBottomBar(NewsDetailTextFragment.this);

                            postUpdateDelayed(NewsDetailTextFragment.this, 30L);
                        }
                    }
                }
            };
    /**
     * Load listener for the comment web view: the same error, finish and progress rules as the
     * article listener, using the comment URL and comment error flag, and without the bottom bar.
     */
    public WebEventListener commentWebClientListener = new
            WebEventListener() {
                @Override
                public void onLoadError(String url, int errorCode, String description) {
                    String tag = StringDecoder.decode(new byte[]{}, 180);
                    StringBuilder builder = new StringBuilder();
                    TextHelper.appendDecodedInt(new byte[]{}, 206, builder, errorCode);
                    TextHelper.appendDecodedAndLog(new byte[]{30, 62}, 201, builder, description, tag, null);
                    // Only a failure of the comment URL itself shows the comment error view.
                    if (url != null && url.equals(newsParams.getCommentUrl())) {
                        commentErrorShown = true;
                        if (webCommentErrorView != null) {
                            webCommentErrorView.oO00oOo0();
                        }
                        postUpdateDelayed(NewsDetailTextFragment.this, 30L);
                    }
                }

                @Override
                public void onPageFinished(String url) {
                    // Hides the comment error view after a clean finish, then always posts a
                    // relayout.
                    if (!commentErrorShown) {
                        if (webCommentErrorView != null) {
                            webCommentErrorView.setVisibility(View.GONE);
                        }
                    }
                    postUpdateDelayed(NewsDetailTextFragment.this, 30L);
                }

                @Override
                public void onProgressChanged(int progress) {
                    // Progress over 90 hides the error view early unless a comment error is
                    // showing; after an error it returns without a relayout.
                    if (progress > 90) {
                        if (commentErrorShown) return;
                        if (webCommentErrorView != null) {
                            webCommentErrorView.setVisibility(View.GONE);
                            postUpdateDelayed(NewsDetailTextFragment.this, 30L);
                        }
                    }
                }
            };

    /**
     * Shows the bar and divider only when at least one action is enabled, so with all three off
     * the bar stays hidden.
     */
    public static void showBottomBar(NewsDetailTextFragment fragment) {
        if (fragment.likeEnabled || fragment.favorEnabled || fragment.shareEnabled) {
            fragment.bottomLayout.setVisibility(View.VISIBLE);
            fragment.bottomDivider.setVisibility(View.VISIBLE);
            // Bottom padding of 44 dp keeps the end of the comment area from sitting under the
            // bar.
            fragment.commentScrollLayout.setPadding(0, 0, 0, ScreenUtil.dpToPx(44.0F));
        }
    }

    /**
     * Schedules a ScrollLayoutRunnable on the page handler; pending ones are dropped when the
     * handler is cleared in onDestroy or onDestroyView.
     */
    public static void postUpdateDelayed(NewsDetailTextFragment fragment, long delay) {
        fragment.handler.postDelayed(new ScrollLayoutRunnable(fragment), delay);
    }

    /**
     * With likes on, sizes the icon, shows liked or unliked from the item flag or the stored mark,
     * adds the view and attaches the like touch listener. With likes off, a ReportFactory view
     * takes the slot.
     */
    public final void setupLikeAction() {
        if (likeEnabled) {
            if (touchHandler == null) {
                touchHandler = TouchHandlerFactory.create(getActivity());
            }
            Resources resources = getResources();
            int likeImgSizeRes = R.dimen.ttdp_news_detail_like_img_height;
            likeImgWidth = resources.getDimensionPixelSize(likeImgSizeRes);
            likeImgHeight = getResources().getDimensionPixelSize(likeImgSizeRes);
            // An item counts as liked when its own flag is set or FlagStore2 has its group id
            // marked, so a like stored earlier still shows after the item is reloaded.
            if (newsParams.itemDetail != null && (newsParams.itemDetail.liked || FlagStore2.getInstance().isBookmarked(newsParams.itemDetail.groupId))) {
                setActionItem(likeView, R.drawable.ttdp_news_like, R.string.ttdp_news_has_like_text, likeImgWidth, likeImgHeight);
            } else {
                setActionItem(likeView, R.drawable.ttdp_news_unlike, R.string.ttdp_news_like_text, likeImgWidth, likeImgHeight);
            }
            addActionItem(likeView);
            likeView.setOnTouchListener(likeTouchListener);
        } else {
            addActionItem(new ReportFactory(getContext()));
        }
    }

    /**
     * Sets the label, icon and fixed icon size of an action view; a null view is ignored.
     */
    public final void setActionItem(ActionItemView actionItemView, @DrawableRes int imgResId, @StringRes int stringResId, int iconWidth, int iconHeight) {
        if (actionItemView == null) {
            return;
        }
        String title = getContext().getString(stringResId);
        actionItemView.textView.setText(title);
        actionItemView.iconView.setImageResource(imgResId);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iconParams.width = iconWidth;
        iconParams.height = iconHeight;
        actionItemView.iconView.setLayoutParams(iconParams);
    }

    /**
     * Touches go to the touch handler with the current liked state; a click toggles the like.
     */
    public LikeTouchListener likeTouchListener = new LikeTouchListener() {

        @Override
        public boolean handleTouch(View v, MotionEvent event) {
            TouchHandler currentHandler = touchHandler;
            if (currentHandler != null) {
                ListingItem item = newsParams.itemDetail;
                // A missing item counts as not liked.
                return currentHandler.onTouch(v, item != null && item.liked, event);
            }
            return false;
        }

        // Toggles the like from the combined state: clears both the item flag and the stored mark
        // when liked, sets both otherwise, posts a LikeEvent with the new state, and may notify
        // the host. Without item details nothing happens.
        @Override
        public void handleClick(View v) {
            ListingItem item = newsParams.itemDetail;
            if (item == null) return;

            long id = item.groupId;
            // The state is read once before changing it, so the event below gets its inverse.
            boolean marked = item.liked || FlagStore2.getInstance().isBookmarked(id);
            if (marked) {
                setActionItem(likeView, R.drawable.ttdp_news_unlike, R.string.ttdp_news_like_text, likeImgWidth, likeImgHeight);
                newsParams.itemDetail.liked = false;
                FlagStore2.getInstance().clearBookmarked(id);
            } else {
                setActionItem(likeView, R.drawable.ttdp_news_like, R.string.ttdp_news_has_like_text, likeImgWidth, likeImgHeight);
                newsParams.itemDetail.liked = true;
                FlagStore2.getInstance().setBookmarked(id);
            }
            LikeEvent event = new LikeEvent();
            event.itemId = id;
            event.liked = !marked;
            event.post();

            // The host like callback needs the store's permission, a host listener and likes
            // enabled; its map ends with the item's new liked state.
            if (appListStore != null && appListStore.sendEventWithCode()) {
                if (newsParams != null && newsParams.params != null && newsParams.params.mListener != null && likeEnabled) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put(StringDecoder.decode(new byte[]{}, 254), newsParams.itemDetail.groupId);
                    params.put(StringCipher.decode(new byte[]{}, 53), newsParams.itemDetail.title);
                    params.put(StringCipher.decode(new byte[]{}, 223), newsParams.itemDetail.getArticleType());
                    String authorIdKey = StringDecoder.decode(new byte[]{}, 151);
                    TextHelper.putHolderValueCopy(newsParams.itemDetail, params, authorIdKey);
                    String authorNameKey = StringDecoder.decode(new byte[]{}, 224);
                    TextHelper.putHolderSecondaryCopy(newsParams.itemDetail, params, authorNameKey);
                    params.put(StringCipher.decode(new byte[]{}, 28), newsParams.itemDetail.coinType);
                    if (newsParams.itemDetail.partner != null) {
                        params.put(StringCipher.decode(new byte[]{}, 90), newsParams.itemDetail.partner.name);
                    }
                    params.put(StringCipher.decode(new byte[]{}, 25), newsParams.itemDetail.offline);
                    params.put(StringCipher.decode(new byte[]{}, 213), newsParams.itemDetail.categoryName);
                    params.put(StringDecoder.decode(new byte[]{}, 52), newsParams.itemDetail.liked);
                    newsParams.params.mListener.onDPNewsLike(params, new FeedItemData(newsParams.itemDetail, newsParams.sourceId));
                }
            }
        }
    };

    /**
     * Computes reading progress in percent from the outer scroller and the article web view, and
     * keeps the highest value seen, clamped to 0 to 100.
     */
    public final void updateReadProgress() {
        int scrollY = scrollerLayout.getOwnScrollY();
        float contentHeight = newsWebView.getContentHeight();
        int webViewHeight = Math.round(newsWebView.getScale() * contentHeight);
        float minHeight = contentMinHeight;
        // The denominator is the larger of the scaled content height and the scaled minimum
        // height, and at least 1 to avoid dividing by zero. At scale 1 with content height 2000
        // and a minimum of 0 it is 2000.
        int maxWebViewHeight = Math.max(webViewHeight, Float.valueOf(newsWebView.getScale() * minHeight).intValue());
        if (maxWebViewHeight <= 0) maxWebViewHeight = 1;

        int progress;
        // While the web view top is still on screen, progress is the visible bottom over the
        // total: a visible bottom of 800 in the example gives 40.
        if (scrollY >= 0 && scrollY <= newsWebView.getTop()) {
            progress = Math.round(visibleRect.bottom * 100.0F / maxWebViewHeight);
        } else if (scrollY > newsWebView.getTop() && newsWebView.getScrollY() > 0) {
            int firstVisibleHeight = newsWebView.getMeasuredHeight();
            progress = Math.round((newsWebView.getScrollY() + firstVisibleHeight) * 100.0F / maxWebViewHeight);
        } else {
            progress = 0;
        }
        // Only increases are stored, so scrolling back up or the 0 fallback never lowers progress;
        // a value like 150 is stored as 100.
        if (progress > readProgress) {
            readProgress = progress;
            if (progress < 0) readProgress = 0;
            else if (progress > 100) readProgress = 100;
        }
    }

    /**
     * With favorites on, shows favored or not from the item flag or FlagStore2's mark, adds the
     * view and a click toggle. With favorites off, a ReportFactory view takes the slot.
     */
    public final void setupFavorAction() {
        if (favorEnabled) {
            favorImgWidth = getResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_favor_img_width);
            favorImgHeight = getResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_favor_img_height);
            if (newsParams.itemDetail != null && (newsParams.itemDetail.favored || FlagStore2.getInstance().isMarked(newsParams.itemDetail.groupId))) {
                setActionItem(favorView, R.drawable.ttdp_news_favor, R.string.ttdp_news_has_favor_text, favorImgWidth, favorImgHeight);
            } else {
                setActionItem(favorView, R.drawable.ttdp_news_unfavor, R.string.ttdp_news_favor_text, favorImgWidth, favorImgHeight);
            }
            addActionItem(favorView);
            favorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ListingItem item = newsParams.itemDetail;
                    if (item == null) return;

                    long id = item.groupId;
                    // Same combined state as for likes, but using the favored flag and
                    // FlagStore2's other mark.
                    boolean marked = item.favored || FlagStore2.getInstance().isMarked(id);
                    if (marked) {
                        setActionItem(favorView, R.drawable.ttdp_news_unfavor, R.string.ttdp_news_favor_text, favorImgWidth, favorImgHeight);
                        newsParams.itemDetail.favored = false;
                        ToastHelper.showSimpleToast(getActivity(), getResources().getString(R.string.ttdp_news_favor_cancel_text), DPToastType.NONE);
                        FlagStore2 store = FlagStore2.getInstance();
                        // Only positive ids update the bookmark cache; the item flag, icon and
                        // toast change regardless.
                        if (id > 0L) {
                            store.updateBookmarkCache(false, String.valueOf(id), 2);
                        }
                    } else {
                        setActionItem(favorView, R.drawable.ttdp_news_favor, R.string.ttdp_news_has_favor_text, favorImgWidth, favorImgHeight);
                        newsParams.itemDetail.favored = true;
                        ToastHelper.showSimpleToast(getActivity(), getResources().getString(R.string.ttdp_news_favor_success_text), DPToastType.NONE);
                        FlagStore2 store = FlagStore2.getInstance();
                        if (id > 0L) {
                            store.updateBookmarkCache(true, String.valueOf(id), 2);
                        }
                    }

                    // The event carries the state after the toggle, the inverse of the value read
                    // before it.
                    FavorEvent event = new FavorEvent();
                    event.id = id;
                    event.favored = !marked;
                    event.post();

                    // The host favor callback needs the store's permission, a host listener and
                    // favorites enabled; its map ends with the new favored state.
                    if (appListStore != null && appListStore.sendEventWithMode()) {
                        if (newsParams != null && newsParams.params != null && newsParams.params.mListener != null && favorEnabled) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put(StringDecoder.decode(new byte[]{}, 131), newsParams.itemDetail.groupId);
                            params.put(StringDecoder.decode(new byte[]{}, 97), newsParams.itemDetail.title);
                            params.put(StringCipher.decode(new byte[]{}, 199), newsParams.itemDetail.getArticleType());
                            String authorIdKey = StringCipher.decode(new byte[]{}, 141);
                            TextHelper.putHolderValueCopy(newsParams.itemDetail, params, authorIdKey);
                            String authorNameKey = StringCipher.decode(new byte[]{}, 223);
                            TextHelper.putHolderSecondaryCopy(newsParams.itemDetail, params, authorNameKey);
                            params.put(StringDecoder.decode(new byte[]{}, 33), newsParams.itemDetail.coinType);
                            if (newsParams.itemDetail.partner != null) {
                                params.put(StringCipher.decode(new byte[]{}, 179), newsParams.itemDetail.partner.name);
                            }
                            params.put(StringDecoder.decode(new byte[]{}, 1), newsParams.itemDetail.offline);
                            params.put(StringDecoder.decode(new byte[]{}, 209), newsParams.itemDetail.categoryName);
                            params.put(StringCipher.decode(new byte[]{}, 114), newsParams.itemDetail.favored);
                            newsParams.params.mListener.onDPNewsFavor(params, new FeedItemData(newsParams.itemDetail, newsParams.sourceId));
                        }
                    }
                }
            });
        } else {
            addActionItem(new ReportFactory(getContext()));
        }
    }

    /**
     * With sharing on, adds the share view whose click opens an options dialog. With sharing off,
     * a ReportFactory view takes the slot.
     */
    public final void setupShareAction() {
        if (shareEnabled) {
            shareImgWidth = getResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_share_img_width);
            shareImgHeight = getResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_share_img_height);
            setActionItem(shareView, R.drawable.ttdp_news_share, R.string.ttdp_news_share_text, shareImgWidth, shareImgHeight);
            addActionItem(shareView);
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is created once and reused, but its select listener is replaced
                    // on each click.
                    if (moreDialog == null) {
                        Activity activity = getActivity();
                        moreDialog = new DislikeDialog(activity);
                    }
                    moreDialog.selectListener = new DislikeDialog.OnSelectListener() {
                        @Override
                        public void onSelect(String option) {
                            // Matches the option by hash code and then by equality, yielding 0, 1
                            // or -1.
                            int hashCode = option.hashCode();
                            int index;
                            if (hashCode != 1052233881) {
                                if (hashCode == 1505434244 && option.equals(StringDecoder.decode(new byte[]{}, 213))) {
                                    index = 0;
                                } else {
                                    index = -1;
                                }
                            } else if (option.equals(StringCipher.decode(new byte[]{}, 56))) {
                                index = 1;
                            } else {
                                index = -1;
                            }
                            // Index 0 copies the item's share URL to the clipboard with a toast,
                            // doing nothing when there are no item details or the URL is empty;
                            // index 1 calls DPPrivacySettingActivity.oO000O0O; -1 does nothing.
                            if (index != 0) {
                                if (index == 1) {
                                    DPPrivacySettingActivity.oO000O0O();
                                }
                            } else {
                                try {
                                    ListingItem item = newsParams.itemDetail;
                                    if (item == null) return;

                                    String shareUrl = item.shareUrl;
                                    if (TextUtils.isEmpty(shareUrl)) return;

                                    AppInfo.copyToClipboard(AppContextHolder.appContext, shareUrl);
                                    Context appContext = AppContextHolder.appContext;
                                    ToastHelper.showSimpleToast(getActivity(), appContext.getResources().getString(R.string.ttdp_str_copy_success), DPToastType.NONE);
                                } catch (Throwable e) {
                                }
                            }
                        }
                    };

                    // Option 1 and option 2 are off; option 3 is on only when item details exist.
                    moreDialog.setOption1Enabled(false);
                    moreDialog.setOption3Enabled(newsParams.itemDetail != null);
                    moreDialog.setOption2Enabled(false);

                    moreDialog.show();
                }
            });
        } else {
            addActionItem(new ReportFactory(getContext()));
        }
    }

    /**
     * Each slot gets width 0 with weight 1, so the three slots split the bar equally at a fixed
     * height; a null view is skipped.
     */
    public final void addActionItem(FrameLayout frameLayout) {
        if (frameLayout == null) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, getResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_like_layout_height));
        layoutParams.weight = 1.0F;
        frameLayout.setLayoutParams(layoutParams);
        bottomLayout.addView(frameLayout);
    }

    /**
     * Online, related content is loaded through the presenter after 100 ms on the page handler, so
     * it is dropped if the handler is cleared first.
     */
    @Override
    public void onShow() {
        super.onShow();
        // 加载相似推荐
        if (!isOfflineMode()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((AdViewModel) NewsDetailTextFragment.this.presenter).loadAd();
                }
            }, 100L);
        }
    }

    /**
     * Progress is recorded on stop so the value reported in onDestroy reflects the last scroll
     * position.
     */
    @Override
    public void onStop() {
        super.onStop();
        updateReadProgress();
    }

    /**
     * Adds any open interval, which is not done when onPause already closed it, then starts a new
     * interval at the current wall-clock time.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (readResumeTime > 0) {
            readStartTime += System.currentTimeMillis() - readResumeTime;
        }
        readResumeTime = System.currentTimeMillis();
    }

    /**
     * Closes the open interval into the total and zeroes readResumeTime, so paused time is never
     * counted.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 1、阅读时长结束
        if (readResumeTime > 0) {
            // 计算阅读时长;
            readStartTime += System.currentTimeMillis() - readResumeTime;
            readResumeTime = 0;
        }
    }

    /**
     * Closes the last reading interval, sends the progress, exit and exit-once reports, then
     * releases bridges, the subscription, both web views and both ads.
     */
    @Override
    public void onDestroy() {
        // Pending relayouts and delayed loads are dropped first so none run during teardown.
        handler.removeCallbacksAndMessages(null);
        // 2、结束计算阅读时长
        if (readResumeTime > 0) {
            // 计算阅读时长;
            readStartTime += System.currentTimeMillis() - readResumeTime;
            readResumeTime = 0;
        }
        // 统一阅读时间上报
        if (appListStore != null) {
            int progress = this.readProgress;
            boolean hasTracked = false;
            // The progress event needs store config and a non-empty event name; the duration field
            // is added only when the store's foreground flag is set.
            if (appListStore.config != null && !TextUtils.isEmpty(appListStore.eventName)) {
                String articleId = appListStore.eventName;
                String eventName = StringDecoder.decode(new byte[]{}, 208);
                String scene = appListStore.sourceId;
                Map<String, Object> extraMap = appListStore.extras;
                EventBuilder event = new EventBuilder(articleId, eventName, scene, extraMap);
                event.putLong(StringDecoder.decode(new byte[]{}, 42), appListStore.config.groupId);
                event.putString(StringDecoder.decode(new byte[]{}, 44), appListStore.eventName);
                event.putString(StringCipher.decode(new byte[]{}, 98), appListStore.getEventType());
                event.putLong(StringCipher.decode(new byte[]{}, 30), progress);
                if (appListStore.isForeground) {
                    event.putLong(StringCipher.decode(new byte[]{}, 216), appListStore.durationMs);
                }
                event.report();

                hasTracked = true;
            }
            // The host progress callback goes out only when the progress event was reported,
            // carrying the same progress value.
            if (hasTracked) {
                if (newsParams != null && newsParams.params != null && newsParams.params.mListener != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put(StringCipher.decode(new byte[]{}, 23), newsParams.itemDetail.groupId);
                    params.put(StringCipher.decode(new byte[]{}, 123), readProgress);
                    params.put(StringCipher.decode(new byte[]{}, 191), newsParams.sourceId);
                    params.put(StringCipher.decode(new byte[]{}, 109), appListStore.getEventType());
                    newsParams.params.mListener.onDPNewsOtherA(params);
                }
            }
        }

        // 将文章阅读时长回调给用户
        if (appListStore != null && appListStore.sendEventWithDuration(readStartTime)) {
            // Exit details go to the host listener and the global luck listener when the store
            // accepts the total foreground milliseconds.
            HashMap<String, Object> params = new HashMap<>();
            params.put(StringDecoder.decode(new byte[]{}, 173), newsParams.itemDetail.groupId);
            params.put(StringCipher.decode(new byte[]{}, 128), newsParams.sourceId);
            params.put(StringCipher.decode(new byte[]{}, 108), appListStore.getEventType());
            params.put(StringCipher.decode(new byte[]{}, 124), newsParams.itemDetail.title);
            params.put(StringDecoder.decode(new byte[]{}, 18), newsParams.itemDetail.getArticleType());
            String authorIdKey = StringDecoder.decode(new byte[]{}, 17);
            TextHelper.putHolderValueCopy(newsParams.itemDetail, params, authorIdKey);
            String authorNameKey = StringDecoder.decode(new byte[]{}, 77);
            TextHelper.putHolderSecondaryCopy(newsParams.itemDetail, params, authorNameKey);
            params.put(StringCipher.decode(new byte[]{}, 0), newsParams.itemDetail.coinType);
            if (newsParams.itemDetail.partner != null) {
                params.put(StringCipher.decode(new byte[]{}, 54), newsParams.itemDetail.partner.name);
            }
            params.put(StringDecoder.decode(new byte[]{}, 201), newsParams.itemDetail.offline);
            params.put(StringCipher.decode(new byte[]{}, 99), newsParams.itemDetail.categoryName);
            if (newsParams != null && newsParams.params != null) {
                IDPNewsListener listener = newsParams.params.mListener;
                if (listener != null) {
                    listener.onDPNewsDetailExit(params);
                }
            }
            IDPLuckListener extraListener = LuckViewHolder.extraListener;
            if (extraListener != null) {
                extraListener.onDPNewsDetailExit(params);
            }
        }
        // Sent unless the user left through a related item; that path set finishedByUser.
        if (!finishedByUser) {
            if (newsParams != null && newsParams.params != null && newsParams.params.mListener != null) {
                HashMap<String, Object> params = new HashMap<>();
                params.put(StringDecoder.decode(new byte[]{}, 252), newsParams.itemDetail.groupId);
                params.put(StringCipher.decode(new byte[]{}, 25), newsParams.sourceId);
                params.put(StringDecoder.decode(new byte[]{}, 27), appListStore.getEventType());
                newsParams.params.mListener.onDPNewsDetailExitOnce(params);
            }
        }

        // Bridges are destroyed before their web views are torn down below.
        if (webViewController != null) {
            webViewController.destroy();
        }
        if (webViewControllerSecond != null) {
            webViewControllerSecond.destroy();
        }
        // Any failure removing the subscriber is swallowed; it may already have removed itself.
        EventBus bus = EventBus.getInstance();
        try {
            bus.subscribers.remove(commentSubscriber);
        } catch (Throwable e) {
        }

        // webview处理
        WebViewHelper.destroyWithSnapshot(getContext(), newsWebView);
        // Each web view is destroyed with a snapshot and cleared, and both fields are then nulled,
        // so later callbacks see null views.
        WebViewHelper.clearWebView(newsWebView);
        WebViewHelper.destroyWithSnapshot(getContext(), commentWebView);
        WebViewHelper.clearWebView(commentWebView);
        newsWebView = null;
        commentWebView = null;

        // Both ads are destroyed and dropped.
        if (firstAdView != null) {
            firstAdView.onDestroy();
            firstAdView = null;
        }
        if (secondAdView != null) {
            secondAdView.onDestroy();
            secondAdView = null;
        }

        commentFragment = null;
    }

    /**
     * Only clears pending handler work; the other teardown stays in onDestroy.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns false after closing the comment panel when it is open, so one back press closes the
     * panel instead of the page.
     */
    @Override
    public boolean canBackPress() {
        DrawCommentFragment2 fragment = this.commentFragment;
        if (fragment != null) {
            fragment.closeClick();
            return false;
        }
        return true;
    }

    /** Whether the page is still up to lay out its scroller again. */
    public boolean canScroll() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    /**
     * Reads the item's offline flag directly, so item details must be set before any caller runs.
     */
    public final boolean isOfflineMode() {
        return newsParams.itemDetail.offline;
    }

    /**
     * Builds an ad cache key for a code id, carrying the scene, extras, widget params hash and
     * source id. The type field is the screen width in dp minus 8: a 360 dp wide screen gives 352.
     * The id is always 0.
     */
    public final CacheKey createKey(String codeId) {
        String scene = newsParams.getScene();
        CacheKey key = new CacheKey(scene);
        key.key = codeId;
        key.extras = newsParams.getExtraMap();
        key.index = newsParams.params.hashCode();
        key.extra = newsParams.sourceId;
        ScreenUtil.init(AppContextHolder.appContext);
        key.type = ScreenUtil.pxToDp(ScreenUtil.screenWidth) - 8;
        key.id = 0;
        return key;
    }

    /**
     * Instance form of postUpdateDelayed, used by the list setters.
     */
    public final void postDelayedUpdate(long delay) {
        handler.postDelayed(new ScrollLayoutRunnable(this), delay);
    }

    /**
     * The handler is used only to post runnables, so messages reaching this listener are ignored.
     */
    @Override
    public void onMessage(Message msg) {

    }

}
