/*
 * Passes native ad callbacks for one AdViewHolder2 on to event reporting and to the holder's
 * IDPAdListener. Both click callbacks report detail for the holder key, report extras only while
 * the ad frame is on screen, and then notify the listener of a click. The show callback reports
 * resume and notifies onDPAdShow. Every callback ignores its NativeAd argument and passes the
 * holder's own native ad to the listener.
 */
package ad.video.ui;

import android.view.View;

import com.bytedance.sdk.dp.IDPAdListener;

import ad.cache.EventReporter;
import ad.cache.NativeAd;

public class AdClickListener implements NativeAd.NativeAdClickListener {
    public final AdViewHolder2 holder;

    public AdClickListener(AdViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public void onAdClick(View view, NativeAd NativeAd) {
        EventReporter.getInstance().reportDetail(holder.key);
        // isShown is true only when the frame and all its ancestors are visible and attached, so
        // clicks while the frame is hidden report detail but no extras.
        if (holder.adFrame != null && holder.adFrame.isShown()) {
            EventReporter.getInstance().reportExtras(holder.key, holder.item);
        }
        IDPAdListener listener = holder.getAdListener();
        if (listener != null) {
            listener.onDPAdClicked(holder.getNativeAd());
        }
    }

    @Override
    public void onAdCreativeClick(View view, NativeAd NativeAd) {
        EventReporter.getInstance().reportDetail(holder.key);
        if (holder.adFrame != null && holder.adFrame.isShown()) {
            EventReporter.getInstance().reportExtras(holder.key, holder.item);
        }
        IDPAdListener listener = holder.getAdListener();
        if (listener != null) {
            listener.onDPAdClicked(holder.getNativeAd());
        }
    }

    @Override
    public void onAdShow(NativeAd NativeAd) {
        EventReporter.getInstance().reportResume(holder.key);
        IDPAdListener listener = holder.getAdListener();
        if (listener != null) {
            listener.onDPAdShow(holder.getNativeAd());
        }
    }
}
