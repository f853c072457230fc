package ad.video.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.cache.AdCache;
import ad.cache.CacheKey;
import ad.cache.NativeAd;
import app.telemetry.model.ListingItem;

/**
 * 内容旁的广告位ViewHolder：显示加载到的广告，点击与展示告诉宿主的广告监听
 */
public class AdViewHolder2 {
    public CacheKey key;
    public ListingItem item;
    public NativeAd adItem;
    public ViewGroup adFrame;
    public View actionView;
    public boolean loading;
    public boolean destroyed;
    /** 当前这一轮加载的编号，旧一轮的结果不再显示 */
    public int requestId;

    public IDPAdListener getAdListener() {
        Map<Integer, IDPAdListener> listeners = AdCache.getInstance().listeners;
        return listeners == null || key == null ? null : listeners.get(key.index);
    }

    public Map<String, Object> getNativeAd() {
        Map<String, Object> params = new HashMap<>();
        if (adItem != null && adItem.getExtras() != null) {
            params.putAll(adItem.getExtras());
        }
        return params;
    }

    public void initPresenter() {
        requestId++;
    }

    public void reset() {
        adItem = null;
        adFrame.removeAllViews();
    }

    public void bind(NativeAd ad) {
        adItem = ad;
        View view = ad == null ? null : ad.getAdView();
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        adFrame.removeAllViews();
        adFrame.addView(view);
        List<View> clicks = new ArrayList<>();
        clicks.add(adFrame);
        ad.registerViewForInteraction(adFrame, clicks, new ArrayList<View>(), new AdClickListener(this));
    }

    public void bindAd(int requestId) {
        if (requestId == this.requestId) {
            bind(adItem);
        }
    }

    /** 用户点了一行广告：告诉宿主 */
    public void notifyClick(boolean byUser, NativeAd row, int position) {
        IDPAdListener listener = getAdListener();
        if (byUser && listener != null) {
            listener.onDPAdClicked(getNativeAd());
        }
    }
}
