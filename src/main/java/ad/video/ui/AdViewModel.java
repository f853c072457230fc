package ad.video.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPBrowserActivity;
import com.bytedance.sdk.dp.core.view.DPCircleImage;
import com.bytedance.sdk.dp.core.view.DPDrawCoverView;
import com.bytedance.sdk.dp.core.view.DPDrawLineBar;
import com.bytedance.sdk.dp.core.view.DPDrawRingtoneView;
import com.bytedance.sdk.dp.core.view.DPDrawSeekLayout;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.DPMarqueeView;
import com.bytedance.sdk.dp.core.view.DPMusicLayout;
import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;
import com.bytedance.sdk.dp.core.view.like.DPLikeButton;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import com.x.q.NativeStringDecoder;
import ad.cache.CacheKey;
import ad.cache.NativeAd;
import ad.video.event.LikeEvent;
import ad.video.listener.DrawEventListener;
import app.analytics.event2.EventBuilder;
import app.cache.util.AppInfo;
import app.dp.report.ReportMessages;
import app.eventbus.Subscriber;
import app.eventbus.TimedEvent;
import app.net.util.StatReporter;
import app.net.util.UrlHelper;
import app.telemetry.model.ListingItem;
import app.telemetry.model.TextTriple;
import app.text.codec.StringCodec;
import app.text.builder.TextHelper;
import java.util.HashMap;
import java.util.Map;

public class AdViewModel extends BaseDrawFragment {

    public int type = 0;
    public int loadCount = 0;
    public volatile boolean isPaused2 = false;
    public volatile boolean isPaused = false;
    public boolean isLoaded = false;
    public boolean isPausedByPlayer = false;

    public RequestParams analytics = new RequestParams();
    public DrawFeedAdapter.ItemListener actionListener;

    public int position;
    public int layoutType;
    public ListingItem currentItem;
    public DPWidgetDrawParams drawParams;

    public NativeAd extraData;
    public CacheKey itemData;
    public NativeAd commentTask;

    public long startTime = 0L;
    public long lastPosition = -1L;
    public boolean hasReported = false;
    public boolean hasEndReported = false;
    public boolean hasEnded = false;
    public boolean isCommentShown = false;
    public boolean isDetached = false;

    public RelativeLayout controlLayout;

    public DPPlayerView playerView;
    public DPMusicLayout musicLayout;
    public LinearLayout bottomBar;
    public LinearLayout infoLayout;
    public LinearLayout actionLayout;
    public DPCircleImage avatarImage;
    public TextView authorText;
    public TextView titleView;
    public TextView followText;
    public FrameLayout adInterstitial;
    public ImageView followImage;
    public View clickArea;
    public TextView titleView2;
    public DPErrorView errorView;
    public DPDrawCoverView coverView;
    public ImageView coverImage;
    public TextView followView;
    public ImageView avatarView;
    public DPDrawRingtoneView ringtoneView;
    public TextView commentCountView;
    public ImageView commentIcon;
    public ImageView shareIcon;
    public DPMarqueeView marqueeView;
    public DPLikeButton likeButton;
    public DPLikeAnimLayout likeAnimLayout;
    public TextView actionCountView;
    public DPDrawLineBar lineBar;
    public DPDrawSeekLayout seekLayout;

    public Animation ringAnimation;
    public Animation coverAnimation;

    public DrawEventListener commentCallback = new DrawEventListener() {
    };

    public View.OnClickListener actionClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        if (isSpecialItem()) {
            RequestParams stats = analytics;
            ListingItem entry = currentItem;
            if (entry != null) {
                EventBuilder builder = new EventBuilder(stats.category,
                        NativeStringDecoder.decodeString(new byte[]{}, 200), stats.source, stats.extras);
                builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 160), entry.category);
                builder.putLong(StringCodec.decode(new byte[]{}, 8), entry.endTime);
                builder.putLong(NativeStringDecoder.decodeString(new byte[]{}, 128), entry.groupId);
                builder.putInt(StringCodec.decode(new byte[]{}, 22), entry.groupSource);
                builder.send();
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
            ((DrawFragment.PageListener) actionListener).showDislikeDialog(v, currentItem);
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
            DrawFragment.PageListener localListener = (DrawFragment.PageListener) actionListener;
            DrawFragment host = localListener.fragment;
            isSdkBuild = host.usesSupportFragment();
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
            if (host.usesSupportFragment()) {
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
            EventBuilder builder = new EventBuilder(stats.category,
                    NativeStringDecoder.decodeString(new byte[]{}, 123), stats.source, stats.extras);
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
}
