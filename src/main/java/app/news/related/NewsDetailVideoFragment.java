/*
 * Runs a news video detail screen. It plays the item's video, loads a comment page into a web
 * view, fills two ad slots and a related-news list, and builds a bottom bar of like, favorite and
 * share actions. Lifecycle methods and player callbacks share counters such as stayDuration,
 * playedPosition and the task in reportTask. They turn these into events for that task's log, for
 * the host's IDPNewsListener and for the static luck listener. View setup reads likeOpen,
 * favorOpen, shareOpen and the ad cache keys that onCreate assigns, so onCreate has to run first.
 * Ads are bound from the cache during view setup, or later when eventSubscriber hears that the
 * cache has filled a matching key.
 */
package app.news.related;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsRelatedView;
import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsStatusView;
import com.bytedance.sdk.dp.core.privacy.DPPrivacySettingActivity;
import com.bytedance.sdk.dp.core.view.DPCircleImage;
import com.bytedance.sdk.dp.core.view.DPDetailVideoLayout;
import com.bytedance.sdk.dp.core.view.scroll.DPScrollerLayout;
import com.bytedance.sdk.dp.core.view.swipe.DPSwipeBackLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import com.bytedance.sdk.dp.core.web.DPWebView;
import com.x.q.NativeStringDecoder;

import app.text.builder.TextHelper;
import app.common.text.codec.impl.StringDecoder;
import ad.cache.AdCache;
import ad.cache.AdUtils;
import ad.cache.CacheKey;
import ad.cache.NativeAd;
import app.net.util.StatReporter;
import app.eventbus.TimedEvent;
import app.eventbus.EventBus;
import app.eventbus.Subscriber;
import ad.video.ui.DrawCommentFragment;
import ad.video.ui.DrawCommentFragment2;
import app.ad.express.draw.feed.store.AdCacheWriter;
import app.content.sdk.core.base.event.FavorEvent;
import ad.video.event.LikeEvent;
import app.ui.fragment.delegate.BaseFragment;
import app.sdk.core.feature.news.related.AppListStore;
import app.ui.fragment.delegate.DelegateBase;
import app.cleanup.AppContextHolder;
import app.cleanup.LuckViewHolder;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.webview.bridge.JsBridge;
import app.webview.bridge.JsRequest;
import app.webview.bridge.JsResultCallback;
import app.analytics.event2.EventBuilder;
import app.analytics.processor.EventItem;
import app.live.event.EventParamsEnricher;
import app.telemetry.model.ListingItem;
import app.feed.nativedata.FeedItemData;
import player.event.DetailVideoHandler;
import player.event.EventCode;
import app.ui.adapter.BaseAdapter;
import app.ads.config2.AppSettings;
import app.share.dislike.DislikeDialog;
import app.cache.util.AppInfo;
import app.cache.util.FlagStore2;
import app.cache.util.JsonUtils;
import app.cache.util.Logger2;
import app.cache.util.NetworkUtils;
import app.cache.util.ScreenUtil;
import app.cache.util.ToastHelper;
import webview.ChromeClientProxy;
import webview.WebEventListener;
import webview.WebViewClientProxy;
import app.network.HttpClient;
import app.network.ExposureRegistry;
import app.player.core.PlayerCallback;
import app.sdk.dp.core.ui.video.layer.VideoBottomLayer;
import app.sdk.dp.core.ui.video.layer.VideoErrorLayer;
import app.sdk.dp.core.ui.video.layer.VideoLoadingLayer;
import app.sdk.dp.core.ui.video.layer.VideoTitleLayer;
import app.webview.WebViewConfigurator;
import app.webview.WebViewHelper;
import app.content.sdk.core.ui.widget.SafeClickListener;
import app.content.sdk.core.ui.widget.like.LikeTouchListener;
import app.content.sdk.core.ui.widget.like.TouchHandler;
import app.content.sdk.core.ui.widget.like.TouchHandlerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * setImages is the ImageListCallback entry that fills the related list and its look-more link;
 * showImages does nothing here.
 */
public class NewsDetailVideoFragment extends DelegateBase implements ImageListCallback {
    /**
     * Ad ids for the full-screen slot and the second slot, copied from params in onCreate.
     * eventSubscriber compares cache events against them to retry loadVideoAd or loadRelatedAd.
     */
    public String firstAdId;
    public DPNewsStatusView statusView;
    public DPScrollerLayout scrollerLayout;
    public boolean favorOpen;
    public TextView videoAuthorName;
    public TextView videoAdTitle;
    public int shareImgHeight;
    public DrawCommentFragment2 commentFragment;
    /**
     * Cache key for the related-list ad slot. onCreate builds it, and both the presenter and the
     * related view's callback receive it.
     */
    public CacheKey relatedAdKey;
    public JsBridge jsBridge;
    public boolean likeOpen;
    public FrameLayout adContainer1;
    public TouchHandler touchHelper;
    public TextView videoTitle;
    public int favorImgWidth;
    public ActionItemView shareIcon;
    public String secondAdId;
    public DPNewsRelatedView relatedView;
    public DPPlayerView videoPlayer;
    public ActionItemView likeIcon;
    public int likeImgHeight;
    public FrameLayout adContainer2;
    public boolean shareOpen;
    public DPCircleImage videoAuthorAvatar;
    public DislikeDialog dislikeDialog;
    public int shareImgWidth;
    /**
     * Ad bound into adContainer2 by loadRelatedAd. A repeated call reuses it instead of polling
     * again, and onDestroy calls its onDestroy and clears it.
     */
    public NativeAd nativeAd;
    public LinearLayout bottomLayout;
    public TextView lookMoreView;
    public int favorImgHeight;
    public DPWebView webComment;
    public ImageView videoAdAdLogo;
    public AppListStore reportTask;
    public ImageView videoAdClose;
    /**
     * Gates errorLayer: while false, player errors leave the retry layout and error view as they
     * are.
     */
    public boolean errorLayerEnabled;
    public TextView adDownloadBTN;
    public ImageView videoClose;
    public TextView videoAdPlay;
    public int likeImgWidth;
    public View bottomDivider;
    public FrameLayout commentContainer;
    public CacheKey videoSecondAdKey;
    public TextView videoPublishTime;
    /**
     * Ad for the full-screen slot, polled from videoFirstAdKey. loadVideoAd reuses it when set,
     * and onDestroy drops the reference.
     */
    public NativeAd currentAd;
    public FrameLayout fullVideoAdLayout;
    public CacheKey videoFirstAdKey;
    public ActionItemView favorIcon;
    public DPDetailVideoLayout videoLayout;
    /**
     * While true, the close button and back press go to the player's controller instead of
     * leaving, and the full-screen ad title is filled in.
     */
    public boolean videoAdLoaded = false;
    /**
     * Each flag is set once an ad is bound to its slot, so later calls don't bind again. When both
     * are true, eventSubscriber removes itself from the bus.
     */
    public boolean videoAdShown = false;
    public boolean relatedAdShown = false;
    /**
     * stayDuration sums visible time in milliseconds. enterMillis holds the clock reading at the
     * latest onResume, or 0 while no span is open.
     */
    public long stayDuration = 0L;
    public long enterMillis = 0L;
    /**
     * Set to true when the main comment url fails to load, and cleared by the retry button. While
     * it is true, onPageFinished and onProgressChanged leave statusView showing.
     */
    public boolean webCommentLoaded = false;
    /**
     * Whether the player was running at onPause, so onResume knows to start it again.
     */
    public boolean playing = false;
    public boolean videoPaused = false;
    /**
     * Set by the close button and by an accepted back press, so the state change that follows is
     * not reported as a user pause. onStop clears it again.
     */
    public boolean clickClose = false;
    /**
     * Number of play-url refreshes started by onError. Only the first qualifying error starts one,
     * and onCreate resets it to 0.
     */
    public int urlRefreshCount = 0;
    /**
     * Set when a related item is opened from this screen; onDestroy then skips the exit-once
     * notification.
     */
    public boolean submitBySelf = false;
    /**
     * Furthest playback position seen so far. onComplete sets it to 2147483647, and from then on
     * onProgress and reportWatchProgress leave it alone, which pins the percentage at 100.
     */
    public long playedPosition = 0L;
    /**
     * Error layer added to the player in onViewCreated. On a video error it hides the retry layout
     * and shows the error view, but only while errorLayerEnabled is set.
     */
    public final VideoErrorLayer errorLayer = new VideoErrorLayer(getHostContext()) {
        @Override
        public void onVideoError(int code, String msg, Throwable e) {
            if (NewsDetailVideoFragment.this.errorLayerEnabled) {
                setRetryLayoutVisible(false);
                setErrorViewShow(true);
            }
        }
    };
    /**
     * Touch and click handling for the like item. The liked state is held in itemDetail.hidden and
     * mirrored in FlagStore2's bookmark set, keyed by itemDetail.endTime.
     */
    public LikeTouchListener touchListener = new LikeTouchListener() {
        @Override
        public boolean handleTouch(View view, MotionEvent event) {
            NewsDetailVideoFragment fragment = NewsDetailVideoFragment.this;
            TouchHandler helper = fragment.touchHelper;
            // Without a touch helper the event is not consumed. setLike creates the helper
            // whenever likes are switched on.
            if (helper != null) {
                ListingItem feedItem = fragment.newsItem.itemDetail;
                // Passes whether the item is currently liked, which is false when itemDetail is
                // null.
                return helper.onTouch(view, feedItem != null && feedItem.hidden, event);
            }
            return false;
        }

        @Override
        public void handleClick(View view) {
            NewsDetailVideoFragment fragment = NewsDetailVideoFragment.this;
            ListingItem feedItem = fragment.newsItem.itemDetail;
            if (feedItem == null) {
                return;
            }
            long groupId = feedItem.endTime;
            // The item counts as liked if either the in-memory flag or the persistent store says
            // so, so a like recorded only in the store still counts.
            boolean liked = feedItem.hidden || FlagStore2.getInstance().isBookmarked(groupId);
            // Toggles the state. A liked item gets the unlike icon and plain like text, and both
            // flag and store entry are cleared. Example: hidden false and not bookmarked gives
            // liked false, so the icon switches to the liked drawable and the endTime is
            // bookmarked.
            if (liked) {
                fragment.setActionItem(fragment.likeIcon, R.drawable.ttdp_news_unlike, R.string.ttdp_news_like_text,
                        fragment.likeImgWidth, fragment.likeImgHeight);
                fragment.newsItem.itemDetail.hidden = false;
                FlagStore2.getInstance().clearBookmarked(groupId);
            } else {
                fragment.setActionItem(fragment.likeIcon, R.drawable.ttdp_news_like, R.string.ttdp_news_has_like_text,
                        fragment.likeImgWidth, fragment.likeImgHeight);
                fragment.newsItem.itemDetail.hidden = true;
                FlagStore2.getInstance().setBookmarked(groupId);
            }
            // The LikeEvent carries the new state, the opposite of liked, and goes out even when
            // the host is not told below.
            LikeEvent event = new LikeEvent();
            event.itemId = groupId;
            event.liked = !liked;
            event.post();
            AppListStore task = fragment.reportTask;
            // The host hears about the like only when the task's sendEventWithCode agrees, params
            // carry a listener, and likes are switched on.
            if (task != null && task.sendEventWithCode()) {
                NewsItemData item = fragment.newsItem;
                if (item != null) {
                    DPWidgetNewsParams params = item.params;
                    if (params != null && params.mListener != null && fragment.likeOpen) {
                        HashMap<String, Object> map = new HashMap<>();
                        // The map collects endTime, mimeType, the resolvePath() result, the two
                        // holder copies, retryCount, the detail subtitle when present, active,
                        // comments and the new hidden flag, under keys supplied by the decoders.
                        map.put(NativeStringDecoder.decode(new byte[]{}, 240), fragment.newsItem.itemDetail.endTime);
                        map.put(NativeStringDecoder.decode(new byte[]{}, 144), fragment.newsItem.itemDetail.mimeType);
                        map.put(StringDecoder.decode(new byte[]{}, 191), fragment.newsItem.itemDetail.resolvePath());
                        String valueKey = StringDecoder.decode(new byte[]{}, 154);
                        TextHelper.putHolderValueCopy(fragment.newsItem.itemDetail, map, valueKey);
                        String secondaryKey = StringDecoder.decode(new byte[]{}, 33);
                        TextHelper.putHolderSecondaryCopy(fragment.newsItem.itemDetail, map, secondaryKey);
                        map.put(StringDecoder.decode(new byte[]{}, 152), fragment.newsItem.itemDetail.retryCount);
                        if (fragment.newsItem.itemDetail.detail != null) {
                            map.put(StringDecoder.decode(new byte[]{}, 102), fragment.newsItem.itemDetail.detail.subtitle);
                        }
                        map.put(StringDecoder.decode(new byte[]{}, 228), fragment.newsItem.itemDetail.active);
                        map.put(NativeStringDecoder.decode(new byte[]{}, 131), fragment.newsItem.itemDetail.comments);
                        map.put(StringDecoder.decode(new byte[]{}, 147), fragment.newsItem.itemDetail.hidden);
                        NewsItemData current = fragment.newsItem;
                        // The FeedItemData wraps the same item and its sourceId for the host
                        // callback.
                        current.params.mListener.onDPNewsLike(map, new FeedItemData(current.itemDetail, current.sourceId));
                    }
                }
            }
        }
    };
    // Player callbacks: report start, pause, continue, completion and errors of the video
    public PlayerCallback videoListener = new PlayerCallback() {
        @Override
        public void onPrepared() {
            // A new playback is being prepared. Progress tracking resets, and the end-of-video ad
            // container is hidden until completion.
            NewsDetailVideoFragment fragment = NewsDetailVideoFragment.this;
            fragment.playedPosition = 0L;
            fragment.videoCompleted = false;
            fragment.adContainer1.setVisibility(View.GONE);
        }

        @Override
        public void onRenderStart() {
            NewsDetailVideoFragment fragment = NewsDetailVideoFragment.this;
            // Clears the pause and completion state of any earlier playback before deciding
            // whether to report.
            fragment.playedPosition = 0L;
            boolean reported = false;
            fragment.videoPaused = false;
            fragment.videoCompleted = false;
            fragment.adContainer1.setVisibility(View.GONE);
            AppListStore task = fragment.reportTask;
            if (task != null) {
                // The play log needs a config and an event name. reportedOnce keeps later render
                // starts from logging again, and reportWatchProgress also requires it before it
                // sends its over log.
                if (task.config != null && !TextUtils.isEmpty(task.eventName) && !task.reportedOnce) {
                    task.reportedOnce = true;
                    EventBuilder log = new EventBuilder(task.eventName, StringDecoder.decode(new byte[]{}, 138),
                            task.sourceId, task.extras);
                    log.putLong(NativeStringDecoder.decode(new byte[]{}, 102), task.config.endTime);
                    log.putString(NativeStringDecoder.decode(new byte[]{}, 125), task.eventName);
                    log.putString(NativeStringDecoder.decode(new byte[]{}, 175), task.getEventType());
                    log.putString(StringDecoder.decode(new byte[]{}, 204), NativeStringDecoder.decode(new byte[]{}, 228));
                    // durationMs is added only for foreground tasks. totalBytes is added only when
                    // positive and the config is not selected; selected configs instead get one
                    // EventParamsEnricher built from summary and sortIndex.
                    if (task.isForeground) {
                        log.putLong(NativeStringDecoder.decode(new byte[]{}, 74), task.durationMs);
                    }
                    if (task.totalBytes > 0L && !task.config.selected) {
                        log.putLong(StringDecoder.decode(new byte[]{}, 176), task.totalBytes);
                    }
                    ListingItem feedItem = task.config;
                    if (feedItem.selected) {
                        EventItem[] adInfos = new EventItem[1];
                        adInfos[0] = new EventParamsEnricher(feedItem.summary, feedItem.sortIndex);
                        log.addItems(adInfos);
                    }
                    log.report();
                    reported = true;
                }
                // Listeners are told only when the log was built here, so the host gets at most
                // one play callback per task.
                if (reported) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(NativeStringDecoder.decode(new byte[]{}, 243), fragment.newsItem.itemDetail.endTime);
                    map.put(StringDecoder.decode(new byte[]{}, 123), fragment.newsItem.sourceId);
                    map.put(StringDecoder.decode(new byte[]{}, 111), fragment.reportTask.getEventType());
                    map.put(NativeStringDecoder.decode(new byte[]{}, 209), fragment.newsItem.itemDetail.mimeType);
                    map.put(NativeStringDecoder.decode(new byte[]{}, 27), fragment.newsItem.itemDetail.resolvePath());
                    String valueKey = StringDecoder.decode(new byte[]{}, 126);
                    TextHelper.putHolderValueCopy(fragment.newsItem.itemDetail, map, valueKey);
                    String secondaryKey = NativeStringDecoder.decode(new byte[]{}, 37);
                    TextHelper.putHolderSecondaryCopy(fragment.newsItem.itemDetail, map, secondaryKey);
                    map.put(NativeStringDecoder.decode(new byte[]{}, 108), fragment.newsItem.itemDetail.retryCount);
                    if (fragment.newsItem.itemDetail.detail != null) {
                        map.put(StringDecoder.decode(new byte[]{}, 60), fragment.newsItem.itemDetail.detail.subtitle);
                    }
                    map.put(StringDecoder.decode(new byte[]{}, 73), fragment.newsItem.itemDetail.active);
                    map.put(NativeStringDecoder.decode(new byte[]{}, 221), fragment.newsItem.itemDetail.comments);
                    NewsItemData item = fragment.newsItem;
                    if (item != null) {
                        DPWidgetNewsParams params = item.params;
                        if (params != null) {
                            IDPNewsListener listener = params.mListener;
                            if (listener != null) {
                                // The host listener comes first, then the map is logged through
                                // TextHelper, and after that the static luck listener receives the
                                // same map.
                                listener.onDPVideoPlay(map);
                                String tag = StringDecoder.decode(new byte[]{}, 173);
                                StringBuilder builder = new StringBuilder();
                                TextHelper.logMapError(new byte[]{}, 79, builder, map, tag, null);
                            }
                        }
                    }
                    IDPLuckListener luckListener = LuckViewHolder.listener;
                    if (luckListener != null) {
                        luckListener.onDPVideoPlay(map);
                    }
                }
            }
        }

