package ad.video.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.core.view.DPDrawCoverView;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import com.x.q.NativeStringDecoder;
import java.util.HashMap;
import java.util.Map;
import app.text.builder.TextHelper;
import ad.base.util.text.TextDecoder;
import app.live.event.EventParamsEnricher;
import app.analytics.event2.EventBuilder;
import app.cleanup.LuckViewHolder;
import app.telemetry.model.ListingItem;
import app.dp.report.ReportMessages;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPCircleImage;
import com.bytedance.sdk.dp.core.view.DPDrawLineBar;
import com.bytedance.sdk.dp.core.view.DPDrawRingtoneView;
import com.bytedance.sdk.dp.core.view.DPDrawSeekLayout;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.DPMarqueeView;
import com.bytedance.sdk.dp.core.view.DPMusicLayout;
import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;
import com.bytedance.sdk.dp.core.view.like.DPLikeButton;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import com.guard.strings.StringCodec;
import ad.cache.NativeAd;
import app.eventbus.EventBus;
import app.ads.config2.AppSettings;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.Animation;
import androidx.fragment.app.Fragment;
import com.bytedance.sdk.dp.act.DPBrowserActivity;
import ad.cache.CacheKey;
import ad.video.event.LikeEvent;
import app.dp.content.sdk.core.live.DrawEventListener;
import app.cache.util.AppInfo;
import app.eventbus.Subscriber;
import app.eventbus.TimedEvent;
import app.net.util.StatReporter;
import app.net.util.UrlHelper;
import app.telemetry.model.TextTriple;
import android.view.animation.AlphaAnimation;
import ad.player.PlayerCallback;
import app.analytics.processor.EventItem;
import app.util.crypto.Base64XorKt;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import ad.cache.AdCache;
import ad.cache.SdkHolder;
import app.cleanup.AppContextHolder;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.dp.widgetfactory.LiveServiceProxy;
import app.telemetry.model.Batch;
import app.cache.util.ScreenUtil;
import app.cache.util.StringUtils;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 视频实体view
 */
