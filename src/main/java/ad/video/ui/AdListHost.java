package ad.video.ui;

import android.view.View;
import android.view.ViewGroup;

import ad.cache.NativeAd;

/**
 * 列表中的广告位：加载到的第一条广告显示在它的容器里
 */
public class AdListHost {
    public final ViewGroup container;
    public boolean destroyed;
    public NativeAd firstAd;

    public AdListHost(ViewGroup container) {
        this.container = container;
    }

    public void updateAd() {
        View view = firstAd == null ? null : firstAd.getAdView();
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
    }
}