        @Override
        public void onComplete() {
            NewsDetailVideoFragment fragment = NewsDetailVideoFragment.this;
            // Marks playback as finished. The 2147483647 sentinel makes the percent in
            // reportWatchProgress exceed 100 for any real duration; for example 2147483647 / 60000
            // × 100 is far above 100, and Math.min turns it into 100.
            fragment.playedPosition = 2147483647L;
            fragment.videoCompleted = true;
            // Now that videoCompleted is true, loadVideoAd shows the ad container for a bound ad,
            // or binds one from the cache first.
            fragment.loadVideoAd();
            // Sends the over log without the host's onDPNewsOtherB call. isBlocked stops that log
            // from repeating when onDestroy later calls with true.
            fragment.reportWatchProgress(false);
            HashMap<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(new byte[]{}, 92), fragment.newsItem.itemDetail.endTime);
            map.put(StringDecoder.decode(new byte[]{}, 77), fragment.newsItem.sourceId);
            map.put(NativeStringDecoder.decode(new byte[]{}, 17), fragment.reportTask.getEventType());
            map.put(StringDecoder.decode(new byte[]{}, 9), fragment.newsItem.itemDetail.mimeType);
            map.put(StringDecoder.decode(new byte[]{}, 160), fragment.newsItem.itemDetail.resolvePath());
            String valueKey = StringDecoder.decode(new byte[]{}, 63);
            TextHelper.putHolderValueCopy(fragment.newsItem.itemDetail, map, valueKey);
            String secondaryKey = StringDecoder.decode(new byte[]{}, 22);
            TextHelper.putHolderSecondaryCopy(fragment.newsItem.itemDetail, map, secondaryKey);
            map.put(NativeStringDecoder.decode(new byte[]{}, 236), fragment.newsItem.itemDetail.retryCount);
            if (fragment.newsItem.itemDetail.detail != null) {
                map.put(StringDecoder.decode(new byte[]{}, 114), fragment.newsItem.itemDetail.detail.subtitle);
            }
            map.put(StringDecoder.decode(new byte[]{}, 164), fragment.newsItem.itemDetail.active);
            map.put(StringDecoder.decode(new byte[]{}, 92), fragment.newsItem.itemDetail.comments);
            NewsItemData item = fragment.newsItem;
            if (item != null) {
                DPWidgetNewsParams params = item.params;
                if (params != null) {
                    IDPNewsListener listener = params.mListener;
                    if (listener != null) {
                        listener.onDPVideoCompletion(map);
                        String tag = NativeStringDecoder.decode(new byte[]{}, 22);
                        StringBuilder builder = new StringBuilder();
                        TextHelper.logMapError(new byte[]{}, 194, builder, map, tag, null);
                    }
                }
            }
            IDPLuckListener luckListener = LuckViewHolder.listener;
            if (luckListener != null) {
                luckListener.onDPVideoCompletion(map);
            }
        }

        @Override
        public void onError(int code, String msg, Throwable e) {
            // these codes mean the play url is no longer usable; it is refreshed at most once
            boolean needRefresh = !(code != -9999 && code != -9997 && code != -9959
                    && (code != -9990 || NewsDetailVideoFragment.this.newsItem.itemDetail.detail != null));
            // needRefresh holds for -9999, -9997 and -9959, and for -9990 only when
            // itemDetail.detail is null. Example: -9990 with a detail present gives false, so the
            // error goes straight to reportWatchProgress.
            NewsDetailVideoFragment fragment = NewsDetailVideoFragment.this;
            int refreshCount = fragment.urlRefreshCount;
            // Only the first qualifying error refreshes: urlRefreshCount goes from 0 to 1, and any
            // further error falls through to the progress report.
            if (needRefresh && refreshCount < 1) {
                fragment.urlRefreshCount = refreshCount + 1;
                NewsItemData item = fragment.newsItem;
                if (item != null) {
                    ListingItem feedItem = item.itemDetail;
                    if (feedItem != null && feedItem.title != null) {
                        // A refresh needs an itemDetail with a title.
                        // StatReporter.reportDeviceInfo receives the title and a DataCallback
                        // bound to this fragment; without a title nothing is reported either.
                        StatReporter.getInstance().reportDeviceInfo(null, fragment.newsItem.itemDetail.title,
                                new DataCallback(fragment));
                    }
                }
            } else {
                // Errors that are not refreshed are handled like an end of playback and send the
                // over log.
                fragment.reportWatchProgress(false);
            }
        }

        @Override
        public void onStateChanged(int what, int extra) {
            String eventType = "";
            // Handles two player states. -42 reports a pause unless the user is closing, and -41
            // reports a continue only after such a pause.
            if (what == -42) {
                NewsDetailVideoFragment fragment = NewsDetailVideoFragment.this;
                // clickClose is set by close and back, so a pause caused by leaving the screen is
                // not reported.
                if (!fragment.clickClose) {
                    AppListStore task = fragment.reportTask;
                    if (task != null) {
                        if (task.config != null && !TextUtils.isEmpty(task.eventName)) {
                            EventBuilder log = new EventBuilder(task.eventName, StringDecoder.decode(new byte[]{}, 246),
                                    task.sourceId, task.extras);
                            log.putLong(NativeStringDecoder.decode(new byte[]{}, 70), task.config.endTime);
                            log.putString(StringDecoder.decode(new byte[]{}, 145), task.eventName);
                            log.putString(StringDecoder.decode(new byte[]{}, 250), task.getEventType());
                            log.putString(StringDecoder.decode(new byte[]{}, 81), NativeStringDecoder.decode(new byte[]{}, 28));
                            if (task.isForeground) {
                                log.putLong(NativeStringDecoder.decode(new byte[]{}, 183), task.durationMs);
                            }
                            log.report();
                        }
                        // eventType stays empty when there is no task; the map is still built and
                        // sent to the listeners.
                        eventType = fragment.reportTask.getEventType();
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(StringDecoder.decode(new byte[]{}, 110), fragment.newsItem.itemDetail.endTime);
                    map.put(StringDecoder.decode(new byte[]{}, 158), fragment.newsItem.sourceId);
                    map.put(NativeStringDecoder.decode(new byte[]{}, 191), eventType);
                    String positionKey = StringDecoder.decode(new byte[]{}, 32);
                    DPPlayerView player = fragment.videoPlayer;
                    // Records the current position, or 0 when there is no player.
                    map.put(positionKey, player != null ? player.getCurrentPosition() : 0L);
                    map.put(NativeStringDecoder.decode(new byte[]{}, 75), fragment.newsItem.itemDetail.mimeType);
                    map.put(StringDecoder.decode(new byte[]{}, 229), fragment.newsItem.itemDetail.resolvePath());
                    String valueKey = NativeStringDecoder.decode(new byte[]{}, 170);
                    TextHelper.putHolderValueCopy(fragment.newsItem.itemDetail, map, valueKey);
                    String secondaryKey = StringDecoder.decode(new byte[]{}, 153);
                    TextHelper.putHolderSecondaryCopy(fragment.newsItem.itemDetail, map, secondaryKey);
                    map.put(NativeStringDecoder.decode(new byte[]{}, 73), fragment.newsItem.itemDetail.retryCount);
                    if (fragment.newsItem.itemDetail.detail != null) {
                        map.put(NativeStringDecoder.decode(new byte[]{}, 188), fragment.newsItem.itemDetail.detail.subtitle);
                    }
                    map.put(StringDecoder.decode(new byte[]{}, 139), fragment.newsItem.itemDetail.active);
                    map.put(StringDecoder.decode(new byte[]{}, 45), fragment.newsItem.itemDetail.comments);
                    NewsItemData item = fragment.newsItem;
                    if (item != null) {
                        DPWidgetNewsParams params = item.params;
                        if (params != null) {
                            IDPNewsListener listener = params.mListener;
                            if (listener != null && item.itemDetail != null) {
                                listener.onDPVideoPause(map);
                                String tag = StringDecoder.decode(new byte[]{}, 188);
                                StringBuilder builder = new StringBuilder();
                                TextHelper.logMapWarn(new byte[]{}, 197, builder, map, tag, null);
                            }
                        }
                    }
                    IDPLuckListener luckListener = LuckViewHolder.listener;
                    if (luckListener != null) {
                        luckListener.onDPVideoPause(map);
                    }
                    // Only this branch sets videoPaused, and only onRenderStart clears it.
                    NewsDetailVideoFragment.this.videoPaused = true;
                    return;
                }
            }
            if (what == -41) {
                NewsDetailVideoFragment fragment = NewsDetailVideoFragment.this;
                // A continue is reported only while videoPaused is still set from a reported
                // pause.
                if (fragment.videoPaused) {
                    AppListStore task = fragment.reportTask;
                    if (task != null) {
                        if (task.config != null && !TextUtils.isEmpty(task.eventName)) {
                            EventBuilder log = new EventBuilder(task.eventName, StringDecoder.decode(new byte[]{}, 56),
                                    task.sourceId, task.extras);
                            log.putLong(StringDecoder.decode(new byte[]{}, 213), task.config.endTime);
                            log.putString(StringDecoder.decode(new byte[]{}, 178), task.eventName);
                            log.putString(NativeStringDecoder.decode(new byte[]{}, 231), task.getEventType());
                            log.putString(NativeStringDecoder.decode(new byte[]{}, 175), NativeStringDecoder.decode(new byte[]{}, 253));
                            if (task.isForeground) {
                                log.putLong(NativeStringDecoder.decode(new byte[]{}, 201), task.durationMs);
                            }
                            log.report();
                        }
                        eventType = fragment.reportTask.getEventType();
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(NativeStringDecoder.decode(new byte[]{}, 131), fragment.newsItem.itemDetail.endTime);
                    map.put(StringDecoder.decode(new byte[]{}, 83), fragment.newsItem.sourceId);
                    map.put(NativeStringDecoder.decode(new byte[]{}, 18), eventType);
                    map.put(NativeStringDecoder.decode(new byte[]{}, 100), fragment.newsItem.itemDetail.mimeType);
                    map.put(StringDecoder.decode(new byte[]{}, 157), fragment.newsItem.itemDetail.resolvePath());
                    String valueKey = NativeStringDecoder.decode(new byte[]{}, 119);
                    TextHelper.putHolderValueCopy(fragment.newsItem.itemDetail, map, valueKey);
                    String secondaryKey = NativeStringDecoder.decode(new byte[]{}, 187);
                    TextHelper.putHolderSecondaryCopy(fragment.newsItem.itemDetail, map, secondaryKey);
                    map.put(NativeStringDecoder.decode(new byte[]{}, 191), fragment.newsItem.itemDetail.retryCount);
                    if (fragment.newsItem.itemDetail.detail != null) {
                        map.put(StringDecoder.decode(new byte[]{}, 150), fragment.newsItem.itemDetail.detail.subtitle);
                    }
                    map.put(NativeStringDecoder.decode(new byte[]{}, 234), fragment.newsItem.itemDetail.active);
                    map.put(NativeStringDecoder.decode(new byte[]{}, 2), fragment.newsItem.itemDetail.comments);
                    NewsItemData item = fragment.newsItem;
                    if (item != null) {
                        DPWidgetNewsParams params = item.params;
                        if (params != null) {
                            IDPNewsListener listener = params.mListener;
                            if (listener != null && item.itemDetail != null) {
                                listener.onDPVideoContinue(map);
                                String tag = NativeStringDecoder.decode(new byte[]{}, 100);
                                StringBuilder builder = new StringBuilder();
                                TextHelper.logMapError(new byte[]{}, 3, builder, map, tag, null);
                            }
                        }
                    }
                    IDPLuckListener luckListener = LuckViewHolder.listener;
                    if (luckListener != null) {
                        luckListener.onDPVideoContinue(map);
                    }
                }
            }
        }

        @Override
        public void onProgress(long position) {
            NewsDetailVideoFragment fragment = NewsDetailVideoFragment.this;
            long current = fragment.playedPosition;
            // Keeps the largest position: a seek back from 3000 to 2000 leaves 3000. After
            // completion the sentinel is never replaced.
            if (current < position && current != 2147483647L) {
                fragment.playedPosition = position;
            }
        }

        // Size changes need no handling on this screen.
        @Override
        public void onVideoSizeChanged(int width, int height) {}
    };
    public HttpClient networkListener = new HttpClient() {
        @Override
        public void onNetworkStatus(int oldType, int newType) {
            // Shows the no-wifi toast for any new network type other than 0 and 1. onResume
            // registers this listener and onPause and onStop unregister it; onShow also calls it
            // once directly.
            if (newType != 1 && newType != 0) {
                ToastHelper.showSimpleToast(NewsDetailVideoFragment.this.getHostActivity(),
                        NewsDetailVideoFragment.this.getHostResources().getString(R.string.ttdp_str_no_wifi_tip), DPToastType.NONE);
            }
        }
    };
    public Subscriber eventSubscriber = new Subscriber() {
        @Override
        public void onEvent(TimedEvent event) {
            // Only AdCacheWriter events matter. A key equal to firstAdId retries the full-screen
            // slot, and a key equal to secondAdId retries the second slot.
            if (event instanceof AdCacheWriter) {
                AdCacheWriter eventData = (AdCacheWriter) event;
                String firstId = NewsDetailVideoFragment.this.firstAdId;
                if (firstId != null && firstId.equals(eventData.key)) {
                    NewsDetailVideoFragment.this.loadVideoAd();
                } else {
                    String secondId = NewsDetailVideoFragment.this.secondAdId;
                    if (secondId != null && secondId.equals(eventData.key)) {
                        NewsDetailVideoFragment.this.loadRelatedAd();
                    }
                }
                NewsDetailVideoFragment fragment = NewsDetailVideoFragment.this;
                boolean firstShown = fragment.videoAdShown;
                // Once both slots are bound, the subscriber removes itself from the bus. The
                // non-short-circuit & gives the same result as && for these booleans, and failures
                // during removal are ignored.
                if (fragment.relatedAdShown & firstShown) {
                    EventBus bus = EventBus.getInstance();
                    try {
                        bus.subscribers.remove(this);
                    } catch (Throwable e) {}
                }
            }
        }
    };
    /**
     * Set by onComplete and cleared on prepare and render start. loadVideoAd shows its container
     * only while it is set, and onResume does not restart a finished video.
     */
    public boolean videoCompleted = false;
    /**
     * Decor-view system UI flags saved at onPause and restored at onResume; -1 means nothing was
     * saved.
     */
    public int originalSystemUiVisibility = -1;
    /**
     * Callback for the comment page's bridge. One branch opens a DrawCommentFragment2 inside the
     * video container, and the other calls scrollerLayout.o00OOOOo().
     */
    public JsResultCallback jsResultCallback = new JsResultCallback() {
        @Override
        public void onResult(String method, JsRequest request) {
            if (NativeStringDecoder.decode(new byte[]{}, 42).equals(null)) {
                // Reads a comment library name, a url and a theme color; the comment fragment is
                // built only when the library value matches.
                String commentLib = JsonUtils.getString(null, StringDecoder.decode(new byte[]{}, 169));
                if (StringDecoder.decode(new byte[]{}, 93).equals(commentLib)) {
                    String commentUrl = JsonUtils.getString(null, NativeStringDecoder.decode(new byte[]{}, 56));
                    int commentThemeColor = JsonUtils.getIntOrZero(JsonUtils.getJSONObject(null,
                            NativeStringDecoder.decode(new byte[]{}, 58)),
                            NativeStringDecoder.decode(new byte[]{}, 251));
                    // isCompactMode() supplies the fragment's mode flag. The fragment is marked
                    // nested, and its swipe-back gesture is enabled when it has that layout.
                    boolean offlineMode = NewsDetailVideoFragment.this.isCompactMode();
                    NewsItemData item = NewsDetailVideoFragment.this.newsItem;
                    DrawCommentFragment2 drawCommentFragment = DrawCommentFragment2.newInstance(offlineMode,
                            item.itemDetail, item.sourceId, commentUrl, commentThemeColor);
                    NewsDetailVideoFragment.this.newsItem.getScene();
                    drawCommentFragment.nested = true;
                    DPSwipeBackLayout swipeBackLayout = drawCommentFragment.swipeBackLayout;
                    if (swipeBackLayout != null) {
                        swipeBackLayout.setEnableGesture(true);
                    }
                    drawCommentFragment.listener = new DrawCommentFragment.DrawCommentCallback() {
                        @Override
                        public void onFragmentAttached(BaseFragment baseFragment) {
                            if (baseFragment instanceof DrawCommentFragment2) {
                                NewsDetailVideoFragment.this.commentFragment = (DrawCommentFragment2) baseFragment;
                            }
                            if (NewsDetailVideoFragment.this.getHostActivity() instanceof DPNewsDetailActivity) {
                                ((DPNewsDetailActivity) NewsDetailVideoFragment.this.getHostActivity()).oo00o00O(false);
                            }
                        }

                        @Override
                        public void onFragmentDetached(BaseFragment baseFragment) {
                            if (baseFragment instanceof DrawCommentFragment2) {
                                NewsDetailVideoFragment fragment = NewsDetailVideoFragment.this;
                                if (fragment.commentFragment != null) {
                                    fragment.commentFragment = null;
                                }
                            }
                            if (NewsDetailVideoFragment.this.getHostActivity() instanceof DPNewsDetailActivity) {
                                ((DPNewsDetailActivity) NewsDetailVideoFragment.this.getHostActivity()).oo00o00O(true);
                            }
                        }
                    };
                    drawCommentFragment.showIn(NewsDetailVideoFragment.this.getChildFragmentManager(),
                            NewsDetailVideoFragment.this.getFragmentManager(), R.id.ttdp_detail_video_container);
                }
            } else if (NativeStringDecoder.decode(new byte[]{}, 128).equals(null)) {
                NewsDetailVideoFragment.this.scrollerLayout.o00OOOOo();
            }
        }
    };
    public WebEventListener webEventListener = new WebEventListener() {
        @Override
        public void onLoadError(String url, int errorCode, String description) {
            // Every load error is logged with its code and description.
            String tag = NativeStringDecoder.decode(new byte[]{}, 180);
            StringBuilder builder = new StringBuilder();
            TextHelper.appendDecodedInt(new byte[]{}, 149, builder, errorCode);
            Logger2.error(tag,
                    builder.append(StringDecoder.decode(new byte[]{}, 174)).append(String.valueOf(description)).toString(), null);
            // Only errors for the main comment url change state: the error flag is set, statusView
            // gets oO00oOo0(), and the scroller is updated. Errors for other urls are only logged.
            if (url != null && url.equals(NewsDetailVideoFragment.this.newsItem.getSourceName())) {
                NewsDetailVideoFragment fragment = NewsDetailVideoFragment.this;
                fragment.webCommentLoaded = true;
                DPNewsStatusView view = fragment.statusView;
                if (view != null) {
                    view.oO00oOo0();
                }
                NewsDetailVideoFragment.this.scrollerLayout.o00OOOOo();
            }
        }

        @Override
        public void onPageFinished(String url) {
            NewsDetailVideoFragment fragment = NewsDetailVideoFragment.this;
            // After a main-page error, statusView is left as the error handling set it. In either
            // case the scroller gets o00OOOOo().
            if (!fragment.webCommentLoaded) {
                FrameLayout layout = fragment.statusView;
                if (layout != null) {
                    layout.setVisibility(View.GONE);
                }
            }
            NewsDetailVideoFragment.this.scrollerLayout.o00OOOOo();
        }

        @Override
        public void onProgressChanged(int progress) {
            // Hides the status view as soon as progress passes 90, for example at 91, without
            // waiting for onPageFinished, unless an error was flagged.
            if (progress > 90) {
                NewsDetailVideoFragment fragment = NewsDetailVideoFragment.this;
                if (!fragment.webCommentLoaded) {
                    FrameLayout layout = fragment.statusView;
                    if (layout != null) {
                        layout.setVisibility(View.GONE);
                        NewsDetailVideoFragment.this.scrollerLayout.o00OOOOo();
                    }
                }
            }
        }
    };
    /**
     * The item this fragment shows. Report maps, ad cache keys and bound views are all read from
     * it.
     */
    @NonNull
    public final NewsItemData newsItem;

    public NewsDetailVideoFragment(@NonNull NewsItemData newsItem) {
        this.newsItem = newsItem;
    }

    /**
     * Refreshes the full-screen ad slot. The title is set only when videoAdLoaded is true and an
     * ad exists, with a length limit of 40; otherwise it is cleared. A bound ad's view is then
     * attached again to fullVideoAdLayout.
     */
    public static void refreshFullScreenAd(NewsDetailVideoFragment fragment) {
        NativeAd ad;
        if (fragment.videoAdLoaded && (ad = fragment.currentAd) != null) {
            fragment.videoAdTitle.setText(AppInfo.truncateText(ad.getAdTitle(), 40));
        } else {
            fragment.videoAdTitle.setText("");
        }
        if (fragment.videoAdShown) {
            NativeAd shownAd = fragment.currentAd;
            if (shownAd != null) {
                View view = shownAd.getAdView();
                if (view != null) {
                    fragment.fullVideoAdLayout.removeAllViews();
                    // After removeAllViews the view is added only if it has no parent, because
                    // ViewGroup.addView rejects a child that already belongs to another parent.
                    if (view.getParent() == null) {
                        fragment.fullVideoAdLayout.addView(view);
                    }
                }
            }
        }
    }

    /**
     * Tells the host listener, if there is one, about a rotation. It passes endTime, sourceId, and
     * one of two decoder values chosen by landscape.
     */
    public static void notifyOrientation(NewsDetailVideoFragment fragment, boolean landscape) {
        if (fragment.newsItem.getListener() != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(new byte[]{}, 143), fragment.newsItem.itemDetail.endTime);
            map.put(StringDecoder.decode(new byte[]{}, 135), fragment.newsItem.sourceId);
            map.put(NativeStringDecoder.decode(new byte[]{}, 26),
                    landscape ? NativeStringDecoder.decode(new byte[]{}, 68)
                    : NativeStringDecoder.decode(new byte[]{}, 97));
            fragment.newsItem.getListener().onDPNewsVideoDetailOrientation(map);
        }
    }

    /** Plays the video again from its address after it failed. */
    public static void handlePlayClick(NewsDetailVideoFragment fragment) {
        // Hides the error view, calls o00OOOOo() on the player, then reapplies the url;
        // setupVideoUrl also calls o00OoO().
        fragment.errorLayer.setErrorViewShow(false);
        fragment.videoPlayer.o00OOOOo();
        fragment.setupVideoUrl();
    }

    public static void onCloseClicked(NewsDetailVideoFragment fragment) {
        // Marks the close first so the resulting state change is not reported as a pause. With a
        // video ad loaded and a player present, it sends what 111 carrying EventCode 5001 to the
        // controller's handler and stays; otherwise it finishes the host activity.
        fragment.clickClose = true;
        if (fragment.videoAdLoaded) {
            DPPlayerView player = fragment.videoPlayer;
            if (player != null) {
                EventCode message = EventCode.of(5001);
                DetailVideoHandler controller = player.o00OoO;
                if (controller != null) {
                    Handler handler = controller.handler;
                    handler.sendMessage(handler.obtainMessage(111, message));
                }
                return;
            }
        }
        if (fragment.getHostActivity() != null) {
            fragment.getHostActivity().finish();
        }
    }

    public final boolean isImageVideo() {
        // True for image-video items. These get no ad slots, related list or look-more link, and
        // the ad loaders return early for them.
        return newsItem.itemDetail.active;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_frag_detail_video;
    }

    @Override
    public void setImages(List list) {
        // Fills the related list only while the fragment is alive and its activity is not
        // finishing; a null list is ignored.
        if (isAlive() && getHostActivity() != null && !getHostActivity().isFinishing() && list != null) {
            relatedView.o0Oo0ooo(list);
            TextView lookMore = this.lookMoreView;
            int visibility = View.VISIBLE;
            // Look-more shows only when the adapter holds more items than it displays. Example: 8
            // items with 5 shown leaves it visible, 5 of 5 hides it, and an empty list hides it
            // directly.
            if (list.size() != 0) {
                RelatedNewsAdapter adapter = (RelatedNewsAdapter) relatedView.o0Oo0ooo;
                boolean hasMore = false;
                if (adapter != null) {
                    int showCount = adapter.getItemCount();
                    hasMore = adapter.items.size() > showCount;
                }
                if (!hasMore) {
                    visibility = View.GONE;
                }
            } else {
                visibility = View.GONE;
            }
            lookMore.setVisibility(visibility);
            // The scroller gets o00OOOOo() after the list content changes, as the web callbacks do
            // after theirs.
            scrollerLayout.o00OOOOo();
        }
    }

    @Override
    public boolean canBackPress() {
        // Returns false to consume the back press in two cases. With a video ad loaded and a
        // player, it forwards what 111 / 5001 to the controller; with a comment fragment open, it
        // closes that fragment. Otherwise it marks clickClose and lets the host go back.
        if (videoAdLoaded) {
            DPPlayerView player = videoPlayer;
            if (player != null) {
                EventCode message = EventCode.of(5001);
                DetailVideoHandler controller = player.o00OoO;
                if (controller != null) {
                    Handler handler = controller.handler;
                    handler.sendMessage(handler.obtainMessage(111, message));
                }
                return false;
            }
        }
        DrawCommentFragment2 fragment = commentFragment;
        if (fragment != null) {
            fragment.closeClick();
            return false;
        }
        clickClose = true;
        return true;
    }

    public final void addActionView(FrameLayout frameLayout) {
        // Null views are skipped. Each action gets width 0 and weight 1, so the three slots split
        // bottomLayout evenly at the like-layout height.
        if (frameLayout == null) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                getHostResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_like_layout_height));
        layoutParams.weight = 1.0F;
        frameLayout.setLayoutParams(layoutParams);
        bottomLayout.addView(frameLayout);
    }

    @Override
    public void onStop() {
        // Clears clickClose so pauses are reported again after the screen returns, and stops
        // network callbacks.
        clickClose = false;
        ExposureRegistry.unregister(networkListener);
    }

    @Override
    public NewsAdLoader createPresenter() {
        // The presenter gets the item, the related ad slot id from params, and relatedAdKey.
        // relatedAdKey is the key onCreate built; it is null if params were missing or onCreate
        // has not run yet.
        NewsAdLoader newsAdLoader = new NewsAdLoader();
        NewsItemData item = this.newsItem;
        newsAdLoader.newsItem = item;
        if (item != null) {
            DPWidgetNewsParams params = item.params;
            if (params != null) {
                newsAdLoader.slotId = params.mRelatedAdCodeId;
            }
        }
        newsAdLoader.adSlot = relatedAdKey;
        return newsAdLoader;
    }

    public final void loadVideoAd() {
        // Binds the full-screen ad slot once and toggles adContainer1: hidden during playback,
        // shown after completion when an ad is bound. It is called from view setup, retry,
        // completion, and when the cache announces firstAdId.
        if (newsItem.itemDetail.active) {
            return;
        }
        // After completion with an ad already bound, the container shows and videoClose hides.
        // During playback the container stays hidden.
        if (videoCompleted) {
            if (videoAdShown) {
                adContainer1.setVisibility(View.VISIBLE);
                videoClose.setVisibility(View.GONE);
            }
        } else {
            adContainer1.setVisibility(View.GONE);
        }
        if (videoAdShown) {
            return;
        }
        // Reuses currentAd if set, otherwise polls one from the cache. If none is available it
        // returns and waits for eventSubscriber to call again.
        NativeAd ad = this.currentAd;
        if (ad == null) {
            ad = AdCache.getInstance().pollItem(videoFirstAdKey);
            if (ad == null) {
                return;
            }
        }
        this.currentAd = ad;
        videoAdShown = true;
        Drawable closeDrawable = getHostResources().getDrawable(R.drawable.ttdp_close);
        // The close icon's bounds run from -6dp to 8dp across and from 0 to 14dp down, which makes
        // a 14dp square shifted 6dp to the left.
        closeDrawable.setBounds(-ScreenUtil.dpToPx(6.0F), 0,
                ScreenUtil.dpToPx(8.0F),
                ScreenUtil.dpToPx(14.0F));
        videoAdPlay.setCompoundDrawables(null, null, closeDrawable, null);
        if (videoAdLoaded) {
            videoAdTitle.setText(AppInfo.truncateText(ad.getAdTitle(), 40));
        }
        adDownloadBTN.setText(ad.getButtonText());
        videoAdAdLogo.setImageBitmap(ad.getAdImage());
        View adView = ad.getAdView();
        // An ad view that already has a parent is left where it is.
        if (adView != null && adView.getParent() == null) {
            fullVideoAdLayout.removeAllViews();
            fullVideoAdLayout.addView(adView);
            AdUtils.centerChild(fullVideoAdLayout);
        }
        // Click wiring: the close button and the back icon get their listeners, fullVideoAdLayout
        // is the click view and the download button the creative view. Any failure here is
        // swallowed so the visibility step below still runs.
        try {
            videoAdPlay.setOnClickListener(new AdCloseClickListener(this));
            videoAdClose.setOnClickListener(new AdBackClickListener(this));
            ArrayList<View> clickViews = new ArrayList<>();
            clickViews.add(fullVideoAdLayout);
            ArrayList<View> creativeViews = new ArrayList<>();
            creativeViews.add(adDownloadBTN);
            Map<String, Object> mediaExtra = ad.getExtras();
            ad.registerViewForInteraction(fullVideoAdLayout, clickViews, creativeViews, new AdInteractionListener(this, mediaExtra));
            ad.setDislikeListener(new AdPlaybackListener(this, mediaExtra));
        } catch (Throwable e) {}
        // Shows the container right away when the ad arrives after the video has ended.
        if (videoCompleted && videoAdShown) {
            adContainer1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops network callbacks and adds the open span to stayDuration; for example, resumed at
        // 1000 and paused at 6000 adds 5000. enterMillis is then cleared.
        ExposureRegistry.unregister(networkListener);
        if (enterMillis > 0L) {
            long stay = this.stayDuration;
            this.stayDuration = System.currentTimeMillis() - enterMillis + stay;
            enterMillis = 0L;
        }
        DPPlayerView player = videoPlayer;
        // Records whether oOo00OOO() held and calls oOO000() only in that case, so onResume calls
        // o00OoO() only for a player that was running.
        if (player != null && player.oOo00OOO()) {
            playing = true;
            videoPlayer.oOO000();
        } else {
            playing = false;
        }
        // Saves the system UI flags for onResume; any failure stores -1 so nothing is restored.
        try {
            originalSystemUiVisibility = getHostActivity().getWindow().getDecorView().getSystemUiVisibility();
        } catch (Throwable e) {
            originalSystemUiVisibility = -1;
        }
    }

    @Override
    public void onDestroy() {
        // Ends the session: flushes stay time, sends the over log with the host progress callback,
        // the exit event, and the exit-once event unless a related item was opened. It then
        // releases the player, bus subscription, bridge, web view and ads.
        if (enterMillis > 0L) {
            long stay = this.stayDuration;
            this.stayDuration = System.currentTimeMillis() - enterMillis + stay;
            enterMillis = 0L;
        }
        // Runs before the player is released below, because it reads the player's position and
        // duration.
        reportWatchProgress(true);
        AppListStore task = this.reportTask;
        // The exit event goes out only when the task accepts the total stayDuration.
        if (task != null && task.sendEventWithDuration(this.stayDuration)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(NativeStringDecoder.decode(new byte[]{}, 181), this.newsItem.itemDetail.endTime);
            map.put(StringDecoder.decode(new byte[]{}, 122), this.newsItem.sourceId);
            map.put(StringDecoder.decode(new byte[]{}, 137), this.reportTask.getEventType());
            map.put(NativeStringDecoder.decode(new byte[]{}, 245), this.newsItem.itemDetail.mimeType);
            map.put(StringDecoder.decode(new byte[]{}, 33), this.newsItem.itemDetail.resolvePath());
            String valueKey = StringDecoder.decode(new byte[]{}, 22);
            TextHelper.putHolderValueCopy(this.newsItem.itemDetail, map, valueKey);
            String secondaryKey = StringDecoder.decode(new byte[]{}, 24);
            TextHelper.putHolderSecondaryCopy(this.newsItem.itemDetail, map, secondaryKey);
            map.put(StringDecoder.decode(new byte[]{}, 240), this.newsItem.itemDetail.retryCount);
            if (this.newsItem.itemDetail.detail != null) {
                map.put(StringDecoder.decode(new byte[]{}, 255), this.newsItem.itemDetail.detail.subtitle);
            }
            map.put(NativeStringDecoder.decode(new byte[]{}, 209), this.newsItem.itemDetail.active);
            map.put(NativeStringDecoder.decode(new byte[]{}, 185), this.newsItem.itemDetail.comments);
            NewsItemData item = this.newsItem;
            if (item != null) {
                DPWidgetNewsParams params = item.params;
                if (params != null) {
                    IDPNewsListener listener = params.mListener;
                    if (listener != null) {
                        listener.onDPNewsDetailExit(map);
                    }
                }
            }
            IDPLuckListener luckListener = LuckViewHolder.listener;
            if (luckListener != null) {
                luckListener.onDPNewsDetailExit(map);
            }
        }
        DPPlayerView player = videoPlayer;
        if (player != null) {
            player.o00OOOOo();
        }
        // submitBySelf is set when a related item was opened from this screen, and then this
        // notification is skipped.
        if (!submitBySelf) {
            NewsItemData item = this.newsItem;
            if (item != null) {
                DPWidgetNewsParams params = item.params;
                if (params != null && params.mListener != null) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(NativeStringDecoder.decode(new byte[]{}, 121), this.newsItem.itemDetail.endTime);
                    map.put(StringDecoder.decode(new byte[]{}, 176), this.newsItem.sourceId);
                    map.put(NativeStringDecoder.decode(new byte[]{}, 142), this.reportTask.getEventType());
                    this.newsItem.params.mListener.onDPNewsDetailExitOnce(map);
                }
            }
        }
        EventBus bus = EventBus.getInstance();
        Subscriber subscriber = this.eventSubscriber;
        try {
            bus.subscribers.remove(subscriber);
        } catch (Throwable e) {}
        JsBridge bridge = this.jsBridge;
        if (bridge != null) {
            bridge.destroy();
        }
        // The web view is destroyed and cleared before the field is set to null. The full-screen
        // ad reference is dropped, and the second ad is destroyed.
        WebViewHelper.destroyWithSnapshot(getHostContext(), webComment);
        WebViewHelper.clearWebView(webComment);
        webComment = null;
        currentAd = null;
        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.onDestroy();
            this.nativeAd = null;
        }
        commentFragment = null;
    }

    public final void reportWatchProgress(boolean notifyListener) {
        // Computes a watch percentage from playedPosition over duration, optionally tells the host
        // through onDPNewsOtherB, and sends the over log at most once per task. It reads
        // videoPlayer without a check at this step, so a player must exist. playedPosition first
        // catches up with the player unless the completion sentinel is set.
        if (this.playedPosition < videoPlayer.getCurrentPosition() && this.playedPosition != 2147483647L) {
            this.playedPosition = videoPlayer.getCurrentPosition();
        }
        DPPlayerView player = videoPlayer;
        long watched = 0L;
        long duration;
        if (player != null) {
            duration = player.getDuration();
        } else {
            duration = 0L;
        }
        DPPlayerView watchedPlayer = videoPlayer;
        long watchedDuration;
        if (watchedPlayer != null) {
            watchedDuration = watchedPlayer.getWatchedDuration();
        } else {
            watchedDuration = 0L;
        }
        // Watched time is reported only when the duration is known; a zero duration gives watched
        // 0 and percent 0.
        if (duration != 0L) {
            watched = watchedDuration;
        }
        // The percent is truncated and capped: 45000 over 60000 gives 75, and the completion
        // sentinel gives far more than 100, capped at 100.
        int percent = Math.min(Float.valueOf((duration == 0L ? 0.0F : (float) this.playedPosition / duration) * 100.0F).intValue(),
                100);
        if (notifyListener) {
            NewsItemData item = this.newsItem;
            if (item != null) {
                DPWidgetNewsParams params = item.params;
                if (params != null && params.mListener != null) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(StringDecoder.decode(new byte[]{}, 139), this.newsItem.itemDetail.endTime);
                    map.put(StringDecoder.decode(new byte[]{}, 39), percent);
                    map.put(NativeStringDecoder.decode(new byte[]{}, 243), this.newsItem.sourceId);
                    map.put(NativeStringDecoder.decode(new byte[]{}, 123), this.reportTask.getEventType());
                    this.newsItem.params.mListener.onDPNewsOtherB(map);
                }
            }
        }
        AppListStore task = this.reportTask;
        if (task != null) {
            long position = this.playedPosition;
            boolean reported;
            // The over log needs an earlier play log (reportedOnce) and is blocked after one send
            // by isBlocked, so completion followed by destroy produces a single log.
            if (task.config != null && !TextUtils.isEmpty(task.eventName) && task.reportedOnce
                    && !task.isBlocked) {
                task.isBlocked = true;
                // These recompute watched and percent from the same position and duration, so the
                // log and the map carry equal values.
                long logWatched = duration == 0L ? 0L : watchedDuration;
                int logPercent = Math.min(Float.valueOf((duration == 0L ? 0.0F : (float) position / duration) * 100.0F)
                        .intValue(), 100);
                EventBuilder log = new EventBuilder(task.eventName, NativeStringDecoder.decode(new byte[]{}, 102),
                        task.sourceId, task.extras);
                log.putLong(StringDecoder.decode(new byte[]{}, 245), task.config.endTime);
                log.putString(StringDecoder.decode(new byte[]{}, 64), task.eventName);
                log.putString(StringDecoder.decode(new byte[]{}, 200), task.getEventType());
                log.putString(StringDecoder.decode(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 230));
                log.putLong(NativeStringDecoder.decode(new byte[]{}, 71), logWatched);
                log.putLong(StringDecoder.decode(new byte[]{}, 180), logPercent);
                if (task.isForeground) {
                    log.putLong(NativeStringDecoder.decode(new byte[]{}, 94), task.durationMs);
                }
                if (task.totalBytes > 0L && !task.config.selected) {
                    log.putLong(NativeStringDecoder.decode(new byte[]{}, 30), task.totalBytes);
                }
                ListingItem feedItem = task.config;
                if (feedItem.selected) {
                    EventItem[] adInfos = new EventItem[1];
                    adInfos[0] = new EventParamsEnricher(feedItem.summary, feedItem.sortIndex);
                    log.addItems(adInfos);
                }
                log.report();
                reported = true;
            } else {
                reported = false;
            }
            // Listeners get onDPVideoOver only together with that single log.
            if (reported) {
                HashMap<String, Object> map = new HashMap<>();
                map.put(NativeStringDecoder.decode(new byte[]{}, 14), this.newsItem.itemDetail.endTime);
                map.put(NativeStringDecoder.decode(new byte[]{}, 203), this.newsItem.sourceId);
                map.put(StringDecoder.decode(new byte[]{}, 223), this.reportTask.getEventType());
                map.put(NativeStringDecoder.decode(new byte[]{}, 174), percent);
                map.put(NativeStringDecoder.decode(new byte[]{}, 197), watched);
                map.put(NativeStringDecoder.decode(new byte[]{}, 158), this.newsItem.itemDetail.mimeType);
                map.put(NativeStringDecoder.decode(new byte[]{}, 116), this.newsItem.itemDetail.resolvePath());
                String valueKey = NativeStringDecoder.decode(new byte[]{}, 199);
                TextHelper.putHolderValueCopy(this.newsItem.itemDetail, map, valueKey);
                String secondaryKey = StringDecoder.decode(new byte[]{}, 77);
                TextHelper.putHolderSecondaryCopy(this.newsItem.itemDetail, map, secondaryKey);
                map.put(NativeStringDecoder.decode(new byte[]{}, 88), this.newsItem.itemDetail.retryCount);
                if (this.newsItem.itemDetail.detail != null) {
                    map.put(NativeStringDecoder.decode(new byte[]{}, 15), this.newsItem.itemDetail.detail.subtitle);
                }
                map.put(NativeStringDecoder.decode(new byte[]{}, 12), this.newsItem.itemDetail.active);
                map.put(NativeStringDecoder.decode(new byte[]{}, 142), this.newsItem.itemDetail.comments);
                NewsItemData item = this.newsItem;
                if (item != null) {
                    DPWidgetNewsParams params = item.params;
                    if (params != null) {
                        IDPNewsListener listener = params.mListener;
                        if (listener != null) {
                            listener.onDPVideoOver(map);
                            String tag = NativeStringDecoder.decode(new byte[]{}, 33);
                            StringBuilder builder = new StringBuilder();
                            TextHelper.logMapError(new byte[]{}, 215, builder, map, tag, null);
                        }
                    }
                }
                IDPLuckListener luckListener = LuckViewHolder.listener;
                if (luckListener != null) {
                    luckListener.onDPVideoOver(map);
                }
            }
        }
    }

    public final void setLike() {
        // With likeOpen set, adds the like action sized square from the like image height
        // dimension, showing the liked or unliked look from the flag or the store. Otherwise it
        // adds an EmptyActionView to hold the slot.
        if (likeOpen) {
            if (touchHelper == null) {
                // The touch helper is created once and reused by later calls.
                touchHelper = TouchHandlerFactory.create(getHostActivity());
            }
            Resources resources = getHostResources();
            int likeImgSize = R.dimen.ttdp_news_detail_like_img_height;
            likeImgWidth = resources.getDimensionPixelSize(likeImgSize);
            likeImgHeight = getHostResources().getDimensionPixelSize(likeImgSize);
            ListingItem feedItem = newsItem.itemDetail;
            if (feedItem != null && (feedItem.hidden || FlagStore2.getInstance().isBookmarked(newsItem.itemDetail.endTime))) {
                setActionItem(likeIcon, R.drawable.ttdp_news_like, R.string.ttdp_news_has_like_text, likeImgWidth, likeImgHeight);
            } else {
                setActionItem(likeIcon, R.drawable.ttdp_news_unlike, R.string.ttdp_news_like_text, likeImgWidth, likeImgHeight);
            }
            addActionView(likeIcon);
            likeIcon.setOnTouchListener(touchListener);
        } else {
            addActionView(new EmptyActionView(getHostContext()));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Resets the refresh counter and close flag. Then it builds the report task, sends the
        // enter event, registers for cache events, starts fetching the three ad slots, and reads
        // the action switches.
        urlRefreshCount = 0;
        clickClose = false;
        try {
            NewsItemData item = this.newsItem;
            ListingItem feedItem = item.itemDetail;
            // The start time passed in is endTime for selected items and startTime otherwise, the
            // same rule the related view's getStartTime uses.
            this.reportTask = new AppListStore(item.sourceId, item.itemDetail, item.hasLoaded,
                    item.lastUpdate, item.hasPlayUrl(), this.newsItem.getScene(),
                    feedItem != null && feedItem.selected ? feedItem.endTime : item.startTime,
                    item.getExtraMap());
        } catch (Throwable e) {
            // If construction fails, the error is logged and reportTask is left null.
            Logger2.error(StringDecoder.decode(new byte[]{}, 242),
                    NativeStringDecoder.decode(new byte[]{}, 229), null);
        }
        AppListStore task = this.reportTask;
        // The enter event reaches the host and the luck listener only if the task's sendEvent
        // accepts it.
        if (task != null && task.sendEvent()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(new byte[]{}, 24), this.newsItem.itemDetail.endTime);
            map.put(StringDecoder.decode(new byte[]{}, 60), this.newsItem.sourceId);
            map.put(NativeStringDecoder.decode(new byte[]{}, 222), this.reportTask.getEventType());
            map.put(NativeStringDecoder.decode(new byte[]{}, 154), this.newsItem.itemDetail.active);
            map.put(NativeStringDecoder.decode(new byte[]{}, 85), this.newsItem.itemDetail.source);
            map.put(NativeStringDecoder.decode(new byte[]{}, 145), this.newsItem.itemDetail.mimeType);
            map.put(NativeStringDecoder.decode(new byte[]{}, 234), this.newsItem.itemDetail.resolvePath());
            String valueKey = NativeStringDecoder.decode(new byte[]{}, 67);
            TextHelper.putHolderValueCopy(this.newsItem.itemDetail, map, valueKey);
            String secondaryKey = NativeStringDecoder.decode(new byte[]{}, 11);
            TextHelper.putHolderSecondaryCopy(this.newsItem.itemDetail, map, secondaryKey);
            map.put(StringDecoder.decode(new byte[]{}, 79), this.newsItem.itemDetail.retryCount);
            if (this.newsItem.itemDetail.detail != null) {
                map.put(NativeStringDecoder.decode(new byte[]{}, 165), this.newsItem.itemDetail.detail.subtitle);
            }
            map.put(NativeStringDecoder.decode(new byte[]{}, 190), this.newsItem.itemDetail.active);
            map.put(NativeStringDecoder.decode(new byte[]{}, 205), this.newsItem.itemDetail.comments);
            NewsItemData item = this.newsItem;
            if (item != null) {
                DPWidgetNewsParams params = item.params;
                if (params != null) {
                    IDPNewsListener listener = params.mListener;
                    if (listener != null) {
                        listener.onDPNewsDetailEnter(map);
                    }
                }
            }
            IDPLuckListener luckListener = LuckViewHolder.listener;
            if (luckListener != null) {
                luckListener.onDPNewsDetailEnter(map);
            }
        }
        // Registered before the fetches below, so cache events from them can reach
        // eventSubscriber.
        EventBus.getInstance().register(eventSubscriber);
        NewsItemData item = this.newsItem;
        if (item != null) {
            DPWidgetNewsParams params = item.params;
            if (params != null) {
                IDPAdListener adListener = params.mAdListener;
                firstAdId = params.mVideoFirstAdCodeId;
                // The first slot's key has width 0 and fetch type 3. The second and related keys
                // use the screen width in dp minus 8 with type 2; for example 352 when pxToDp
                // gives 360. createCacheKey is reached only inside this params check, which it
                // relies on.
                videoFirstAdKey = createCacheKey(firstAdId, 0);
                loadAdKey(videoFirstAdKey, 3, adListener);
                String secondId = secondAdId = this.newsItem.params.mVideoSecondAdCodeId;
                // ScreenUtil is initialised with the app context before screenWidth is read.
                ScreenUtil.init(AppContextHolder.appContext);
                videoSecondAdKey = createCacheKey(secondId, ScreenUtil.pxToDp(ScreenUtil.screenWidth) - 8);
                loadAdKey(videoSecondAdKey, 2, adListener);
                String relatedId = this.newsItem.params.mRelatedAdCodeId;
                ScreenUtil.init(AppContextHolder.appContext);
                relatedAdKey = createCacheKey(relatedId, ScreenUtil.pxToDp(ScreenUtil.screenWidth) - 8);
                loadAdKey(relatedAdKey, 2, adListener);
            }
        }
        // Each switch counts as on only when its stored value is exactly 1.
        likeOpen = AppSettings.getInstance().store.likeSwitch == 1;
        favorOpen = AppSettings.getInstance().store.favorSwitch == 1;
        shareOpen = AppSettings.getInstance().store.shareSwitch == 1;
    }

    @Override
    public void onViewCreated(View view) {
        (videoClose = (ImageView) findView(R.id.ttdp_detail_video_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsDetailVideoFragment.onCloseClicked(NewsDetailVideoFragment.this);
            }
        });
        scrollerLayout = (DPScrollerLayout) findView(R.id.ttdp_detail_video_scroller_layout);
        statusView = (DPNewsStatusView) findView(R.id.ttdp_detail_video_web_comment_error);
        videoLayout = (DPDetailVideoLayout) findView(R.id.ttdp_detail_video_layout);
        DPPlayerView player = (DPPlayerView) findView(R.id.ttdp_detail_video_player);
        videoPlayer = player;
        // Player setup order: video listener, no looping, layer listener, then loading, title,
        // bottom, gesture and error layers, and finally setupVideoUrl. If the player view is
        // missing, all of this is skipped.
        if (player != null) {
            player.setVideoListener(videoListener);
            videoPlayer.setLooping(false);
            videoPlayer.setLayerListener(new HostHolder(this));
            videoPlayer.oO00oOo0(new VideoLoadingLayer(getHostContext()));
            VideoTitleLayer titleLayer = new VideoTitleLayer(getHostContext());
            titleLayer.setTitle(newsItem.getTitle());
            videoPlayer.oO00oOo0(titleLayer);
            videoPlayer.oO00oOo0(new VideoBottomLayer(getHostContext()));
            videoPlayer.oO00oOo0(new app.content.feed.core.ui.player.layer.GestureLayer(getHostContext()));
            videoPlayer.oO00oOo0(errorLayer);
            errorLayer.setOnClickRetry(new PlayClickListener(this));
            errorLayer.setOnClickRePlay(new ReplayClickListener(this));
            setupVideoUrl();
        }
        videoTitle = (TextView) findView(R.id.ttdp_detail_video_title);
        webComment = (DPWebView) findView(R.id.ttdp_detail_video_web_comment);
        videoAuthorAvatar = (DPCircleImage) findView(R.id.ttdp_detail_video_avatar);
        videoAuthorName = (TextView) findView(R.id.ttdp_detail_video_name);
        videoPublishTime = (TextView) findView(R.id.ttdp_detail_video_ptime);
        adContainer1 = (FrameLayout) findView(R.id.ttdp_detail_video_ad1);
        adContainer2 = (FrameLayout) findView(R.id.ttdp_detail_video_ad2);
        videoAdClose = (ImageView) findView(R.id.ttdp_detail_video_ad_back);
        videoAdAdLogo = (ImageView) findView(R.id.ttdp_detail_video_ad_logo);
        videoAdTitle = (TextView) findView(R.id.ttdp_detail_video_ad_title);
        videoAdPlay = (TextView) findView(R.id.ttdp_detail_video_ad_close_btn);
        adDownloadBTN = (TextView) findView(R.id.ttdp_news_full_ad_button_text);
        fullVideoAdLayout = (FrameLayout) findView(R.id.ttdp_detail_video_ad_layout);
        relatedView = (DPNewsRelatedView) findView(R.id.ttdp_detail_video_related_view);
        lookMoreView = (TextView) findView(R.id.ttdp_detail_video_look_more);
        this.bottomLayout = (LinearLayout) findView(R.id.ttdp_news_bottom_layout);
        bottomDivider = findView(R.id.ttdp_news_bottom_divide_line);
        commentContainer = (FrameLayout) findView(R.id.ttdp_news_comment_scroll_layout);
        likeIcon = new ActionItemView(getHostContext());
        favorIcon = new ActionItemView(getHostContext());
        shareIcon = new ActionItemView(getHostContext());
        // Look-more passes -1 to setMaxShow and then hides itself.
        lookMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DPNewsRelatedView related = NewsDetailVideoFragment.this.relatedView;
                if (related != null) {
                    related.setMaxShow(-1);
                }
                NewsDetailVideoFragment.this.lookMoreView.setVisibility(View.GONE);
            }
        });
        // The initial number of related items shown comes from the settings store.
        relatedView.setMaxShow(AppSettings.getInstance().store.relatedMaxShow);
        relatedView.setListener(new RelatedNewsAdapter.RelatedNewsCallback() {
            @Override
            public CacheKey getCacheKey() {
                return NewsDetailVideoFragment.this.relatedAdKey;
            }

            @Override
            public NewsItemData getNewsItem() {
                return NewsDetailVideoFragment.this.newsItem;
            }

            @Override
            public long getStartTime() {
                NewsItemData item = NewsDetailVideoFragment.this.newsItem;
                ListingItem feedItem = item.itemDetail;
                // Same start-time rule as the task built in onCreate.
                return feedItem != null && feedItem.selected ? feedItem.endTime : item.startTime;
            }

            @Override
            public long getLastUpdate() {
                return NewsDetailVideoFragment.this.newsItem.itemDetail.endTime;
            }

            @Override
            public void onClicked() {
                NewsDetailVideoFragment fragment = NewsDetailVideoFragment.this;
                // submitBySelf is set before finishing, so onDestroy skips the exit-once event.
                fragment.submitBySelf = true;
                if (fragment.getHostActivity() != null) {
                    NewsDetailVideoFragment.this.getHostActivity().finish();
                }
            }

            @Override
            public void onAdClick(View itemView, int position) {
                // When an ad is clicked, the adapter's removeListener is called for that position.
                BaseAdapter adapter = (BaseAdapter) NewsDetailVideoFragment.this.relatedView.o0Oo0ooo;
                if (adapter != null) {
                    adapter.removeListener(position);
                }
            }
        });
        // statusView.ooOoOooo() runs before the first load and again on each retry.
        statusView.ooOoOooo();
        statusView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry does nothing while offline. Otherwise it clears the error flag, loads the
                // comment page again, and retries both ad slots, which return early if already
                // bound.
                if (!NetworkUtils.isNetworkConnected(NewsDetailVideoFragment.this.getHostContext())) {
                    return;
                }
                NewsDetailVideoFragment fragment = NewsDetailVideoFragment.this;
                fragment.webCommentLoaded = false;
                fragment.statusView.ooOoOooo();
                fragment.webComment.loadUrl(fragment.newsItem.getSourceName());
                fragment.loadVideoAd();
                fragment.loadRelatedAd();
            }
        });
        videoTitle.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                // A title click copies getSourceName() to the clipboard and shows a toast; an
                // empty value does nothing.
                super.onSafeClick();
                NewsItemData item = NewsDetailVideoFragment.this.newsItem;
                if (item != null) {
                    String content = item.getSourceName();
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    AppInfo.copyToClipboard(NewsDetailVideoFragment.this.getHostContext(), content);
                    ToastHelper.showSimpleToast(NewsDetailVideoFragment.this.getHostContext(),
                            NewsDetailVideoFragment.this.getHostResources().getString(R.string.ttdp_str_copy_success), DPToastType.NONE);
                }
            }
        });
        videoTitle.setText(newsItem.getTitle());
        videoPublishTime.setText(newsItem.getFormattedTime());
        TextView authorNameView = videoAuthorName;
        ListingItem feedItem = newsItem.itemDetail;
        String avatarUrl = "";
        ListingItem userInfo;
        String authorName;
        // The author name falls back to an empty string when the item, its detail or the subtitle
        // is missing; the avatar url falls back the same way.
        if (feedItem == null || (userInfo = feedItem.detail) == null || (authorName = userInfo.subtitle) == null) {
            authorName = "";
        }
        authorNameView.setText(authorName);
        ImageLoader imageLoader = ImageLoader.with(getHostContext());
        ListingItem avatarItem = newsItem.itemDetail;
        if (avatarItem != null) {
            ListingItem avatarInfo = avatarItem.detail;
            if (avatarInfo != null) {
                String footer = avatarInfo.iconUrl;
                if (footer != null) {
                    avatarUrl = footer;
                }
            }
        }
        // Avatar request: RGB_565 config, a 14dp square resize, circle crop, and the ttdp_head
        // placeholder.
        ImageRequest request = imageLoader.load(avatarUrl);
        Bitmap.Config config = Bitmap.Config.RGB_565;
        request.data.config = config;
        request.placeholder(R.drawable.ttdp_head);
        int avatarWidth = ScreenUtil.dpToPx(14.0F);
        int avatarHeight = ScreenUtil.dpToPx(14.0F);
        request.data.resize(avatarWidth, avatarHeight);
        request.circleCrop = true;
        request.into(videoAuthorAvatar, null);
        boolean likeEnabled = this.likeOpen;
        // With all three switches off, the bar and its divider are hidden and the comment area
        // loses its padding. Otherwise each branch calls all three setters so placeholders come
        // first and enabled actions sit rightmost, in like, favor, share order. Example: only like
        // gives share and favor placeholders, then like; like with share gives a favor
        // placeholder, like, share.
        if (!likeEnabled && !favorOpen && !shareOpen) {
            this.bottomLayout.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
            commentContainer.setPadding(0, 0, 0, 0);
        } else if (likeEnabled && favorOpen && shareOpen || !likeEnabled && !favorOpen && shareOpen
                || !likeEnabled && favorOpen && shareOpen) {
            setLike();
            setFav();
            setShare();
        } else if (likeEnabled && !favorOpen && !shareOpen) {
            setShare();
            setFav();
            setLike();
        } else if (!likeEnabled && favorOpen && !shareOpen || likeEnabled && favorOpen && !shareOpen) {
            setShare();
            setLike();
            setFav();
        } else if (likeEnabled && !favorOpen && shareOpen) {
            setFav();
            setLike();
            setShare();
        }
        Activity activity = getHostActivity();
        // The comment web view gets zoom and hardware layer off, client proxies wrapping
        // webEventListener, and a JsBridge reporting to jsResultCallback, all before
        // getSourceName() is loaded.
        WebViewConfigurator configurator = new WebViewConfigurator(activity);
        configurator.zoomEnabled = false;
        configurator.hardwareLayer = false;
        configurator.configure(webComment);
        webComment.setWebViewClient(new WebViewClientProxy(webEventListener));
        webComment.setWebChromeClient(new ChromeClientProxy(webEventListener));
        DPWebView commentWebView = webComment;
        JsBridge bridge = new JsBridge(commentWebView);
        bridge.listener = jsResultCallback;
        jsBridge = bridge;
        webComment.loadUrl(newsItem.getSourceName());
        // Image videos hide both ad slots, the related list and look-more; other items bind ads
        // from the cache right away.
        adContainer1.setVisibility(View.GONE);
        if (isImageVideo()) {
            adContainer1.setVisibility(View.GONE);
            adContainer2.setVisibility(View.GONE);
            relatedView.setVisibility(View.GONE);
            lookMoreView.setVisibility(View.GONE);
        } else {
            loadVideoAd();
            loadRelatedAd();
        }
    }

    public final void loadAdKey(CacheKey cacheKey, int type,
            IDPAdListener adListener) {
        // Starts a fetch of the given type for the key, then calls hasItemAt(cacheKey, 0) and
        // ignores the result.
        AdCache.getInstance().fetchAd(type, cacheKey, adListener);
        AdCache.getInstance().hasItemAt(cacheKey, 0);
    }

    public final void setFav() {
        // Same pattern as setLike, for favorites. The state comes from itemDetail.favored or
        // FlagStore2.isMarked, the icon takes the favor width and height dimensions, and a
        // placeholder fills the slot when favorites are off.
        if (favorOpen) {
            favorImgWidth = getHostResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_favor_img_width);
            favorImgHeight = getHostResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_favor_img_height);
            ListingItem feedItem = newsItem.itemDetail;
            if (feedItem != null && (feedItem.favored || FlagStore2.getInstance().isMarked(newsItem.itemDetail.endTime))) {
                setActionItem(favorIcon, R.drawable.ttdp_news_favor, R.string.ttdp_news_has_favor_text, favorImgWidth, favorImgHeight);
            } else {
                setActionItem(favorIcon, R.drawable.ttdp_news_unfavor, R.string.ttdp_news_favor_text, favorImgWidth, favorImgHeight);
            }
            addActionView(favorIcon);
            favorIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewsDetailVideoFragment fragment = NewsDetailVideoFragment.this;
                    ListingItem item = fragment.newsItem.itemDetail;
                    if (item == null) {
                        return;
                    }
                    // Toggles icon, flag and toast. The bookmark cache is updated only for
                    // positive ids, so an endTime of 0 changes just the in-memory flag.
                    long groupId = item.endTime;
                    boolean favored = item.favored || FlagStore2.getInstance().isMarked(groupId);
                    if (favored) {
                        fragment.setActionItem(fragment.favorIcon, R.drawable.ttdp_news_unfavor, R.string.ttdp_news_favor_text,
                                fragment.favorImgWidth, fragment.favorImgHeight);
                        fragment.newsItem.itemDetail.favored = false;
                        ToastHelper.showSimpleToast(fragment.getHostActivity(),
                                fragment.getHostResources().getString(R.string.ttdp_news_favor_cancel_text),
                                DPToastType.NONE);
                        FlagStore2 store = FlagStore2.getInstance();
                        if (groupId > 0L) {
                            store.updateBookmarkCache(false, String.valueOf(groupId), 2);
                        }
                    } else {
                        fragment.setActionItem(fragment.favorIcon, R.drawable.ttdp_news_favor, R.string.ttdp_news_has_favor_text,
                                fragment.favorImgWidth, fragment.favorImgHeight);
                        fragment.newsItem.itemDetail.favored = true;
                        ToastHelper.showSimpleToast(fragment.getHostActivity(),
                                fragment.getHostResources().getString(R.string.ttdp_news_favor_success_text),
                                DPToastType.NONE);
                        FlagStore2 store = FlagStore2.getInstance();
                        if (groupId > 0L) {
                            store.updateBookmarkCache(true, String.valueOf(groupId), 2);
                        }
                    }
                    // The FavorEvent carries the new state and is posted whether or not the host
                    // is told.
                    FavorEvent event = new FavorEvent();
                    event.id = groupId;
                    event.favored = !favored;
                    event.post();
                    AppListStore task = fragment.reportTask;
                    // The host callback needs sendEventWithMode, a listener, and favorOpen. Its
                    // map adds the new favored value to the usual item fields.
                    if (task != null && task.sendEventWithMode()) {
                        NewsItemData newsData = fragment.newsItem;
                        if (newsData != null) {
                            DPWidgetNewsParams params = newsData.params;
                            if (params != null && params.mListener != null && fragment.favorOpen) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put(StringDecoder.decode(new byte[]{}, 44),
                                        fragment.newsItem.itemDetail.endTime);
                                map.put(StringDecoder.decode(new byte[]{}, 23),
                                        fragment.newsItem.itemDetail.mimeType);
                                map.put(NativeStringDecoder.decode(new byte[]{}, 216),
                                        fragment.newsItem.itemDetail.resolvePath());
                                String valueKey = NativeStringDecoder.decode(new byte[]{}, 146);
                                TextHelper.putHolderValueCopy(fragment.newsItem.itemDetail, map, valueKey);
                                String secondaryKey = NativeStringDecoder.decode(new byte[]{}, 137);
                                TextHelper.putHolderSecondaryCopy(fragment.newsItem.itemDetail, map, secondaryKey);
                                map.put(NativeStringDecoder.decode(new byte[]{}, 124),
                                        fragment.newsItem.itemDetail.retryCount);
                                if (fragment.newsItem.itemDetail.detail != null) {
                                    map.put(NativeStringDecoder.decode(new byte[]{}, 0),
                                            fragment.newsItem.itemDetail.detail.subtitle);
                                }
                                map.put(NativeStringDecoder.decode(new byte[]{}, 182),
                                        fragment.newsItem.itemDetail.active);
                                map.put(StringDecoder.decode(new byte[]{}, 125),
                                        fragment.newsItem.itemDetail.comments);
                                map.put(NativeStringDecoder.decode(new byte[]{}, 208),
                                        fragment.newsItem.itemDetail.favored);
                                NewsItemData current = fragment.newsItem;
                                current.params.mListener.onDPNewsFavor(map,
                                        new FeedItemData(current.itemDetail, current.sourceId));
                            }
                        }
                    }
                }
            });
        } else {
            addActionView(new EmptyActionView(getHostContext()));
        }
    }

    public final void setShare() {
        // Adds the share action sized from its dimensions, or a placeholder when sharing is off. A
        // click shows the dialog with options 1 and 2 disabled, and option 3 enabled only when
        // itemDetail exists.
        if (shareOpen) {
            shareImgWidth = getHostResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_share_img_width);
            int height = shareImgHeight = getHostResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_share_img_height);
            setActionItem(shareIcon, R.drawable.ttdp_news_share, R.string.ttdp_news_share_text, shareImgWidth, height);
            addActionView(shareIcon);
            shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewsDetailVideoFragment fragment = NewsDetailVideoFragment.this;
                    // The dialog is created once per fragment, and each click replaces its
                    // selection listener.
                    if (fragment.dislikeDialog == null) {
                        Activity activity = fragment.getHostActivity();
                        fragment.dislikeDialog = new DislikeDialog(activity);
                    }
                    DislikeDialog dialog = NewsDetailVideoFragment.this.dislikeDialog;
                    dialog.selectListener = new DislikeDialog.OnSelectListener() {
                        @Override
                        public void onSelect(String selName) {
                            // compiled string switch over the two menu entries: 0 copies the link, 1 opens privacy settings
                            int hashCode = selName.hashCode();
                            int index;
                            if (hashCode != 1052233881) {
                                if (hashCode == 1505434244
                                        && selName.equals(StringDecoder.decode(new byte[]{}, 117))) {
                                    index = 0;
                                } else {
                                    index = -1;
                                }
                            } else if (selName.equals(NativeStringDecoder.decode(new byte[]{}, 111))) {
                                index = 1;
                            } else {
                                index = -1;
                            }
                            // Names that match neither entry give index -1 and do nothing. The
                            // copy skips a null item or an empty category, and any failure during
                            // it is ignored.
                            if (index != 0) {
                                if (index == 1) {
                                    DPPrivacySettingActivity.oO000O0O();
                                }
                            } else {
                                try {
                                    ListingItem bean = NewsDetailVideoFragment.this.newsItem.itemDetail;
                                    if (bean == null) {
                                        return;
                                    }
                                    String data = bean.category;
                                    if (TextUtils.isEmpty(data)) {
                                        return;
                                    }
                                    AppInfo.copyToClipboard(AppContextHolder.appContext, data);
                                    Context context = AppContextHolder.appContext;
                                    ToastHelper.showSimpleToast(NewsDetailVideoFragment.this.getHostActivity(),
                                            context.getResources().getString(R.string.ttdp_str_copy_success),
                                            DPToastType.NONE);
                                } catch (Throwable e) {}
                            }
                        }
                    };
                    dialog.setOption1Enabled(false);
                    NewsDetailVideoFragment current = NewsDetailVideoFragment.this;
                    current.dislikeDialog.setOption3Enabled(current.newsItem.itemDetail != null);
                    NewsDetailVideoFragment.this.dislikeDialog.setOption2Enabled(false);
                    NewsDetailVideoFragment.this.dislikeDialog.show();
                }
            });
        } else {
            addActionView(new EmptyActionView(getHostContext()));
        }
    }

    public final CacheKey createCacheKey(String adId, int width) {
        // Builds an ad cache key from the item: scene, extra map, sourceId, the params' hash code
        // as index, the given width as type, and id 0. It uses newsItem.params without a check, so
        // params must be set.
        String url = newsItem.getScene();
        CacheKey cacheKey = new CacheKey(url);
        cacheKey.key = adId;
        cacheKey.extras = newsItem.getExtraMap();
        cacheKey.index = newsItem.params.hashCode();
        cacheKey.extra = newsItem.sourceId;
        cacheKey.type = width;
        cacheKey.id = 0;
        return cacheKey;
    }

    @Override
    public void onShow() {
        // Runs the network check once, with the current type as both old and new type. For normal
        // videos it then asks the presenter to load ads 100 ms later, through a Handler bound to
        // this thread's Looper.
        super.onShow();
        int networkType = NetworkUtils.getNetworkType2(getHostContext());
        networkListener.onNetworkStatus(networkType, networkType);
        if (!isImageVideo()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((NewsAdLoader) NewsDetailVideoFragment.this.presenter).loadAd();
                }
            }, 100L);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers network callbacks and reopens the visible-time span. It starts the player
        // again if it was running at onPause and the video has not ended, and restores the saved
        // system UI flags.
        ExposureRegistry.register(networkListener);
        // If enterMillis is still set, for example after two resumes with no pause between them,
        // the span since then is counted before the clock restarts.
        if (enterMillis > 0L) {
            long stay = this.stayDuration;
            this.stayDuration = System.currentTimeMillis() - enterMillis + stay;
        }
        enterMillis = System.currentTimeMillis();
        DPPlayerView player = videoPlayer;
        if (player != null && !videoCompleted && playing) {
            player.o00OoO();
        }
        if (originalSystemUiVisibility > -1) {
            try {
                getHostActivity().getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
            } catch (Throwable e) {}
        }
    }

    public final void setupVideoUrl() {
        // Gives the player itemDetail.section when present, otherwise itemDetail.detail (null
        // without an item), and then calls o00OoO().
        ListingItem feedItem = newsItem.itemDetail;
        ListingItem.Section noPlayUrl = null;
        ListingItem noFallbackUrl = null;
        if ((feedItem != null ? feedItem.section : null) != null) {
            videoPlayer.setUrl(feedItem != null ? feedItem.section : noPlayUrl);
        } else {
            videoPlayer.setUrl(feedItem != null ? feedItem.detail : noFallbackUrl);
        }
        videoPlayer.o00OoO();
    }

    public final void loadRelatedAd() {
        // Binds the second ad into adContainer2 once, polling videoSecondAdKey while nativeAd is
        // unset. It returns without doing anything for image videos, a slot already bound, or an
        // empty cache.
        if (isImageVideo()) {
            return;
        }
        if (relatedAdShown) {
            return;
        }
        NativeAd ad = this.nativeAd;
        if (ad == null) {
            ad = AdCache.getInstance().pollItem(videoSecondAdKey);
            if (ad == null) {
                return;
            }
            this.nativeAd = ad;
        }
        relatedAdShown = true;
        View adView = ad.getAdView();
        if (adView != null) {
            adContainer2.removeAllViews();
            adContainer2.addView(adView);
            AdUtils.centerChild(adContainer2);
        }
        // A download listener's onSelected hides the whole container; show and cancel need no
        // action.
        ad.registerDownloadListener(getHostActivity(), new NativeAd.NativeAdDownloadListener() {
            @Override
            public void onSelected(int errorCode, String errorMsg) {
                NewsDetailVideoFragment.this.adContainer2.setVisibility(View.GONE);
            }

            @Override
            public void onShow() {}

            @Override
            public void onCancel() {}
        });
    }

    public final void setActionItem(ActionItemView actionItem, @DrawableRes int drawableId, @StringRes int stringId, int width, int height) {
        // Sets the label and icon and fixes the icon to the given pixel size; a null item is
        // ignored.
        if (actionItem == null) {
            return;
        }
        String text = getHostContext().getString(stringId);
        actionItem.textView.setText(text);
        actionItem.iconView.setImageResource(drawableId);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = width;
        layoutParams.height = height;
        actionItem.iconView.setLayoutParams(layoutParams);
    }

    /**
     * Left empty; this screen fills the related list through setImages only.
     */
    @Override
    public void showImages(List list) {}
}
