package ad.video.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.core.view.DPDrawAdCommLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;

import java.util.HashMap;
import java.util.Map;

import ad.cache.AdCache;
import ad.cache.CacheKey;
import ad.cache.NativeAd;

/**
 * 视频流中视频广告的ViewHolder：播放器、播放按钮、广告信息栏、按钮与来源栏、大卡片和播完后的浮层
 */
public class DrawVideoAdHolder {
    public CacheKey drawItem;
    public NativeAd nativeAd;

    public DPPlayerView playerView;
    public ImageView playIcon;
    public ImageView musicAvatar;
    public DPDrawAdCommLayout commLayout;
    public View btnLayout;
    public View sourceLayout;
    public View bigCard;
    public View overlayLayer;
    public ViewGroup overlayAdFrame;
    public ScaleAnimation overlayAnimation;

    public boolean videoReady;
    public boolean pausedByUser;
    /** 大卡片已收起，显示按钮与来源栏 */
    public boolean adFinished;
    public int position;

    public IDPAdListener getListener() {
        Map<Integer, IDPAdListener> listeners = AdCache.getInstance().listeners;
        return listeners == null || drawItem == null ? null : listeners.get(drawItem.index);
    }

    public Map<String, Object> buildReportParams() {
        Map<String, Object> params = new HashMap<>();
        if (nativeAd != null && nativeAd.getExtras() != null) {
            params.putAll(nativeAd.getExtras());
        }
        return params;
    }

    public void hideCards() {
        bigCard.setVisibility(View.GONE);
        btnLayout.setVisibility(View.GONE);
        sourceLayout.setVisibility(View.GONE);
    }

    public void resetCardState() {
        commLayout.setMarqueeVisible(false);
        commLayout.ooOoOooo();
    }

    /** 收起时显示按钮与来源栏，否则显示大卡片 */
    public void showCardState(NativeAd ad) {
        nativeAd = ad;
        btnLayout.setVisibility(adFinished ? View.VISIBLE : View.GONE);
        sourceLayout.setVisibility(adFinished ? View.VISIBLE : View.GONE);
        bigCard.setVisibility(adFinished ? View.GONE : View.VISIBLE);
        commLayout.setMarqueeVisible(adFinished);
    }

    /** 浮层显示（或清空）广告的视图 */
    public void bindOverlayAd(boolean show, NativeAd ad, int position) {
        this.position = position;
        overlayAdFrame.removeAllViews();
        View view = ad == null ? null : ad.getAdView();
        if (!show || view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        overlayAdFrame.addView(view);
    }

    /** 继续播放：信息栏回到当前卡片状态 */
    public void refreshCard() {
        commLayout.ooOoOooo();
        showCardState(nativeAd);
    }

    /** 暂停时唱片位置显示广告的图标 */
    public void bindMusicAvatar(NativeAd ad) {
        if (ad != null) {
            musicAvatar.setImageBitmap(ad.getAdImage());
        }
    }
}
