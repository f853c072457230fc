/*
 * Wraps a template ad from the ad SDK and its load time as an AdAdapter, turning SDK video,
 * dislike and render events into calls on the app's NativeAd listeners. Each method that uses the
 * SDK ad returns quietly when it is null: getAdView gives null and onDestroy does nothing. Render
 * and click events pass through forwardingListener, which reads the listener field at the moment
 * of each event, so setVideoListener can swap the target after forwardingListener has been handed
 * out. Extras and source are both read from the same ad through AdUtils.
 */
package ad.express.draw.feed;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Map;

import ad.cache.AdAdapter;
import ad.cache.NativeAd;

/**
 * 模板广告
 */
public class ExpressAdWrapper extends AdAdapter  {

    /**
     * Timestamp given at construction and returned unchanged by getPublishTime.
     */
    public long loadTime;
    public TTNativeExpressAd expressAd;

    public ExpressAdWrapper(TTNativeExpressAd expressAd, long loadTime) {
        this.expressAd = expressAd;
        this.loadTime = loadTime;
    }

    @Override
    public View getAdView() {
        // Returns null rather than throwing when no ad is held, so callers must check the view
        // before adding it.
        return expressAd == null ? null : expressAd.getExpressAdView();
    }

    @Override
    public long getPublishTime() {
        return loadTime;
    }

    @Override
    public void registerDownloadListener(Activity activity, NativeAd.NativeAdDownloadListener listener) {
        // Only registers the dislike callback on the ad and shows nothing, unlike
        // bindDownloadListener, which also opens a dialog at once; the SDK's third boolean
        // argument is dropped.
        if (expressAd == null) return;
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s, boolean b) {
                if (null != listener) listener.onSelected(i, s);
            }

            @Override
            public void onCancel() {
                if (null != listener) listener.onCancel();
            }

            @Override
            public void onShow() {
                if (null != listener) listener.onShow();
            }
        });
    }

    @Override
    public void setEventListener(NativeAd.NativeAdEventListener eventListener) {
        // Maps each SDK video callback one-to-one onto eventListener, renaming start, pause,
        // continue and complete to onPlayStart, onPlayPause, onPlayContinue and onPlayComplete;
        // error codes and progress values are passed through untouched.
        if (expressAd == null) return;
        expressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
            @Override
            public void onVideoLoad() {
                eventListener.onVideoLoad();
            }

            @Override
            public void onVideoError(int i, int i1) {
                eventListener.onVideoError(i, i1);
            }

            @Override
            public void onVideoAdStartPlay() {
                eventListener.onPlayStart();
            }

            @Override
            public void onVideoAdPaused() {
                eventListener.onPlayPause();
            }

            @Override
            public void onVideoAdContinuePlay() {
                eventListener.onPlayContinue();
            }

            @Override
            public void onProgressUpdate(long l, long l1) {
                eventListener.onProgressUpdate(l, l1);
            }

            @Override
            public void onVideoAdComplete() {
                eventListener.onPlayComplete();
            }

            @Override
            public void onClickRetry() {
                eventListener.onClickRetry();
            }
        });
    }

    @Override
    public void bindDownloadListener(Activity activity, final NativeAd.NativeAdDownloadListener listener) {
        // Like registerDownloadListener, but it fetches a separate dislike dialog for the
        // activity, wires it, and then shows it immediately; nothing happens if the SDK returns no
        // dialog.
        if (expressAd == null) return;
        TTAdDislike ttAdDislike = expressAd.getDislikeDialog(activity);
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
            ttAdDislike.showDislikeDialog();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the SDK ad's resources when one is held.
        if (expressAd != null) expressAd.destroy();
    }

    @Override
    public Map<String, Object> getExtras() {
        // The extras map is built by AdUtils from the SDK ad, and getSource reads a single value
        // from the same media extra data.
        return AdUtils.getMediaExtraMap(expressAd);
    }

    @Override
    public String getSource() {
        return AdUtils.getMediaExtraValue(expressAd);
    }

    /**
     * 向上反馈
     */
    public NativeAd.NativeAdVideoListener listener;
    /**
     * A fixed relay object whose methods each check the listener field when the event arrives, so
     * events that come before setVideoListener is called, or after the listener is set to null,
     * are dropped, and a new listener takes effect without registering again.
     */
    public final NativeAd.NativeAdVideoListener forwardingListener = new NativeAd.NativeAdVideoListener() {
        @Override
        public void onRenderSuccess(NativeAd ad, float width, float height) {
            if (listener != null) listener.onRenderSuccess(ad, width, height);
        }

        @Override
        public void onRenderFail(NativeAd ad, String value, int position) {
            if (listener != null) listener.onRenderFail(ad, value, position);
        }

        @Override
        public void onAdShow(NativeAd ad) {
            if (listener != null) listener.onAdShow(ad);
        }

        @Override
        public void onAdClick(View view, NativeAd ad) {
            if (listener != null) listener.onAdClick(view, ad);
        }

        @Override
        public void onDismiss() {
            if (listener != null) listener.onDismiss();
        }

        @Override
        public void onAdCreativeClick(View view, NativeAd ad) {
            if (listener != null) listener.onAdCreativeClick(view, ad);
        }
    };

    @Override
    public void setVideoListener(NativeAd.NativeAdVideoListener videoListener) {
        // Only stores the reference; events reach it solely through forwardingListener.
        this.listener = videoListener;
    }
}
