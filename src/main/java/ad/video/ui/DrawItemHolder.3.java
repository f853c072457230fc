package ad.video.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPCircleImage;
import com.bytedance.sdk.dp.core.view.DPDrawCoverView;
import com.bytedance.sdk.dp.core.view.DPDrawLineBar;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.DPMarqueeView;
import com.bytedance.sdk.dp.core.view.DPMusicLayout;
import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;
import com.bytedance.sdk.dp.core.view.like.DPLikeButton;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import com.guard.strings.StringCodec;
import ad.cache.NativeAd;
import app.eventbus.EventBus;
import app.analytics.event2.EventBuilder;
import app.telemetry.model.ListingItem;
import app.ads.config2.AppSettings;
import com.x.q.NativeStringDecoder;
import java.util.Map;

/**
 * 竖版视频列表项
 */
public class DrawItemHolder extends DrawAdBaseHolder {
    public DrawFeedAdapter.ItemListener itemListener;
    public String itemKey;
    public ListingItem currentItem;
    public int position;
    public int type = 0;
    public int loadCount = 0;
    public volatile boolean isPaused2 = false;
    public volatile boolean isPaused = false;
    public boolean isLoaded = false;
    public boolean isPausedByPlayer = false;
    public RequestParams requestParams = new RequestParams();
    public long startTime = 0;
    public long lastPosition = -1;
    public boolean hasReported = false;
    public boolean hasEndReported = false;
    public boolean hasEnded = false;
    public boolean isCommentShown = false;
    public String groupId;
    public DPWidgetDrawParams drawParams;
    public NativeAd commentTask;
    public NativeAd extraData;
    // views
    public DPMarqueeView marqueeView;
    public DPCircleImage avatarImage;
    public ImageView commentIcon;
    public TextView authorText;
    public TextView titleView2;
    public DPMusicLayout musicLayout;
    public DPPlayerView playerView;
    public FrameLayout adInterstitial;
    public DPErrorView errorView;
    public DPDrawLineBar lineBar;
    public DPDrawCoverView coverView;
    public DPLikeButton likeButton;
    public DPLikeAnimLayout likeAnimLayout;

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
    public void onRelease() {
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
            commentTask.destroy();
            commentTask = null;
        }
        if (extraData != null) {
            extraData.destroy();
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
                EventBuilder event = new EventBuilder(requestParams.category,
                        NativeStringDecoder.decodeString(new byte[]{}, 10), requestParams.source, requestParams.extras);
                event.putString(NativeStringDecoder.decodeString(new byte[]{}, 13), currentItem.category);
                event.putLong(NativeStringDecoder.decodeString(new byte[]{}, 142), currentItem.groupId);
                event.putLong(StringCodec.decode(new byte[]{}, 46), currentItem.itemId);
                event.putInt(NativeStringDecoder.decodeString(new byte[]{}, 204), currentItem.rank);
                event.send();
            }
        }
        if (authorText != null) {
            authorText.setVisibility(View.VISIBLE);
        }
        if (titleView2 != null) {
            titleView2.setVisibility(View.VISIBLE);
        }
        if (AppSettings.getInstance().config.drawAdShowMode == 0) {
            bindCurrentCover();
        }
        if (AppSettings.getInstance().config.frameAdShowMode == 0) {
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
                && extraData.getItem() != null
                && extraData.getItem().groupId == currentItem.groupId
                && !extraData.getItem().isRemoved) {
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
                && ((DrawFeedFragment.PageListener) itemListener).outer.playIndex == position
                && !currentItem.isRemoved
                && commentTask.getItem() != null
                && commentTask.getItem().groupId == currentItem.groupId
                && !commentTask.getItem().isRemoved) {

            if (commentTask != null) {
                Map<String, Object> local = commentTask.getExtraParams();
                commentTask.setInteractionListener(new StatsCallback(this, local));
            }
            commentTask.show(((DrawFeedFragment.PageListener) itemListener).getActivityContext());
        }
    }
}
