/*
 * Handles messages on the main thread. For event messages it toggles the news-detail video layout
 * and forwards the event to the player's native ad. onMessage casts listener to the player type
 * and reads its host holder and ad. It applies the UI changes for the event's code before the ad
 * receives the event.
 */
package player.event;

import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.core.vod.DPPlayerView$ooOoOooo;

import app.cache.util.WeakHandler;
import app.news.related.HostHolder;
import app.news.related.NewsDetailVideoFragment;
import app.content.feed.core.ui.player.BaseNativeAd;
import app.core.base.Transaction2;

public final class DetailVideoHandler implements WeakHandler.MessageListener {

    /**
     * Must be a DPPlayerView$ooOoOooo; any other implementation makes onMessage throw
     * ClassCastException.
     */
    public Listener listener;
    /**
     * Bound to the main looper, so onMessage and its view updates run on the UI thread.
     */
    public final WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);

    @Override
    public void onMessage(Message msg) {
        Transaction2 ss;
        if (listener == null) {
            return;
        }
        if (msg.what == 111 && msg.obj instanceof EventCode) {
            EventCode ev = (EventCode) msg.obj;

            DPPlayerView$ooOoOooo l = (DPPlayerView$ooOoOooo) listener;
            ss = l.this$0.oOO0OOoo;
            if (ss != null) {
                HostHolder d = (HostHolder) ss;
                // Code 31 sets the loaded flags, hides the scroller, and passes the activity and
                // orientation calls the opposite values from code 32.
                if (ev.code == 31) {
                    d.host.videoAdLoaded = true;
                    d.host.videoLayout.o0Oo0ooo = true;
                    d.host.videoLayout.requestLayout();

                    d.host.scrollerLayout.setVisibility(View.GONE);
                    NewsDetailVideoFragment.refreshFullScreenAd(d.host);

                    if (d.host.getHostActivity() instanceof DPNewsDetailActivity) {
                        ((DPNewsDetailActivity) d.host.getHostActivity()).oo00o00O(false);
                    }
                    NewsDetailVideoFragment.notifyOrientation(d.host, true);

                } else if (ev.code == 32) {
                    d.host.videoAdLoaded = false;
                    d.host.videoLayout.o0Oo0ooo = false;
                    d.host.videoLayout.requestLayout();

                    // The scroller stays hidden if the host's clickClose flag is set.
                    if (!d.host.clickClose) {
                        d.host.scrollerLayout.setVisibility(View.VISIBLE);
                    }

                    NewsDetailVideoFragment.refreshFullScreenAd(d.host);

                    if (d.host.getHostActivity() instanceof DPNewsDetailActivity) {
                        ((DPNewsDetailActivity) d.host.getHostActivity()).oo00o00O(true);
                    }
                    NewsDetailVideoFragment.notifyOrientation(d.host, false);
                }
            }

            // Every EventCode message reaches the ad, whatever its code and even without a host
            // holder.
            BaseNativeAd ad = l.this$0.oOoOO00o;
            if (ad != null) {
                ad.onEvent(ev);
            }
        }
    }

    /**
     * Has no methods; it only gives a type to the field that onMessage casts.
     */
    public interface Listener {

    }
}
