/*
 * Adapts a draw-feed ad from the ad SDK to the app's NativeAd callback interfaces by relaying SDK
 * events to listeners supplied by the caller. The constructor hands the ad to the superclass and
 * also keeps its own reference in drawAd. Both overridden methods do nothing when that reference
 * is null.
 */
package ad.express.draw.feed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import ad.cache.NativeAd;

public class DrawFeedAdWrapper extends NativeAdWrapper {
    public TTDrawFeedAd drawAd;

    public DrawFeedAdWrapper(TTDrawFeedAd drawAd, long time) {
        super(drawAd);
        this.drawAd = drawAd;
    }

    @Override
    public void setAdInteractionCallback(final NativeAd.NativeAdCallback callback){
        if (drawAd != null){
            drawAd.setDrawVideoListener(new TTDrawFeedAd.DrawVideoListener() {
                @Override
                public void onClick() {
                    callback.onClick();
                }

                @Override
                public void onClickRetry() {
                    callback.onClickRetry();
                }
            });
        }
    }

    @Override
    public void bindDownloadListener(Activity activity, NativeAd.NativeAdDownloadListener listener) {
        // Gets the dislike dialog for this activity and wires its select, cancel and show events
        // to the listener, dropping the SDK's boolean enforce flag; each event is skipped if the
        // listener is null.
        if (drawAd  == null) return;
        TTAdDislike ttAdDislike = drawAd.getDislikeDialog(activity);
        if (ttAdDislike != null) {
            ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (listener != null) {
                        listener.onSelected(position, value);
                    }
                }

                @Override
                public void onCancel() {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }

                @Override
                public void onShow() {
                    if (listener != null) {
                        listener.onShow();
                    }
                }
            });
            // The dialog is shown only after its callback is set, so the first onShow reaches the
            // listener.
            ttAdDislike.showDislikeDialog();
        }
    }
}
