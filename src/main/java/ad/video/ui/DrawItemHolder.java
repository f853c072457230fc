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
import ad.sdk.content.core.video.extra.EventExtra;
import app.cleanup.LuckViewHolder;
import app.telemetry.model.ListingItem;
import app.dp.report.ReportMessages;

/**
 * 视频实体view
 */
public class DrawItemHolder extends DrawAdBaseHolder {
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
            state = ((DrawFeedFragment.PageListener) this.actionListener).describeItemState(currentItem);
        } else {
            state = NativeStringDecoder.decodeString(new byte[]{}, 236);
        }
        String title;
        if (NativeStringDecoder.decodeString(new byte[]{}, 3).equals(state) && this.actionListener != null) {
            title = ((DrawFeedFragment.PageListener) this.actionListener).outer.pageTitle;
        } else {
            title = TextDecoder.decodeText(new byte[]{}, 103);
        }
        long ownerId;
        if (this.actionListener != null) {
            ownerId = ((DrawFeedFragment.PageListener) this.actionListener).outer.ownerId;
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
                builder.extras(new EventExtra[]{new EventParamsEnricher(currentItem.summary, currentItem.sortOrder)});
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

            if (this.actionListener != null && ((DrawFeedFragment.PageListener) this.actionListener).outer.loadState != null && ((DrawFeedFragment.PageListener) this.actionListener).outer.loadState.callback != null) {
                ((DrawFeedFragment.PageListener) this.actionListener).outer.loadState.callback.setSubtitle(NativeStringDecoder.decodeString(new byte[]{}, 216));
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
}
