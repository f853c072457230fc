/*
 * Shows one cached native ad inside a feed page. bindModel looks up the ad frame and common layout
 * in the item view; onBind then takes a NativeAd from AdCache, or reuses the one already held,
 * attaches a playback callback and adds the ad's view to the frame. While registered on the
 * EventBus, the holder hides its frame when a VideoStateEvent for its position is active. release
 * finds an inner child by class name and detaches it, keeping its parent so onDetach can put it
 * back; onDestroy unsubscribes, clears the frame and destroys the ad. bindModel must run before
 * onBind, which uses commLayout and adFrame without null checks.
 */
package ad.video.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPDrawAdCommLayout;
import com.x.q.NativeStringDecoder;

import java.util.Map;

import ad.cache.AdCache;
import ad.cache.CacheKey;
import ad.cache.NativeAd;
import app.cleanup.AppContextHolder;
import app.events.VideoStateEvent;
import app.eventbus.EventBus;
import app.eventbus.Subscriber;
import app.eventbus.TimedEvent;
import app.cache.util.ScreenUtil;

/**
 * 信息流中广告ViewHolder
 */
public class DrawAdHolder extends BaseDrawFragment {
    /**
     * Position from the latest bind, matched against VideoStateEvent.type.
     */
    public int position;
    public int itemIndex;
    /**
     * Key used to poll AdCache for an ad and, through its index, to find the per-ad listener.
     */
    public CacheKey adModel;
    public DrawFeedAdapter.ItemListener clickDrawListener;
    public DPWidgetDrawParams drawParams;

    public BaseNativeAd itemData;

    public FrameLayout adFrame;
    public NativeAd nativeAd;
    public DPDrawAdCommLayout commLayout;
    /**
     * Cleared on every onBind and set by AdPlayEventListener.onPlayStart.
     */
    public boolean needsRebind = false;
    public View adContentView;
    /**
     * Parent and child saved by release, then used by onDetach to reattach the child.
     */
    public ViewGroup adParent;
    public View adView;

    /**
     * 显示或者隐藏广告事件
     */
    public Subscriber adEventListener = new Subscriber() {
        @Override
        public void onEvent(TimedEvent event) {
            // Any Throwable is swallowed, for example when adFrame is still null because bindModel
            // has not run yet.
            try {
                if (event instanceof VideoStateEvent) {
                    VideoStateEvent e = (VideoStateEvent) event;
                    if (position == e.type) {
                        // An active event hides the frame with INVISIBLE, which keeps its layout
                        // space; an inactive one shows it again.
                        int vis = e.active ? View.INVISIBLE : View.VISIBLE;
                        adFrame.setVisibility(vis);
                    }
                }
            } catch (Throwable throwable) {
            }
        }
    };

    public DrawAdHolder(int itemIndex, CacheKey adModel,
                        DrawFeedAdapter.ItemListener listener, DPWidgetDrawParams params) {
        this.itemIndex = itemIndex;
        this.adModel = adModel;
        this.clickDrawListener = listener;
        this.drawParams = params;
    }

    @Override
    public void bindModel(Object itemData, int position, @NonNull View view) {
        this.position = position;
        this.itemData = (BaseNativeAd) itemData;
        adFrame = view.findViewById(R.id.ttdp_draw_item_ad_frame);
        commLayout = view.findViewById(R.id.ttdp_draw_item_ad_comm_layout);
    }

    @Override
    public void onBind(boolean pageVisible, Object itemData, int position, @NonNull View view) {
        this.position = position;
        this.itemData = (BaseNativeAd) itemData;

        EventBus.getInstance().register(adEventListener);
        commLayout.setClickDrawListener(clickDrawListener);

        // Bar height comes from this item's index and the widget's bottom offset and is passed to
        // the common layout.
        int barHeight = DrawFragment.getBottomBarHeight(itemIndex, drawParams.mBottomOffset);

        commLayout.o0Oo0ooo(barHeight);
        commLayout.ooOoOooo();
        adFrame.setVisibility(View.VISIBLE);
        // Clears any earlier ad view so the frame never holds two.
        adFrame.removeAllViews();

        needsRebind = false;

        // An ad already held is reused, so rebinding does not take another ad from the cache; if
        // the cache has none, the frame stays visible and empty.
        NativeAd adData = this.nativeAd;
        if (adData == null) {
            adData = AdCache.getInstance().pollItem(adModel);
            if (adData == null)
                return;
        }

        this.nativeAd = adData;

        Map<String, Object> extras = adData.getExtras();
        // The callback receives the ad's own extras as its extra entries.
        adData.setEventListener(new AdPlayCallback(this, position, adData, extras));
        adContentView = adData.getAdView();
        // getAdView may return null, in which case the frame stays empty.
        if (adContentView != null) {
            adFrame.addView(adContentView);
        }
    }

    @Override
    public void release() {
        // Nothing to release when no ad is bound.
        NativeAd adData = this.nativeAd;
        if (adData == null)
            return;
        try {
            adView = findAdView(adContentView);
            if (adView != null) {
                ViewParent p = adView.getParent();
                // adParent is updated only when the parent is a ViewGroup; otherwise it keeps its
                // earlier value.
                if (p instanceof ViewGroup) {
                    adParent = (ViewGroup) p;
                }
                if (adParent != null && adView != null) {
                    adParent.removeView(adView);
                }
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onDestroy() {
        EventBus eventBus = EventBus.getInstance();
        try {
            // Removes the subscriber straight from the bus's collection and ignores any error.
            eventBus.subscribers.remove(adEventListener);
        } catch (Throwable e) {
        }
        if (adFrame != null) {
            adFrame.removeAllViews();
        }
        if (nativeAd != null) {
            // Destroyed and dropped, so a later onBind polls a new ad from the cache.
            nativeAd.onDestroy();
            nativeAd = null;
        }
        if (commLayout != null) {
            commLayout.oOO00Oo();
        }
    }

    @Override
    public void onDetach() {
        try {
            if (adParent != null && adView != null) {
                adParent.removeView(adView);
                // Removing and re-adding moves the view back into adParent as its last child.
                adParent.addView(adView);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void attachActivity(Activity act, NativeAd.NativeAdDownloadListener listener) {
        NativeAd adData = this.nativeAd;
        if (adData != null) {
            adData.bindDownloadListener(act, listener);
        }
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_item_draw_video_ad;
    }

    /**
     * Depth-first search over the children of view, comparing each child's simple class name with
     * a decoded string before descending into it; the root itself is not compared, and the first
     * match or null is returned.
     */
    public final View findAdView(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                String name = child.getClass().getSimpleName();
                if (NativeStringDecoder.decodeString(new byte[]{}, 99).equals(name)) {
                    return child;
                }
                View found = findAdView(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Screen height in dp minus the bottom offset, with the offset clamped to at least zero and at
     * most about half the screen height in dp. For an 800 dp screen, an offset of 500 becomes
     * min(500, 400) = 400 and the result is 400; an offset of -10 becomes 0 and the result is 800.
     */
    public static int getBottomOffset(int bottomOffset) {
        ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
        int height = ScreenUtil.pxToDp(ScreenUtil.screenHeight);
        int offset = bottomOffset < 0 ? 0 : bottomOffset;
        ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
        int bo = Math.min(offset, ScreenUtil.pxToDp(ScreenUtil.screenHeight / 2.0f));
        return height - bo;
    }
}
