package ad.video.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bytedance.sdk.dp.core.view.DPDrawAdCommLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;

import ad.cache.NativeAd;

/**
 * 视频流中视频广告的ViewHolder（第二版）：广告视频放在播放器里，暂停时淡入广告面板，出错可重试
 */
public class DrawVideoAdHolder2 {
    public final View panel;
    public final ObjectAnimator fadeInAnimation;
    public DPPlayerView playerView;
    public ViewGroup adFrame;
    public ImageView playIcon;
    public View bigCard;
    public View overlayLayer;
    public ScaleAnimation scaleAnimation;
    public NativeAd adItem;
    public DrawFeedAdapter.ItemListener listener;
    public Object item;
    public DPDrawAdCommLayout commLayout;
    public View sourceLayout;
    public ProgressBar progressBar;

    public int errorCount;
    public boolean videoReady;
    public boolean playError;
    public boolean pausedByUser;
    /** 广告视频已播过，继续时不再重新加载 */
    public boolean contentLoaded;
    /** 继续播放后，暂停时显示来源栏而不是大卡片 */
    public boolean pendingShow;
    public int showCount;

    public DrawVideoAdHolder2(View panel) {
        this.panel = panel;
        this.fadeInAnimation = ObjectAnimator.ofFloat(panel, View.ALPHA, 0F, 1F);
        fadeInAnimation.setDuration(150L);
    }

    public boolean canPlayAd(NativeAd ad) {
        return ad != null && ad.getAdView() != null;
    }

    /** 把广告的视图放进播放器并从头播放 */
    public void playAd(NativeAd ad) {
        bindNativeAd(ad);
        if (!canPlayAd(ad)) {
            return;
        }
        playError = false;
        videoReady = true;
        playerView.ooOoOooo();
    }

    /** 把广告的视图放进播放器 */
    public void bindNativeAd(NativeAd ad) {
        adItem = ad;
        if (!canPlayAd(ad)) {
            return;
        }
        View view = ad.getAdView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        adFrame.removeAllViews();
        adFrame.addView(view);
    }

    /** 继续播放前收起卡片，广告的视图回到播放器 */
    public void prepareAdView(NativeAd ad) {
        hideCards();
        bindNativeAd(ad);
    }

    public void loadVideo() {
        playAd(adItem);
    }

    public void stopPlayback() {
        playerView.o00OOOOo();
        videoReady = false;
    }

    /** 当前页的广告视频播完：从头再播 */
    public static void onAdReady(DrawVideoAdHolder2 holder) {
        if (holder.canPlayAd(holder.adItem)) {
            holder.playerView.ooOoOooo();
        }
    }

    public static void showSourceLayout(DrawVideoAdHolder2 holder) {
        holder.bigCard.setVisibility(View.GONE);
        holder.sourceLayout.setVisibility(View.VISIBLE);
    }

    public static void showBigCardLayout(DrawVideoAdHolder2 holder) {
        holder.sourceLayout.setVisibility(View.GONE);
        holder.bigCard.setVisibility(View.VISIBLE);
    }

    public static void updateProgress(DrawVideoAdHolder2 holder, long current, long duration) {
        holder.progressBar.setProgress(duration > 0 ? (int) (current * 100 / duration) : 0);
    }

    public void hideCards() {
        bigCard.setVisibility(View.GONE);
        panel.setVisibility(View.GONE);
    }

    public void resetCardState() {
        panel.setAlpha(1F);
        hideOverlay();
    }

    public void hideOverlay() {
        overlayLayer.setVisibility(View.GONE);
    }

    public void showPanel(NativeAd ad) {
        if (ad != null) {
            panel.setVisibility(View.VISIBLE);
        }
    }

    /** 回到未播放的样子：无播放按钮、无浮层、无卡片 */
    public static void applyDefaultState(DrawVideoAdHolder2 holder) {
        holder.playIcon.clearAnimation();
        holder.playIcon.setVisibility(View.GONE);
        holder.hideCards();
        holder.hideOverlay();
    }
}
