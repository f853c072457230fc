/*
 * Binds one item of a vertical video feed to its row view, runs the loading-bar animation, and
 * reports playback and interaction events. bindModel must run first: it resets the per-item
 * counters, stores the item and its position, and looks up the child views of the layout from
 * getLayoutId, and the other methods then rely on those fields. reportProgress turns the player's
 * position and watched duration into a percentage and a watch-time delta, sends them through
 * EventBuilder, and passes the same values to the draw listener and a luck listener. The lifecycle
 * callbacks from BaseDrawFragment start, pause, release or tear down the views, and two methods
 * attach the ads held in commentTask and extraData only when they match the current item's
 * groupId.
 */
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
import app.analytics.processor.EventItem;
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
import app.eventbus.Subscriber;
import ad.cache.CacheKey;
import app.ads.config2.AppSettings;

/**
 * 视频实体view
 */
public class DrawItemHolder extends BaseDrawFragment {
    public DPPlayerView playerView;//播放器组件
    public DPDrawCoverView coverView;//视频封面
    public ImageView commentIcon;
    public RelativeLayout controlLayout;
    public ListingItem currentItem;//视频实例
    /**
     * Chooses the labels that ReportMessages returns and, in reportProgress, the luck listener: 1
     * or 11 select LuckViewHolder.fallbackListener.
     */
    public int type = 0;
    /**
     * Adapter position set by bindModel. reportProgress uses 0 to pick a different action key, and
     * bindCurrentCover compares it with the page's currentPosition.
     */
    public int position;
    public int loadCount = 0;
    /**
     * Set by onPageShow and cleared by onRetry, which resumes only when this flag was true.
     */
    public volatile boolean isPaused = false;
    /**
     * Set true by startProgressAnimation and set false by bindModel, onPageShow and release.
     */
    public boolean isLoaded = false;
    //埋点信息
    public RequestParams analytics = new RequestParams();
    /**
     * Highest player position that reportProgress has seen, used as the numerator of the progress
     * ratio. bindModel and resetState reset it to 0.
     */
    public long startTime = 0;
    /**
     * Watched duration at the previous report. The value -1 means no report yet, so the first
     * delta is the whole watched duration.
     */
    public long lastPosition = -1;
    public boolean hasEnded = false;
    public String groupId;
    public Map<String, Object> extraParams;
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
     * Read by the delayed runnable in startProgressAnimation, which returns without showing the
     * bar when it is true. bindModel clears it.
     */
    public volatile boolean isPaused2 = false;
    public DrawFeedAdapter.ItemListener itemListener;
    public String itemKey;
    public boolean isPausedByPlayer = false;
    /**
     * Supplies the type, name and extras of the event sent from onDetach.
     */
    public RequestParams requestParams = new RequestParams();
    /**
     * When true, onRetry skips startProgressAnimation and bindCurrentCover returns at once.
     */
    public boolean hasReported = false;
    public boolean hasEndReported = false;
    public boolean isCommentShown = false;
    /**
     * Ad object bound by bindCurrentCover. release only pauses it, and onDestroy destroys it and
     * sets it to null.
     */
    public NativeAd commentTask;
    /**
     * Ad whose view attachPreloadCover places into adInterstitial. onDestroy destroys it and sets
     * it to null.
     */
    public NativeAd extraData;
    public CacheKey commentLoader;
    /**
     * Removed from the EventBus subscriber list in onDestroy.
     */
    public Subscriber commentEventListener;
    /**
     * 回调点赞点击并记录日志
     */
    public static void notifyLikeClick(DrawItemHolder client, boolean like) {
        // Returns silently when the params, their listener or the bound item is missing. The map
        // holds the item's endTime and, when analytics is set, a label that ReportMessages derives
        // from type and layoutType.
        if (client.drawParams == null || client.drawParams.mListener == null || client.currentItem == null)
            return;
        Map<String, Object> extraInfo = new HashMap<>();
        extraInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 37), client.currentItem.endTime);
        if (client.analytics != null) {
            extraInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 249), ReportMessages.getMessage(client.type, client.layoutType));
        }
        client.drawParams.mListener.onDPClickLike(like, extraInfo);
        // After the listener has been called, the like flag and the same map are handed to
        // TextHelper to be logged.
        String message = TextDecoder.decodeText(new byte[]{}, 69);
        StringBuilder builder = new StringBuilder();
        TextHelper.appendDecoded(new byte[]{}, 227, builder, like);
        TextHelper.logMapError(new byte[]{}, 180, builder, extraInfo, message, null);
    }
    /**
     * isShow 为 true 时隐藏控制区和评论图标，否则显示控制区
     */
    public static void setControlsVisible(DrawItemHolder view, boolean isShow) {
        // The else branch shows only the control layout and leaves commentIcon's visibility as it
        // is.
        if (isShow) {
            view.controlLayout.setVisibility(View.GONE);
            view.commentIcon.setVisibility(View.GONE);
        } else {
            view.controlLayout.setVisibility(View.VISIBLE);
        }
    }
    public final boolean isSpecialItem() {
        // True only for a bound item whose depth equals 171. onDetach sends its extra event only
        // in that case.
        return this.currentItem != null && this.currentItem.depth == 171;
    }
    public final void reportProgress() {
        // startTime only grows. With startTime 3000 and position 5000 it becomes 5000, and a later
        // seek back to 2000 leaves it at 5000.
        if (startTime < playerView.getCurrentPosition() && startTime != Integer.MAX_VALUE) {
            startTime = playerView.getCurrentPosition();
        }
        long itemDuration = ((playerView != null) ? playerView.getDuration() : 0);
        long watchDuration = ((playerView != null) ? playerView.getWatchedDuration() : 0);
        // Delta since the last report. With lastPosition 4000 and watched 10000 the delta is 6000.
        // On the first report lastPosition is -1, so the delta is the full 10000.
        long duration = ((lastPosition > -1) && (watchDuration > 0)) ? (watchDuration - lastPosition) : watchDuration;
        // lastPosition advances here even when the reporting block below is skipped.
        lastPosition = watchDuration;
        // A zero item duration forces both the delta and the progress to 0, and it also avoids a
        // division by zero.
        duration = ((itemDuration == 0) ? 0 : duration);

        float itemProgress = (itemDuration == 0) ? 0 : ((float) startTime / itemDuration);
        // With startTime 4500 and a duration of 9000 the ratio is 0.5, giving 50. A startTime past
        // the duration is capped at 100.
        int feedProgress = Math.min(Float.valueOf(itemProgress * 100).intValue(), 100);

        final String state;
        if (this.actionListener != null) {
            // actionListener must be a PageListener here and at each later cast, otherwise a
            // ClassCastException is thrown.
            state = ((PageListener) this.actionListener).describeItemState(currentItem);
        } else {
            state = NativeStringDecoder.decodeString(new byte[]{}, 236);
        }
        String title;
        // The page's loadState is used as the title only when state equals this one constant and a
        // listener exists.
        if (NativeStringDecoder.decodeString(new byte[]{}, 3).equals(state) && this.actionListener != null) {
            title = ((PageListener) this.actionListener).fragment.loadState;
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
            // Both cases apply only at position 0, and a nonzero type takes priority over a pinned
            // item.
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

            // Unselected items with a positive owner id get the owner and flag fields. Selected
            // items instead get an EventParamsEnricher item built from summary and sortIndex.
            if (!currentItem.selected && ownerId > 0) {
                builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 126), String.valueOf(ownerId));
                builder.putString(TextDecoder.decodeText(new byte[]{}, 203), String.valueOf(this.currentItem.flags));
            }

            if (currentItem.selected) {
                builder.addItems(new EventItem[]{new EventParamsEnricher(currentItem.summary, currentItem.sortIndex)});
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
            // The meta value is added only when meta exists, so the key is absent otherwise.
            if (this.currentItem.meta != null)
                extraInfo.put(TextDecoder.decodeText(new byte[]{}, 140), this.currentItem.meta.value);
            extraInfo.put(TextDecoder.decodeText(new byte[]{}, 164), this.currentItem.active);
            extraInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 244), this.currentItem.comments);

            //播放完成回调
            if (drawParams != null && drawParams.mListener != null) {
                // Called only when a listener is configured, and only then is the map logged.
                drawParams.mListener.onDPVideoOver(extraInfo);
                //记录播放完成
                TextHelper.logMapEvent(new byte[]{}, 220, new StringBuilder(), extraInfo, TextDecoder.decodeText(new byte[]{}, 196), null);
            }

            // The page timer's subtitle is updated after each report when the page has a timer
            // view.
            if (this.actionListener != null && ((PageListener) this.actionListener).fragment.timerView != null) {
                ((PageListener) this.actionListener).fragment.timerView.setSubtitle(NativeStringDecoder.decodeString(new byte[]{}, 216));
            }

            //根据类型选择 luck 监听
            IDPLuckListener listener = null;
            // Either static listener may be null, in which case no callback is made.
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
        // Marks the holder as paused and not loaded. The player method is called, and the
        // animations are cleared, only when the player exists and its check returns true.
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
        // data must be a ListingItem, otherwise a ClassCastException is thrown. lastPosition is
        // not reset here; resetState does that.
        ListingItem item = (ListingItem) data;
        isLoaded = false;
        isPaused2 = false;
        startTime = 0L;
        loadCount = 0;
        currentItem = item;
        this.position = position;
        // Field names differ from the view ids in places. commentIcon holds the play view, and
        // avatarView holds the comment icon.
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
        // The bar style is applied only when drawParams is set. A new SeekListener tied to this
        // holder replaces any earlier one on every bind.
        if(drawParams!=null){
            seekLayout.setSeekBarStyle(drawParams.mProgressBarStyle);
        }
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
        // Marks the holder as loaded and hides the play view before calling the error view and
        // player methods. The bar is handled after a 300 ms delay.
        isLoaded = true;
        commentIcon.clearAnimation();
        commentIcon.setVisibility(View.GONE);
        errorView.o0Oo0ooo(false);
        playerView.o00OoO();

        lineBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Lets a pause set during the 300 ms delay cancel the bar.
                if (isPaused2) {
                    return;
                }
                if (lineBar.getVisibility() != View.VISIBLE) {
                    lineBar.setVisibility(View.VISIBLE);
                }
                // Animators are created once and then reused. One counts from 0 to 200 over 600 ms
                // and repeats forever, and one runs from 0 to 1 over 300 ms.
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
                // A running third animator is cancelled and the 300 ms animator restarted.
                // Otherwise it starts only when neither animator is running, so repeated calls do
                // not restart a running animation.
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
        // Stops playback state and clears the counters through resetState. The ad is only paused,
        // so it can resume when the holder is reused.
        isLoaded = false;
        playerView.oOO0OOoo();
        commentIcon.clearAnimation();
        coverView.clearAnimation();
        resetState();
        NativeAd adTask = commentTask;
        if (adTask != null) {
            adTask.onPause();
        }
        hasEndReported = false;
        hasEnded = false;
        isCommentShown = false;
        // Emptying the container lets attachPreloadCover add a view again, because it requires
        // zero children.
        if (adInterstitial != null) {
            adInterstitial.removeAllViews();
        }
    }
    @Override
    public void onDestroy() {
        EventBus bus = EventBus.getInstance();
        // Failure to unregister is caught as Throwable so that the rest of the teardown still
        // runs.
        try {
            bus.subscribers.remove(commentEventListener);
        } catch (Throwable e) {
            // 忽略注销失败
        }
        if (playerView != null) {
            // The video listener is cleared before the player method runs, so no callback reaches
            // this holder afterwards.
            playerView.setVideoListener(null);
            playerView.o00OOOOo();
        }
        if (commentTask != null) {
            // Both ads are destroyed and set to null, so the null checks in later calls skip them.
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
            // Listeners are removed before each cancel, so cancelling does not call back into the
            // bar.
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
                    // Drops pending messages on the like animation's handler so nothing runs after
                    // teardown.
                    likeAnimLayout.oOO0OOoo.oo00o00O.removeCallbacksAndMessages(null);
                }
            }
        }
    }
    @Override
    public void onDetach() {
        // Clears requestParams.reported and starts the loading animation before sending the extra
        // event for a special item.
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
        // Ads are attached here only when the matching AppSettings mode is 0. Any other mode skips
        // the attachment.
        if (AppSettings.getInstance().store.drawAdShowMode == 0) {
            bindCurrentCover();
        }
        if (AppSettings.getInstance().store.frameAdShowMode == 0) {
            attachPreloadCover();
        }
    }
    @Override
    public void onRetry() {
        // Acts only when paused and a player exists. It reads currentItem without a null check, so
        // bindModel must have run first.
        if (isPaused && playerView != null) {
            isPaused = false;
            if (!hasReported) {
                startProgressAnimation();
            }
            // The marquee restarts only for items that need it, while the music layout always
            // does.
            if (currentItem.needsMarquee()) {
                marqueeView.ooOoOooo();
            }
            musicLayout.ooOoOooo();
        }
    }
    /** Clears the play-time counters of the item played last. */
    public final void resetState() {
        // Run between items, because otherwise the first delta in reportProgress would subtract
        // the previous item's watched duration.
        startTime = 0;
        lastPosition = -1;
    }
    public final void attachPreloadCover() {
        // Attaches only into an empty container, for an item that is not removed, and when the
        // ad's media view has the same groupId and is not removed.
        if (extraData != null && adInterstitial != null
                && adInterstitial.getChildCount() == 0
                && !currentItem.isRemoved
                && extraData.getMediaView() != null
                && extraData.getMediaView().groupId == currentItem.groupId
                && !extraData.getMediaView().isRemoved) {
            final View extraAdView = extraData.getAdView();
            // A view that already has a parent cannot be added to another ViewGroup, so such a
            // view is skipped.
            if (extraAdView != null && extraAdView.getParent() == null) {
                adInterstitial.removeAllViews();
                adInterstitial.addView(extraAdView);
            }
        }
    }
    public final void bindCurrentCover() {
        // Nothing is bound once hasReported is set.
        if (hasReported) {
            return;
        }
        // Binds only when the page's current position is this holder's position, so only the
        // visible item gets the ad.
        if (commentTask != null
                && itemListener != null
                && ((PageListener) itemListener).fragment.currentPosition == position
                && !currentItem.isRemoved
                && commentTask.getMediaView() != null
                && commentTask.getMediaView().groupId == currentItem.groupId
                && !commentTask.getMediaView().isRemoved) {

            if (commentTask != null) {
                Map<String, Object> local = commentTask.getExtras();
                // A new AdPlayEventReporter is built from this holder and the ad's extras on every
                // bind. Only then is the ad bound to the page's activity context.
                commentTask.setEventListener(new AdPlayEventReporter(this, local));
            }
            commentTask.bindContext(((PageListener) itemListener).getActivityContext());
        }
    }
}