public class DrawItemHolder extends BaseDrawFragment {
    public DPPlayerView playerView;//播放器组件
    public DPDrawCoverView coverView;//视频封面
    public ImageView commentIcon;
    public RelativeLayout controlLayout;
    public ListingItem currentItem;//视频实例
    public int type = 0;
    public int position;
    public int loadCount = 0;
    public volatile boolean isPaused = false;
    public boolean isLoaded = false;
    //埋点信息
    public RequestParams analytics = new RequestParams();
    public long startTime = 0;
    public long lastPosition = -1;
    public boolean hasEnded = false;
    public String groupId;
    public DPWidgetDrawParams drawParams;
    public DrawFeedAdapter.ItemListener actionListener;
    public int layoutType;
    public TextView authorText;
    public TextView actionCountView;
    public TextView followView;
    public LinearLayout bottomBar;
    public LinearLayout infoLayout;
    public ImageView coverImage;
    public TextView titleView;
    public TextView commentCountView;
    public TextView followText;
    public LinearLayout actionLayout;
    public TextView titleView2;
    public DPLikeButton likeButton;
    public ImageView avatarView;
    public ImageView followImage;
    public ImageView shareIcon;
    public DPDrawRingtoneView ringtoneView;
    public DPCircleImage avatarImage;
    public DPErrorView errorView;
    public DPDrawSeekLayout seekLayout;
    public FrameLayout adInterstitial;
    public DPMarqueeView marqueeView;
    public DPMusicLayout musicLayout;
    public DPLikeAnimLayout likeAnimLayout;
    public DPDrawLineBar lineBar;
    public View clickArea;
    /**
     * volatile so that a write from one thread is seen by reads on another.
     */
    public volatile boolean isPaused2 = false;
    public DrawFeedAdapter.ItemListener itemListener;
    public String itemKey;
    public boolean isPausedByPlayer = false;
    public RequestParams requestParams = new RequestParams();
    public boolean hasReported = false;
    public boolean hasEndReported = false;
    public boolean isCommentShown = false;
    public NativeAd commentTask;
    public NativeAd extraData;
    public CacheKey itemData;
    public boolean isDetached = false;
    public Animation ringAnimation;
    public Animation coverAnimation;
    public DrawEventListener drawEventListener = new DrawEventListener() {};
    public CacheKey commentLoader;
    public Map<String, Object> extraParams;
    public DrawEventListener commentCallback = new DrawEventListener() {
    };
    public View.OnClickListener actionClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        if (isSpecialItem()) {
            RequestParams stats = analytics;
            ListingItem entry = currentItem;
            if (entry != null) {
                EventBuilder builder = new EventBuilder(stats.type,
                        NativeStringDecoder.decodeString(new byte[]{}, 200), stats.name, stats.extras);
                builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 160), entry.category);
                builder.putLong(StringCodec.decode(new byte[]{}, 8), entry.endTime);
                builder.putLong(NativeStringDecoder.decodeString(new byte[]{}, 128), entry.groupId);
                builder.putInt(StringCodec.decode(new byte[]{}, 22), entry.groupSource);
                builder.report();
            }
        }
        if (isSpecialItem()) {
            TextTriple labels = currentItem.labels;
            if (labels != null) {
                DPBrowserActivity.oO000O0O(labels.hint);
            }
        }
    }
};
    public View.OnClickListener avatarClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        if (actionListener != null) {
            ((PageListener) actionListener).showDislikeDialog(v, currentItem);
        }
    }
};
    public View.OnClickListener commentClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        if (actionListener != null) {
            DrawCommentFragment commentDialog;
            boolean isSdkBuild;
            ListingItem item = currentItem;
            PageListener localListener = (PageListener) actionListener;
            DrawFragment host = localListener.fragment;
            isSdkBuild = host.useSupportFragments();
            int pageNumber = item.pageCount;
            String sourcePath = item.path;
            long entryId = item.endTime;
            String listIdent = host.listKey;
            FeedItemData itemPayload = host.awakeInfo;
            Map<String, Object> assetParams = itemPayload != null ? itemPayload.extraParams : null;
            String entryHash = UrlHelper.appendTimestamp(
                    TextUtils.isEmpty(sourcePath) ? StatReporter.formatTimestamp(listIdent, entryId) : sourcePath
            );
            commentDialog = new DrawCommentFragment(assetParams);
            if (isSdkBuild) {
                commentDialog.getFragment();
            } else {
                commentDialog.getFragment2();
            }
            Bundle argBundle = new Bundle();
            argBundle.putInt(NativeStringDecoder.decodeString(new byte[]{}, 184), pageNumber);
            argBundle.putString(NativeStringDecoder.decodeString(new byte[]{}, 123), entryHash);
            Fragment sdkHost = commentDialog.supportFragment;
            if (sdkHost != null) {
                sdkHost.setArguments(argBundle);
            } else {
                android.app.Fragment sysHost = commentDialog.frameworkFragment;
                if (sysHost != null) {
                    sysHost.setArguments(argBundle);
                }
            }
            commentDialog.commentParams = item;
            commentDialog.position = host.drawType;
            commentDialog.sourceId = host.listKey;
            commentDialog.itemId = host.scene;
            commentDialog.index = host.pageType;
            commentDialog.listener = new CommentFragmentListener(localListener);
            if (host.useSupportFragments()) {
                Fragment sdkRoot = localListener.fragment.supportFragment;
                if (sdkRoot != null) {
                    sdkRoot.getChildFragmentManager().beginTransaction().replace(
                            R.id.ttdp_draw_comment_frame, commentDialog.getFragment(), StringCodec.decode(new byte[]{}, 44)
                    ).commitAllowingStateLoss();
                }
            } else {
                android.app.Fragment sysRoot = localListener.fragment.frameworkFragment;
                if (sysRoot != null) {
                    sysRoot.getChildFragmentManager().beginTransaction().replace(
                            R.id.ttdp_draw_comment_frame, commentDialog.getFragment2(), StringCodec.decode(new byte[]{}, 137)
                    ).commitAllowingStateLoss();
                }
            }
        }
        RequestParams stats = analytics;
        ListingItem entry = currentItem;
        int typeCode = type;
        int layoutCode = layoutType;
        if (entry != null) {
            String message = ReportMessages.getMessage(typeCode, layoutCode);
            String itemMessage = ReportMessages.getItemMessage(entry, typeCode, layoutCode);
            String sceneMessage = ReportMessages.getSceneMessage(typeCode, layoutCode);
            EventBuilder builder = new EventBuilder(stats.type,
                    NativeStringDecoder.decodeString(new byte[]{}, 123), stats.name, stats.extras);
            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 92), entry.category);
            builder.putLong(StringCodec.decode(new byte[]{}, 42), entry.endTime);
            builder.putLong(NativeStringDecoder.decodeString(new byte[]{}, 219), entry.groupId);
            builder.putInt(NativeStringDecoder.decodeString(new byte[]{}, 136), entry.groupSource);
            builder.putString(StringCodec.decode(new byte[]{}, 228), itemMessage);
            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 15),
                    NativeStringDecoder.decodeString(new byte[]{}, 209));
            builder.putString(StringCodec.decode(new byte[]{}, 171), message);
            builder.putString(StringCodec.decode(new byte[]{}, 158), StringCodec.decode(new byte[]{}, 99));
            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 39), sceneMessage);
            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 162), ReportMessages.getTypeMessage(typeCode));
            TextHelper.reportEvent(typeCode, builder, NativeStringDecoder.decodeString(new byte[]{}, 103));
        }
        if (drawParams != null && drawParams.mListener != null && currentItem != null) {
            HashMap<String, Object> event = new HashMap<>();
            event.put(NativeStringDecoder.decodeString(new byte[]{}, 73), currentItem.endTime);
            event.put(NativeStringDecoder.decodeString(new byte[]{}, 150), ReportMessages.getMessage(type, layoutType));
            drawParams.mListener.onDPClickComment(event);
            String logTag = StringCodec.decode(new byte[]{}, 111);
            StringBuilder logBuilder = new StringBuilder();
            TextHelper.logMap(new byte[]{}, 200, logBuilder, event, logTag, null);
        }
    }
};
    public View.OnClickListener contentClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        if (likeButton != null) {
            likeButton.performClick();
        }
    }
};
    public Subscriber commentEventListener = new Subscriber() {
    @Override
    public void onEvent(TimedEvent event) {
        if (event instanceof LikeEvent) {
            LikeEvent likeEvent = (LikeEvent) event;
            if (likeEvent.itemId == currentItem.endTime) {
                boolean isReady = likeEvent.liked;
                currentItem.ready = isReady;
                currentItem.priority = likeEvent.priority;
                if (likeButton.oOO0OOoo != isReady) {
                    likeButton.setLiked(isReady);
                }
                actionCountView.setText(AppInfo.formatCount(currentItem.priority, 2));
            }
        }
    }
};
    public PlayerCallback playerListener = new PlayerCallback() {

        @Override
        public void onPrepared() {
            isPaused2 = true;
        }

        @Override
        public void onResume() {
            if (actionListener != null) {
                ((PageListener) actionListener).onFirstPageShown();
            }
            if (!isLoaded) {
                // 播放
                playerView.oOO0OOoo();
            } else {
                if (actionListener != null) {
                    ((PageListener) actionListener).reportPageStay(currentItem);
                }

                if (musicLayout != null) {
                    musicLayout.ooOoOooo();
                }

                String scene;
                if (actionListener != null) {
                    scene = ((PageListener) actionListener).describeItemState(currentItem);
                } else {
                    scene = Base64XorKt.decodeText(new byte[]{}, 106);
                }

                String requestId;
                if (Base64XorKt.decodeText(new byte[]{}, 108).equals(scene) && actionListener != null) {
                    requestId = ((PageListener) actionListener).fragment.requestId;
                } else {
                    requestId = NativeStringDecoder.decodeString(new byte[]{}, 70);
                }

                long time = 0;
                if (actionListener != null) {
                    time = ((PageListener) actionListener).fragment.feedId;
                }
                if (analytics != null) {
                    // the play event is sent only once per holder
                    boolean reported;
                    if (currentItem == null || analytics.reported) {
                        reported = false;
                    } else {
                        analytics.reported = true;
                        String event = NativeStringDecoder.decodeString(new byte[]{}, 12);
                        String category = ReportMessages.getMessage(type, layoutType);
                        String enterFrom = ReportMessages.getStateLabel(currentItem, type, layoutType);
                        String positionName = ReportMessages.getSubtitle(type, layoutType);
                        if (type != 0 && position == 0) {
                            event = NativeStringDecoder.decodeString(new byte[]{}, 194);
                        } else if (currentItem.preloaded && position == 0) {
                            event = NativeStringDecoder.decodeString(new byte[]{}, 201);
                        }
                        EventBuilder builder = new EventBuilder(analytics.type, event, analytics.name, analytics.extras);
                        builder.putString(Base64XorKt.decodeText(new byte[]{}, 222), currentItem.source);
                        builder.putLong(Base64XorKt.decodeText(new byte[]{}, 23), currentItem.endTime);
                        builder.putLong(Base64XorKt.decodeText(new byte[]{}, 230), currentItem.itemId);
                        builder.putInt(NativeStringDecoder.decodeString(new byte[]{}, 95), currentItem.sourceType);
                        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 99), category);
                        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 49), enterFrom);
                        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 12), NativeStringDecoder.decodeString(new byte[]{}, 63));
                        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 17), positionName);
                        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 221), ReportMessages.getTitle(type));
                        builder.putString(Base64XorKt.decodeText(new byte[]{}, 232), ReportMessages.getCategory(type));
                        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 254), scene);
                        builder.putString(Base64XorKt.decodeText(new byte[]{}, 143), requestId);

                        if (!currentItem.selected && time > 0) {
                            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 250), String.valueOf(time));
                            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 236), String.valueOf(currentItem.flags));
                        }

                        if (currentItem.selected) {
                            EventItem[] items = new EventItem[1];
                            items[0] = new EventParamsEnricher(currentItem.sortOrder, currentItem.sortIndex);
                            builder.addItems(items);
                        }
                        builder.report();
                        reported = true;
                    }

                    if (reported) {

                        Map<String, Object> params = new HashMap<>();
                        params.put(Base64XorKt.decodeText(new byte[]{}, 160), currentItem.endTime);
                        params.put(NativeStringDecoder.decodeString(new byte[]{}, 39), ReportMessages.getMessage(type, layoutType));
                        params.put(Base64XorKt.decodeText(new byte[]{}, 145), currentItem.etag);
                        params.put(Base64XorKt.decodeText(new byte[]{}, 194), currentItem.mimeType);
                        params.put(Base64XorKt.decodeText(new byte[]{}, 137), currentItem.resolvePath());
                        String key = NativeStringDecoder.decodeString(new byte[]{}, 100);
                        TextHelper.putHolderValueCopy(currentItem, params, key);
                        key = Base64XorKt.decodeText(new byte[]{}, 251);
                        TextHelper.putHolderSecondaryCopy(currentItem, params, key);

                        params.put(Base64XorKt.decodeText(new byte[]{}, 158), currentItem.retryCount);
                        if (currentItem.meta != null) {
                            params.put(Base64XorKt.decodeText(new byte[]{}, 209), currentItem.meta.label);
                        }
                        params.put(Base64XorKt.decodeText(new byte[]{}, 221), currentItem.active);
                        params.put(Base64XorKt.decodeText(new byte[]{}, 62), currentItem.comments);

                        if (drawParams != null && drawParams.mListener != null) {
                            drawParams.mListener.onDPVideoPlay(params);
                            TextHelper.logDecodedMapError(new byte[]{}, 73, new StringBuilder(), params, NativeStringDecoder.decodeString(new byte[]{}, 108), null);
                        }

                        if (actionListener != null) {
                            LoadStateHandler loader = ((PageListener) actionListener).fragment.handler;
                            if (loader != null && loader.callback != null) {
                                if (!loader.callback.isRunning()) {
                                    if (!loader.cancelled) {
                                        loader.callback.start(Base64XorKt.decodeText(new byte[]{}, 66));
                                    }
                                }
                            }
                        }
                        IDPLuckListener listener = (type == 1 || type == 11) ? LuckViewHolder.fallbackListener : LuckViewHolder.listener;
                        if (listener != null) {
                            listener.onDPVideoPlay(params);
                        }
                    }
                }

                isPausedByPlayer = false;
                isPaused2 = true;
                lineBar.o0Oo0ooo();
                coverView.clearAnimation();
                if (coverAnimation == null) {
                    coverAnimation = new AlphaAnimation(1F, 0F);
                    coverAnimation.setFillAfter(true);
                    coverAnimation.setDuration(300);
                }
                coverAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        coverView.setVisibility(View.GONE);
                        coverView.clearAnimation();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                coverView.startAnimation(coverAnimation);
            }
        }

        @Override
        public void onPlayComplete() {
            startTime = Integer.MAX_VALUE;

            Map<String, Object> params = new HashMap<>();
            if (currentItem != null) {
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 102), currentItem.endTime);
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 130), currentItem.etag);
                if (analytics != null) {
                    params.put(Base64XorKt.decodeText(new byte[]{}, 39), ReportMessages.getMessage(type, layoutType));
                }
                params.put(Base64XorKt.decodeText(new byte[]{}, 158), currentItem.mimeType);
                params.put(Base64XorKt.decodeText(new byte[]{}, 161), currentItem.resolvePath());
                String key = Base64XorKt.decodeText(new byte[]{}, 24);
                TextHelper.putHolderValueCopy(currentItem, params, key);
                key = Base64XorKt.decodeText(new byte[]{}, 170);
                TextHelper.putHolderSecondaryCopy(currentItem, params, key);
                params.put(Base64XorKt.decodeText(new byte[]{}, 227), currentItem.retryCount);
                if (currentItem.meta != null) {
                    params.put(NativeStringDecoder.decodeString(new byte[]{}, 105), currentItem.meta.label);
                }
                params.put(Base64XorKt.decodeText(new byte[]{}, 171), currentItem.active);
                params.put(Base64XorKt.decodeText(new byte[]{}, 159), currentItem.comments);
            }
            if (drawParams != null && drawParams.mListener != null) {
                drawParams.mListener.onDPVideoCompletion(params);
                TextHelper.logMapError(new byte[]{}, 31, new StringBuilder(), params, NativeStringDecoder.decodeString(new byte[]{}, 182), null);
            }
            if (actionListener != null) {
                LoadStateHandler loader = ((PageListener) actionListener).fragment.handler;
                if (loader != null) {
                    loader.cancelled = true;
                    if (loader.callback != null) {
                        loader.callback.stop(Base64XorKt.decodeText(new byte[]{}, 243));
                    }
                }
            }
            IDPLuckListener listener = (type == 1 || type == 11) ? LuckViewHolder.fallbackListener : LuckViewHolder.listener;
            if (listener != null) {
                listener.onDPVideoCompletion(params);
            }
            if (actionListener != null) {
                ((PageListener) actionListener).autoScrollNext(false);
            }
        }

        @Override
        public void onError(int code, String msg, Throwable e) {
            boolean isNetworkError = false;
            if (code == -9999 || code == -9997 || code == -9959 || (code == -9990 && currentItem.detail == null)) {
                isNetworkError = true;
            }
            boolean shouldReload = loadCount < 1;
            if (isNetworkError && shouldReload) {
                loadCount++;
                if (currentItem != null && currentItem.title != null) {
                    StatReporter.getInstance().reportDeviceInfo(groupId, currentItem.title, new VideoRefreshCallback(DrawItemHolder.this));
                } else {
                    errorView.o0Oo0ooo(true);
                    reportProgress();
                }
            } else {
                // 重试上限或无法重试
                errorView.o0Oo0ooo(true);
                reportProgress();
            }
        }

        @Override
        public void onStatusChanged(int oldStatus, int newStatus) {

            String message = "";
            if (oldStatus == -42) {
                if (analytics != null) {
                    if (currentItem != null) {
                        String event = NativeStringDecoder.decodeString(new byte[]{}, 78);
                        String category = ReportMessages.getMessage(type, layoutType);
                        String enterFrom = ReportMessages.getStateLabel(currentItem, type, layoutType);
                        String positionName = ReportMessages.getSubtitle(type, layoutType);
                        EventBuilder builder = new EventBuilder(analytics.type, event, analytics.name, analytics.extras);
                        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 58), currentItem.source);
                        builder.putLong(NativeStringDecoder.decodeString(new byte[]{}, 158), currentItem.endTime);
                        builder.putLong(Base64XorKt.decodeText(new byte[]{}, 216), currentItem.itemId);
                        builder.putInt(NativeStringDecoder.decodeString(new byte[]{}, 217), currentItem.sourceType);
                        builder.putString(Base64XorKt.decodeText(new byte[]{}, 197), category);
                        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 147), enterFrom);
                        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 99), NativeStringDecoder.decodeString(new byte[]{}, 104));
                        builder.putString(Base64XorKt.decodeText(new byte[]{}, 194), positionName);
                        builder.putString(Base64XorKt.decodeText(new byte[]{}, 98), ReportMessages.getTitle(type));
                        TextHelper.sendEvent(type, builder, Base64XorKt.decodeText(new byte[]{}, 219));
                    }
                    message = ReportMessages.getMessage(type, layoutType);
                }
                Map<String, Object> params = new HashMap<>();
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 201), currentItem.endTime);
                params.put(Base64XorKt.decodeText(new byte[]{}, 34), message);
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 251), playerView != null ? playerView.getCurrentPosition() : 0L);
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 140), currentItem.etag);
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 84), currentItem.mimeType);
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 189), currentItem.resolvePath());
                String key = Base64XorKt.decodeText(new byte[]{}, 233);
                TextHelper.putHolderValueCopy(currentItem, params, key);
                key = NativeStringDecoder.decodeString(new byte[]{}, 132);
                TextHelper.putHolderSecondaryCopy(currentItem, params, key);

                params.put(Base64XorKt.decodeText(new byte[]{}, 94), currentItem.retryCount);
                if (currentItem.meta != null) {
                    params.put(NativeStringDecoder.decodeString(new byte[]{}, 137), currentItem.meta.label);
                }
                params.put(Base64XorKt.decodeText(new byte[]{}, 183), currentItem.active);
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 54), currentItem.comments);
                if (drawParams != null && drawParams.mListener != null && currentItem != null) {
                    drawParams.mListener.onDPVideoPause(params);
                    TextHelper.logMapError(new byte[]{}, 221, new StringBuilder(), params, Base64XorKt.decodeText(new byte[]{}, 157), null);
                }
                if (actionListener != null) {
                    LoadStateHandler loader = ((PageListener) actionListener).fragment.handler;
                    if (loader != null && loader.callback != null) {
                        loader.callback.stop(Base64XorKt.decodeText(new byte[]{}, 38));
                    }
                }
                IDPLuckListener listener = (type == 1 || type == 11) ? LuckViewHolder.fallbackListener : LuckViewHolder.listener;
                if (listener != null) {
                    listener.onDPVideoPause(params);
                }
                reportProgress();
                isPausedByPlayer = true;
            } else if (oldStatus == -41) {
                if (isPausedByPlayer) {
                    if (analytics != null) {
                        if (currentItem != null) {
                            String event = NativeStringDecoder.decodeString(new byte[]{}, 54);
                            String category = ReportMessages.getMessage(type, layoutType);
                            String enterFrom = ReportMessages.getStateLabel(currentItem, type, layoutType);
                            String positionName = ReportMessages.getSubtitle(type, layoutType);
                            EventBuilder builder = new EventBuilder(analytics.type, event, analytics.name, analytics.extras);
                            builder.putString(Base64XorKt.decodeText(new byte[]{}, 204), currentItem.source);
                            builder.putLong(Base64XorKt.decodeText(new byte[]{}, 111), currentItem.endTime);
                            builder.putLong(Base64XorKt.decodeText(new byte[]{}, 164), currentItem.itemId);
                            builder.putInt(NativeStringDecoder.decodeString(new byte[]{}, 114), currentItem.sourceType);
                            builder.putString(Base64XorKt.decodeText(new byte[]{}, 179), category);
                            builder.putString(Base64XorKt.decodeText(new byte[]{}, 76), enterFrom);
                            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 48), Base64XorKt.decodeText(new byte[]{}, 42));
                            builder.putString(Base64XorKt.decodeText(new byte[]{}, 151), positionName);
                            builder.putString(Base64XorKt.decodeText(new byte[]{}, 62), ReportMessages.getTitle(type));
                            TextHelper.sendEvent(type, builder, Base64XorKt.decodeText(new byte[]{}, 152));
                        }
                        message = ReportMessages.getMessage(type, layoutType);
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put(NativeStringDecoder.decodeString(new byte[]{}, 134), currentItem.endTime);
                    params.put(Base64XorKt.decodeText(new byte[]{}, 100), message);
                    params.put(NativeStringDecoder.decodeString(new byte[]{}, 181), currentItem.etag);
                    params.put(NativeStringDecoder.decodeString(new byte[]{}, 73), currentItem.mimeType);
                    params.put(NativeStringDecoder.decodeString(new byte[]{}, 53), currentItem.resolvePath());
                    String key = Base64XorKt.decodeText(new byte[]{}, 203);
                    TextHelper.putHolderValueCopy(currentItem, params, key);
                    key = NativeStringDecoder.decodeString(new byte[]{}, 193);
                    TextHelper.putHolderSecondaryCopy(currentItem, params, key);
                    params.put(Base64XorKt.decodeText(new byte[]{}, 175), currentItem.retryCount);
                    if (currentItem.meta != null) {
                        params.put(NativeStringDecoder.decodeString(new byte[]{}, 185), currentItem.meta.label);
                    }
                    params.put(Base64XorKt.decodeText(new byte[]{}, 87), currentItem.active);
                    params.put(Base64XorKt.decodeText(new byte[]{}, 152), currentItem.comments);
                    if (drawParams != null && drawParams.mListener != null && currentItem != null) {
                        drawParams.mListener.onDPVideoContinue(params);
                        TextHelper.logDecodedMapError(new byte[]{}, 166, new StringBuilder(), params, NativeStringDecoder.decodeString(new byte[]{}, 233), null);
                    }
                    if (actionListener != null) {
                        LoadStateHandler loader = ((PageListener) actionListener).fragment.handler;
                        if (loader != null) {
                            if (loader.callback != null && !loader.callback.isRunning() && !loader.cancelled) {
                                loader.callback.start(Base64XorKt.decodeText(new byte[]{}, 201));
                            }
                        }
                    }

                    IDPLuckListener listener = (type == 1 || type == 11) ? LuckViewHolder.fallbackListener : LuckViewHolder.listener;
                    if (listener != null) {
                        listener.onDPVideoContinue(params);
                    }
                }
            }

        }

        @Override
        public void onProgress(int progress, int second) {
            if (coverView != null) {
                coverView.o0Oo0ooo(progress, second);
            }
        }

        @Override
        public void onProgress(long progress) {
            if (startTime < progress) {
                if (startTime != Integer.MAX_VALUE) {
                    startTime = progress;
                }
            }

            if (seekLayout != null) {
                seekLayout.setProgress(Long.valueOf(progress).intValue());
            }
            if (isPaused) {
                if (playerView != null) {
                    if (playerView.oOo00OOO()) {
                        playerView.oOO000();
                    }
                }
            }
            if (hasReported) {
                if (playerView != null) {
                    if (playerView.oOo00OOO()) {
                        playerView.oOO000();
                    }
                }
            }
            if (!isCommentShown) {
                checkEarlyPlayTrigger(DrawItemHolder.this, false);
                checkCompleteTrigger(DrawItemHolder.this, false);
            }
        }

    };
    /**
     * 回调点赞点击并记录日志
     */
    public static void notifyLikeClick(DrawItemHolder client, boolean like) {
        if (client.drawParams == null || client.drawParams.mListener == null || client.currentItem == null)
            return;
        Map<String, Object> extraInfo = new HashMap<>();
        extraInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 37), client.currentItem.endTime);
        if (client.analytics != null) {
            extraInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 249), ReportMessages.getMessage(client.type, client.layoutType));
        }
        client.drawParams.mListener.onDPClickLike(like, extraInfo);
        String message = TextDecoder.decodeText(new byte[]{}, 69);
        StringBuilder builder = new StringBuilder();
        TextHelper.appendDecoded(new byte[]{}, 227, builder, like);
        TextHelper.logMapError(new byte[]{}, 180, builder, extraInfo, message, null);
    }
    /**
     * isShow 为 true 时隐藏控制区和评论图标，否则显示控制区
     */
    public static void setControlsVisible(DrawItemHolder view, boolean isShow) {
        if (isShow) {
            view.controlLayout.setVisibility(View.GONE);
            view.commentIcon.setVisibility(View.GONE);
        } else {
            view.controlLayout.setVisibility(View.VISIBLE);
        }
    }
    public final boolean isSpecialItem() {
        return this.currentItem.depth == 171;
    }
    public final void reportProgress() {
        if (startTime < playerView.getCurrentPosition() && startTime != Integer.MAX_VALUE) {
            startTime = playerView.getCurrentPosition();
        }
        long itemDuration = ((playerView != null) ? playerView.getDuration() : 0);
        long watchDuration = ((playerView != null) ? playerView.getWatchedDuration() : 0);
        long duration = ((lastPosition > -1) && (watchDuration > 0)) ? (watchDuration - lastPosition) : watchDuration;
        lastPosition = watchDuration;
        duration = ((itemDuration == 0) ? 0 : duration);

        float itemProgress = (itemDuration == 0) ? 0 : ((float) startTime / itemDuration);
        int feedProgress = Math.min(Float.valueOf(itemProgress * 100).intValue(), 100);

        final String state;
        if (this.actionListener != null) {
            state = ((PageListener) this.actionListener).describeItemState(currentItem);
        } else {
            state = NativeStringDecoder.decodeString(new byte[]{}, 236);
        }
        String title;
        if (NativeStringDecoder.decodeString(new byte[]{}, 3).equals(state) && this.actionListener != null) {
            title = ((PageListener) this.actionListener).fragment.pageTitle;
        } else {
            title = TextDecoder.decodeText(new byte[]{}, 103);
        }
        long ownerId;
        if (this.actionListener != null) {
            ownerId = ((PageListener) this.actionListener).fragment.ownerId;
        } else {
            ownerId = 0L;
        }

        // 上报视频播放进度
        if ((analytics != null) && currentItem != null && analytics.reported) {
            String action = NativeStringDecoder.decodeString(new byte[]{}, 98);
            String subAction = ReportMessages.getMessage(type, layoutType);
            String tag = ReportMessages.getStateLabel(currentItem, type, layoutType);
            String position = ReportMessages.getSubtitle(type, layoutType);
            if (type != 0 && this.position == 0) {
                action = TextDecoder.decodeText(new byte[]{}, 135);
            } else if (currentItem.pinned && this.position == 0) {
                action = TextDecoder.decodeText(new byte[]{}, 50);
            }
            EventBuilder builder = new EventBuilder(analytics.type, action, analytics.name, analytics.extras);
            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 107), this.currentItem.subtitle);
            builder.putLong(NativeStringDecoder.decodeString(new byte[]{}, 134), this.currentItem.endTime);
            builder.putLong(NativeStringDecoder.decodeString(new byte[]{}, 56), this.currentItem.lastModified);
            builder.putInt(NativeStringDecoder.decodeString(new byte[]{}, 198), this.currentItem.depth);

            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 222), subAction);
            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 86), tag);
            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 136), TextDecoder.decodeText(new byte[]{}, 174));

            builder.putLong(TextDecoder.decodeText(new byte[]{}, 39), duration);
            builder.putLong(TextDecoder.decodeText(new byte[]{}, 241), feedProgress);
            builder.putString(TextDecoder.decodeText(new byte[]{}, 14), position);

            builder.putString(TextDecoder.decodeText(new byte[]{}, 50), ReportMessages.getTitle(type));
            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 68), ReportMessages.getCategory(type));
            builder.putString(TextDecoder.decodeText(new byte[]{}, 17), state);
            builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 112), title);

            if (!currentItem.selected && ownerId > 0) {
                builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 126), String.valueOf(ownerId));
                builder.putString(TextDecoder.decodeText(new byte[]{}, 203), String.valueOf(this.currentItem.flags));
            }

            if (currentItem.selected) {
                builder.addItems(new EventItem[]{new EventParamsEnricher(currentItem.sortOrder, currentItem.sortIndex)});
            }
            builder.report();
            // 上报进度给穿山甲
            HashMap<String, Object> extraInfo = new HashMap<>();
            extraInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 236), currentItem.endTime);
            extraInfo.put(TextDecoder.decodeText(new byte[]{}, 31), feedProgress);
            extraInfo.put(TextDecoder.decodeText(new byte[]{}, 65), duration);
            extraInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 138), ReportMessages.getMessage(type, layoutType));
            extraInfo.put(TextDecoder.decodeText(new byte[]{}, 240), this.currentItem.etag);
            extraInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 6), this.currentItem.mimeType);
            extraInfo.put(TextDecoder.decodeText(new byte[]{}, 185), this.currentItem.resolvePath());
            TextHelper.putHolderValueCopy(currentItem, extraInfo, TextDecoder.decodeText(new byte[]{}, 155));
            TextHelper.putHolderSecondaryCopy(currentItem, extraInfo, NativeStringDecoder.decodeString(new byte[]{}, 115));
            extraInfo.put(TextDecoder.decodeText(new byte[]{}, 254), this.currentItem.retryCount);
            if (this.currentItem.meta != null)
                extraInfo.put(TextDecoder.decodeText(new byte[]{}, 140), this.currentItem.meta.value);
            extraInfo.put(TextDecoder.decodeText(new byte[]{}, 164), this.currentItem.active);
            extraInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 244), this.currentItem.comments);

            //播放完成回调
            if (drawParams != null && drawParams.mListener != null) {
                drawParams.mListener.onDPVideoOver(extraInfo);
                //记录播放完成
                TextHelper.logMapEvent(new byte[]{}, 220, new StringBuilder(), extraInfo, TextDecoder.decodeText(new byte[]{}, 196), null);
            }

            if (this.actionListener != null && ((PageListener) this.actionListener).fragment.loadState != null && ((PageListener) this.actionListener).fragment.loadState.callback != null) {
                ((PageListener) this.actionListener).fragment.loadState.callback.setSubtitle(NativeStringDecoder.decodeString(new byte[]{}, 216));
            }

            //根据类型选择 luck 监听
            IDPLuckListener listener = null;
            if (this.type == 1 || this.type == 11) {
                listener = LuckViewHolder.fallbackListener;
            } else {
                listener = LuckViewHolder.listener;
            }
            //通知播放完成
            if (listener != null) {
                listener.onDPVideoOver(extraInfo);
            }
        }
    }
    @Override
    public void onPageShow() {
        isLoaded = false;
        isPaused = true;
        if (playerView != null && playerView.oOo00OOO()) {
            playerView.oOO000();
            commentIcon.clearAnimation();
            coverView.clearAnimation();
        }
    }
    @Override
    public void bindModel(Object data, int position, @NonNull View convertView) {
        // Throws ClassCastException unless data is a ListingItem; null passes the cast and leaves
        // currentItem null.
        ListingItem item = (ListingItem) data;
        // The holder is reused for each new item, so per-item state is cleared first; otherwise
        // load, pause and timing values from the previous item would carry over into this one.
        isLoaded = false;
        isPaused2 = false;
        startTime = 0L;
        loadCount = 0;
        currentItem = item;
        this.position = position;
        // Every view field is looked up again on each bind, so the fields always point into the
        // convertView just passed. findViewById yields null for an id the layout lacks.
        errorView = convertView.findViewById(R.id.ttdp_draw_item_error);
        playerView = convertView.findViewById(R.id.ttdp_draw_item_player);
        controlLayout = convertView.findViewById(R.id.ttdp_draw_item_control_layout);
        lineBar = convertView.findViewById(R.id.ttdp_draw_item_line_bar);
        coverView = convertView.findViewById(R.id.ttdp_draw_item_cover);
        commentIcon = convertView.findViewById(R.id.ttdp_draw_item_play);
        avatarImage = convertView.findViewById(R.id.ttdp_draw_item_avatar);
        authorText = convertView.findViewById(R.id.ttdp_draw_item_name);
        avatarView = convertView.findViewById(R.id.ttdp_draw_item_comment_icon);
        commentCountView = convertView.findViewById(R.id.ttdp_draw_item_comment);
        shareIcon = convertView.findViewById(R.id.ttdp_draw_item_share_icon);
        followText = convertView.findViewById(R.id.ttdp_draw_item_share);
        likeButton = convertView.findViewById(R.id.ttdp_draw_item_like_button);
        actionCountView = convertView.findViewById(R.id.ttdp_draw_item_like);
        titleView2 = convertView.findViewById(R.id.ttdp_draw_item_desc);
        clickArea = convertView.findViewById(R.id.ttdp_draw_copy_link);
        seekLayout = convertView.findViewById(R.id.ttdp_draw_item_seek_layout);
        musicLayout = convertView.findViewById(R.id.ttdp_draw_item_music_layout);
        marqueeView = convertView.findViewById(R.id.ttdp_draw_item_music_name);
        actionLayout = convertView.findViewById(R.id.ttdp_draw_item_music_name_layout);
        followView = convertView.findViewById(R.id.ttdp_draw_item_ringtone);
        followImage = convertView.findViewById(R.id.ttdp_draw_item_ringtone_icon);
        ringtoneView = convertView.findViewById(R.id.ttdp_draw_item_ringtone_title);
        likeAnimLayout = convertView.findViewById(R.id.ttdp_draw_item_like_anim_layout);
        bottomBar = convertView.findViewById(R.id.ttdp_search_layout);
        titleView = convertView.findViewById(R.id.ttdp_search_words);
        adInterstitial = convertView.findViewById(R.id.ttdp_draw_item_ad_interstitial);
        infoLayout = convertView.findViewById(R.id.ttdp_top_left_container);
        coverImage = convertView.findViewById(R.id.ttdp_enter_live_icon);
        // With no params the seek bar keeps the style the layout gives it; drawParams must be
        // assigned before bind for the style to apply.
        if(drawParams!=null){
            seekLayout.setSeekBarStyle(drawParams.mProgressBarStyle);
        }
        // seekLayout is used here without a null check, so the layout must contain
        // ttdp_draw_item_seek_layout. A new listener replaces the previous one on every bind.
        seekLayout.setSeekBarChangeListener(new SeekListener(DrawItemHolder.this));
    }
    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_item_draw_video;
    }
    /**
     * 开始进度条动画
     */
    public final void startProgressAnimation() {
        isLoaded = true;
        commentIcon.clearAnimation();
        commentIcon.setVisibility(View.GONE);
        errorView.o0Oo0ooo(false);
        playerView.o00OoO();

        lineBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isPaused2) {
                    return;
                }
                if (lineBar.getVisibility() != View.VISIBLE) {
                    lineBar.setVisibility(View.VISIBLE);
                }
                if (lineBar.oOoOO00o == null) {
                    lineBar.oOoOO00o = ValueAnimator.ofInt(0, 200);
                    lineBar.oOoOO00o.setDuration(600);
                    lineBar.oOoOO00o.setRepeatCount(ValueAnimator.INFINITE);
                    lineBar.oOoOO00o.addUpdateListener(lineBar.o00OoO);
                }
                if (lineBar.o00OOOOo == null) {
                    lineBar.o00OOOOo = ObjectAnimator.ofFloat(lineBar.oO00oOo0, NativeStringDecoder.decodeString(new byte[]{}, 234), 0f, 1f);
                    lineBar.o00OOOOo.setDuration(300);
                    lineBar.oO00oOo0();
                }
                if (lineBar.oOO0OOoo != null && lineBar.oOO0OOoo.isRunning()) {
                    lineBar.oOO0OOoo.cancel();
                    lineBar.oO00oOo0();
                    lineBar.o00OOOOo.start();
                } else if (!lineBar.o00OOOOo.isRunning() && !lineBar.oOoOO00o.isRunning()) {
                    lineBar.oO00oOo0();
                    lineBar.o00OOOOo.start();
                }
            }
        }, 300);
    }
    @Override
    public void release() {
        isLoaded = false;
        playerView.oOO0OOoo();
        commentIcon.clearAnimation();
        coverView.clearAnimation();
        resetState();
        NativeAd adTask = commentTask;
        if (adTask != null) {
            adTask.reset();
        }
        hasEndReported = false;
        hasEnded = false;
        isCommentShown = false;
        if (adInterstitial != null) {
            adInterstitial.removeAllViews();
        }
    }
    @Override
    public void onDestroy() {
        EventBus bus = EventBus.getInstance();
        try {
            bus.subscribers.remove(commentEventListener);
        } catch (Throwable e) {
            // 忽略注销失败
        }
        if (playerView != null) {
            playerView.setVideoListener(null);
            playerView.o00OOOOo();
        }
        if (commentTask != null) {
            commentTask.onDestroy();
            commentTask = null;
        }
        if (extraData != null) {
            extraData.onDestroy();
            extraData = null;
        }
        if (likeButton != null) {
            likeButton.o0Oo0ooo();
        }
        if (adInterstitial != null) {
            adInterstitial.removeAllViews();
        }
        if (commentIcon != null) {
            commentIcon.clearAnimation();
            commentIcon.setVisibility(View.GONE);
        }
        if (coverView != null) {
            coverView.clearAnimation();
            coverView.setVisibility(View.GONE);
            coverView.setImageDrawable(null);
        }
        if (avatarImage != null) {
            avatarImage.setImageDrawable(null);
        }
        if (musicLayout != null) {
            musicLayout.oO00oOo0();
            if (musicLayout.getIconView() != null) {
                musicLayout.getIconView().setImageDrawable(null);
            }
        }
        if (marqueeView != null) {
            marqueeView.o0Oo0ooo();
        }
        if (lineBar != null) {
            final ValueAnimator animator = lineBar.oOoOO00o;
            if (animator != null) {
                animator.removeAllUpdateListeners();
                animator.cancel();
            }
            final ObjectAnimator objectAnimator = lineBar.o00OOOOo;
            if (objectAnimator != null) {
                objectAnimator.removeAllListeners();
                objectAnimator.cancel();
            }
            ObjectAnimator alphaAnim = lineBar.oOO0OOoo;
            if (alphaAnim != null) {
                alphaAnim.removeAllListeners();
                alphaAnim.cancel();
            }
        }
        if (likeAnimLayout != null) {
            likeAnimLayout.clearAnimation();
            likeAnimLayout.removeAllViews();
            if (likeAnimLayout.oOO0OOoo != null) {
                if (likeAnimLayout.oOO0OOoo.oo00o00O != null) {
                    likeAnimLayout.oOO0OOoo.oo00o00O.removeCallbacksAndMessages(null);
                }
            }
        }
    }
    @Override
    public void onDetach() {
        requestParams.reported = false;
        startProgressAnimation();
        if (isSpecialItem()) {
            if (currentItem != null) {
                EventBuilder event = new EventBuilder(requestParams.type,
                        NativeStringDecoder.decodeString(new byte[]{}, 10), requestParams.name, requestParams.extras);
                event.putString(NativeStringDecoder.decodeString(new byte[]{}, 13), currentItem.category);
                event.putLong(NativeStringDecoder.decodeString(new byte[]{}, 142), currentItem.groupId);
                event.putLong(StringCodec.decode(new byte[]{}, 46), currentItem.itemId);
                event.putInt(NativeStringDecoder.decodeString(new byte[]{}, 204), currentItem.rank);
                event.report();
            }
        }
        if (authorText != null) {
            authorText.setVisibility(View.VISIBLE);
        }
        if (titleView2 != null) {
            titleView2.setVisibility(View.VISIBLE);
        }
        if (AppSettings.getInstance().store.drawAdShowMode == 0) {
            bindCurrentCover();
        }
        if (AppSettings.getInstance().store.frameAdShowMode == 0) {
            attachPreloadCover();
        }
    }
    @Override
    public void onRetry() {
        if (isPaused && playerView != null) {
            isPaused = false;
            if (!hasReported) {
                startProgressAnimation();
            }
            if (currentItem.needsMarquee()) {
                marqueeView.ooOoOooo();
            }
            musicLayout.ooOoOooo();
        }
    }
    public final void attachPreloadCover() {
        if (extraData != null && adInterstitial != null
                && adInterstitial.getChildCount() == 0
                && !currentItem.isRemoved
                && extraData.getMediaView() != null
                && extraData.getMediaView().groupId == currentItem.groupId
                && !extraData.getMediaView().isRemoved) {
            final View extraAdView = extraData.getAdView();
            if (extraAdView != null && extraAdView.getParent() == null) {
                adInterstitial.removeAllViews();
                adInterstitial.addView(extraAdView);
            }
        }
    }
    public final void bindCurrentCover() {
        if (hasReported) {
            return;
        }
        if (commentTask != null
                && itemListener != null
                && ((PageListener) itemListener).fragment.playIndex == position
                && !currentItem.isRemoved
                && commentTask.getMediaView() != null
                && commentTask.getMediaView().groupId == currentItem.groupId
                && !commentTask.getMediaView().isRemoved) {

            if (commentTask != null) {
                Map<String, Object> local = commentTask.getExtras();
                commentTask.setInteractionListener(new StatsCallback(this, local));
            }
            commentTask.show(((PageListener) itemListener).getActivityContext());
        }
    }
    @Override
    public void onBind(boolean isFav, Object data, int pos, @NonNull View fragmentView) {
        ListingItem item = (ListingItem) data;

        EventBus.getInstance().register(commentEventListener);

        if (isFav) {
            playerView.ooOoOooo();
        }
        // init layout
        this.loadCount = 0;
        this.position = pos;
        startTime = 0;
        lastPosition = -1;
        analytics.reported = false;
        analytics.setParams(itemKey, groupId, extraParams);
        currentItem = item;
        this.isPaused2 = false;
        isLoaded = false;
        commentTask = null;
        extraData = null;
        hasReported = false;
        hasEndReported = false;
        hasEnded = false;

        if (currentItem.detail != null) {
            coverView.o0Oo0ooo(currentItem.detail.getLimit(), currentItem.detail.getCount());
        }

        errorView.o0Oo0ooo(false);
        commentIcon.clearAnimation();
        coverView.clearAnimation();
        commentIcon.setVisibility(View.GONE);
        coverView.setVisibility(View.VISIBLE);

        lineBar.o0Oo0ooo();
        musicLayout.oO00oOo0();
        marqueeView.o0Oo0ooo();
        musicLayout.setVisibility(AppSettings.getInstance().isVideoEnabled() ? View.VISIBLE : View.GONE);
        actionLayout.setVisibility(item.hasParent() && AppSettings.getInstance().isVideoEnabled() ? View.VISIBLE : View.GONE);

        followView.setVisibility(isSpecialItem() ? View.VISIBLE : View.GONE);
        followView.setOnClickListener(actionClickListener);
        followImage.setVisibility(isSpecialItem() ? View.VISIBLE : View.GONE);
        followImage.setOnClickListener(actionClickListener);

        ringtoneView.setVisibility(isSpecialItem() ? View.VISIBLE : View.GONE);
        ringtoneView.setTextSize(AppSettings.getInstance().store.titleTextSize);
        if (isSpecialItem() && currentItem.labels != null)
            ringtoneView.setTitle(item.labels.title);
        ringtoneView.setOnClickListener(new AdClickHandler(this));

        int bottomMargin = ScreenUtil.dpToPx(DrawFragment.getBottomBarHeight(type,
                drawParams.mBottomOffset));
        if (bottomMargin < 0)
            bottomMargin = 0;

        ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
        bottomMargin = Math.min(bottomMargin, ScreenUtil.screenHeight / 2);
        ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams) controlLayout.getLayoutParams();
        contentParams.bottomMargin = bottomMargin;
        controlLayout.setLayoutParams(contentParams);

        ViewGroup.MarginLayoutParams seekParams = (ViewGroup.MarginLayoutParams)
                seekLayout.getLayoutParams();
        seekParams.bottomMargin = bottomMargin;
        seekLayout.setLayoutParams(seekParams);

        ViewGroup.MarginLayoutParams barParams = (ViewGroup.MarginLayoutParams) lineBar.getLayoutParams();
        barParams.bottomMargin = bottomMargin;
        lineBar.setLayoutParams(barParams);

        if (adInterstitial != null) {
            ViewGroup.LayoutParams params = adInterstitial.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            ScreenUtil.initScreenMetrics(adInterstitial.getContext());
            params.width = ScreenUtil.screenWidth * 2 / 3;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            adInterstitial.setLayoutParams(params);
        }

        // init controls
        controlLayout.setVisibility(View.VISIBLE);
        seekLayout.setVisibility(item.getDisplayWidth() > 15 ? View.VISIBLE : View.GONE);
        seekLayout.setSeekEnabled(item.getDisplayWidth() > 15);
        seekLayout.oO00oOo0(false);
        seekLayout.setMax(item.getDisplayWidth() * 1000);
        seekLayout.setProgress(Long.valueOf(playerView.getCurrentPosition()).intValue());
        if (item.meta != null) {
            String authorFormat = TextDecoder.decodeText(new byte[]{}, 188);
            Pattern pattern = StringUtils.PATTERN;
            authorText.setText(
                    String.format(
                            Locale.getDefault(),
                            authorFormat,
                            item.meta.subtitle));
        }
        authorText.setTextSize(AppSettings.getInstance().store.authorTextSize);
        if (item.pageCount > 0) {
            commentCountView.setText(AppInfo.formatCount(item.pageCount, 2));
        } else {
            commentCountView.setText(R.string.ttdp_str_comment_tag1);
        }

        if (item.rowIndex > 0) {
            followText.setText(AppInfo.formatCount(item.rowIndex, 2));
        } else {
            followText.setText(R.string.ttdp_str_share_tag1);
        }
        // init action
        actionCountView.setText(AppInfo.formatCount(item.priority, 2));
        // init content
        titleView2.setText(String.valueOf(item.mimeType));
        titleView2.setTextSize(AppSettings.getInstance().store.countTextSize);
        titleView2.setVisibility(TextUtils.isEmpty(titleView2.getText().toString()) ? View.GONE : View.VISIBLE);
        // init parent
        marqueeView.setTextSize(AppSettings.getInstance().store.marqueeTextSize);
        if (item.hasParent()) {
            if (item.parent.loaded != null && item.parent.loaded
                    .startsWith(NativeStringDecoder.decodeString(new byte[]{}, 25))) {
                marqueeView.setText(item.parent.loaded);
            } else {
                String parentFormat = NativeStringDecoder.decodeString(new byte[]{}, 2);
                Pattern pattern = StringUtils.PATTERN;
                marqueeView.setText(
                        String.format(Locale.getDefault(),
                                parentFormat,
                                item.parent.loaded));
            }
            marqueeView.ooOoOooo();
        }
        authorText.setOnClickListener(new ItemClickListener2(this, item));
        clickArea.setOnClickListener(new CopyTextTask(this));
        avatarImage.setOnClickListener(new AvatarClickListener(this, item));
        commentCountView.setOnClickListener(commentClickListener);
        avatarView.setOnClickListener(commentClickListener);

        followText.setOnClickListener(avatarClickListener);
        shareIcon.setOnClickListener(avatarClickListener);

        // init action 2
        likeButton.o0Oo0ooo();
        likeButton.setOnLikeListener(new LikeClickListener(this));
        actionCountView.setOnClickListener(contentClickListener);
        if (currentItem.ready || LikeCache.isLiked(currentItem.endTime)) {
            likeButton.setLiked(true);
        } else {
            likeButton.setLiked(false);
        }
        // set status
        boolean isBannerEnabled = AppSettings.getInstance().isBannerEnabled();
        boolean isCommentEnabled = AppSettings.getInstance().store.showShare == 1;
        boolean isFavEnabled = AppSettings.getInstance().store.commentEnabled == 1 && !isSpecialItem();
        if (isBannerEnabled) {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) avatarView.getLayoutParams();
            layoutParams.topMargin = ScreenUtil.dpToPx(14);
            avatarView.setLayoutParams(layoutParams);

            if (isSpecialItem()) {
                ViewGroup.MarginLayoutParams layoutParams1 =
                        (ViewGroup.MarginLayoutParams) followImage.getLayoutParams();
                layoutParams1.topMargin = ScreenUtil.dpToPx(14);
                followImage.setLayoutParams(layoutParams1);
            }

            actionCountView.setVisibility(View.VISIBLE);
            likeButton.setVisibility(View.VISIBLE);
            likeAnimLayout.setCanShowLikeAnim(true);
        } else {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) avatarView.getLayoutParams();
            layoutParams.topMargin = 0;
            avatarView.setLayoutParams(layoutParams);

            if (isSpecialItem()) {
                ViewGroup.MarginLayoutParams layoutParams1 =
                        (ViewGroup.MarginLayoutParams) followImage.getLayoutParams();
                layoutParams1.topMargin = 0;
                followImage.setLayoutParams(layoutParams1);
            }

            actionCountView.setVisibility(View.GONE);
            likeButton.setVisibility(View.GONE);
            likeAnimLayout.setCanShowLikeAnim(false);
        }

        if (isFavEnabled) {
            commentCountView.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.VISIBLE);
        } else {
            commentCountView.setVisibility(View.GONE);
            avatarView.setVisibility(View.GONE);
        }
        if (isCommentEnabled) {
            followText.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.VISIBLE);
        } else {
            followText.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
        }

        // load image
        String cover = item.label;
        if (TextUtils.isEmpty(cover)) {
            if (item.section != null)
                cover = item.section.title;
        }
        if (TextUtils.isEmpty(cover) && item.comments != null) {
            for (Batch batch : item.comments) {
                if (batch != null) {
                    cover = batch.summary;
                }
                if (!TextUtils.isEmpty(cover)) {
                    break;
                }
            }
        }
        ImageRequest request = ImageLoader.with(fragmentView.getContext()).load(cover);
        request.tag(NativeStringDecoder.decodeString(new byte[]{}, 194));
        request.data.config = Bitmap.Config.RGB_565;

        if (currentItem.detail != null && currentItem.detail.getLimit() > 0
                && currentItem.detail.getCount() > 0) {
            request.data.resize(currentItem.detail.getLimit() / 2,
                    currentItem.detail.getCount() / 2);
            request.prepare();
        }
        request.into(coverView, null);
        // load avatar
        String avatarUrl = item.meta != null ? item.meta.footer : null;
        ImageRequest avatarRequest = ImageLoader.with(fragmentView.getContext()).load(avatarUrl);
        avatarRequest.tag(NativeStringDecoder.decodeString(new byte[]{}, 150));
        avatarRequest.data.config = Bitmap.Config.RGB_565;
        avatarRequest.data.resize(ScreenUtil.dpToPx(24.5f), ScreenUtil.dpToPx(24.5f));
        avatarRequest.placeholder(R.drawable.ttdp_head);
        avatarRequest.circleCrop = true;
        avatarRequest.into(avatarImage, null);
        avatarUrl = item.hasParent() ? item.parent.url : avatarUrl;
        ImageRequest musicRequest = ImageLoader.with(fragmentView.getContext()).load(avatarUrl);
        musicRequest.tag(NativeStringDecoder.decodeString(new byte[]{}, 160));
        musicRequest.placeholder(R.drawable.ttdp_music_avatar_default);
        musicRequest.data.resize(ScreenUtil.dpToPx(13.5f), ScreenUtil.dpToPx(13.5f));
        musicRequest.data.config = Bitmap.Config.RGB_565;
        musicRequest.circleCrop = true;
        musicRequest.into(musicLayout.getIconView(), null);
        // load animation
        likeAnimLayout.clearAnimation();
        likeAnimLayout.removeAllViews();
        if (likeAnimLayout.oOO0OOoo != null && likeAnimLayout.oOO0OOoo.handler != null) {
            likeAnimLayout.oOO0OOoo.handler.removeCallbacksAndMessages(null);
        }
        likeAnimLayout.setListener(new LikeAnimListener(this, fragmentView));
        errorView.setRetryListener(new NetworkRetryListener(this,
                item));
        // prepare play
        playerView.setVideoListener(playerListener);
        if (item.section != null) {
            playerView.setUrl(item.section);
        } else {
            playerView.setUrl(item.detail);
        }

        // 直播相关逻辑
        AppSettings appSettings = AppSettings.getInstance();
        boolean isSearchable = appSettings.store.likeEntryEnabled == 1 && (!StringUtils.isBlank(currentItem.key));
        FrameLayout.LayoutParams contentLayParam = ((FrameLayout.LayoutParams) infoLayout.getLayoutParams());
        int leftMargin = (drawParams == null || drawParams.mSearchLayoutLeftMargin < 0) ?
                ScreenUtil.dpToPx(drawParams != null && drawParams.mIsHideClose ? 16f : 39f)
                : drawParams.mSearchLayoutLeftMargin;
        int topMargin = (drawParams == null || drawParams.mSearchLayoutTopMargin < 0) ?
                contentLayParam.topMargin : drawParams.mSearchLayoutTopMargin;
        contentLayParam.leftMargin = leftMargin;
        contentLayParam.topMargin = topMargin;
        infoLayout.setLayoutParams(contentLayParam);
        isDetached = appSettings.store.drawMode != 0 && type == 0 && drawParams.mDrawContentType != 2;
        coverImage.setVisibility(View.GONE);

        if (isDetached) {
            LiveServiceProxy.INSTANCE.setLiveListener(drawEventListener);
        }
        if (isSearchable) {
            bottomBar.setVisibility(View.VISIBLE);
            titleView.setText(currentItem.key);
            bottomBar.setOnClickListener(new SearchClickListener(this));
        } else {
            bottomBar.setVisibility(View.GONE);
        }

        // request the ad for the first child item
        if (currentItem != null) {
            ListingItem commentItem = currentItem.findChildTypeTwo();
            if (commentItem != null) {

                if (!TextUtils.isEmpty(commentItem.description) && commentTask == null) {

                    SdkHolder sdkHolder = new SdkHolder();
                    sdkHolder.name = commentItem.description;
                    sdkHolder.sdkUtils = currentItem;
                    AdCache.getInstance().requestAd(commentLoader, sdkHolder, new VideoAdLoadHandler(this)
                    );
                }

            }
        }

        // request the ad for the second child item
        if (currentItem != null) {
            ListingItem detailItem = currentItem.findTypeThreeChild();
            if (detailItem != null) {
                if (!TextUtils.isEmpty(detailItem.description) && extraData == null) {
                    SdkHolder sdkHolder = new SdkHolder();
                    sdkHolder.name = detailItem.description;
                    sdkHolder.sdkUtils = currentItem;
                    AdCache.getInstance().requestAd(itemData, sdkHolder, new AdLoadResultHandler(this)
                    );
                }
            }
        }


    }
}
