package player.event;

import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.core.vod.DPPlayerView$ooOoOooo;

import app.cache.util.WeakHandler;
import app.content.feed.core.ui.news.EventHandler;
import app.news.related.NewsDetailVideoFragment;
import app.content.feed.core.ui.player.BaseNativeAd;
import app.content.feed.core.ui.player.Transaction2;

public final class DetailVideoHandler implements WeakHandler.MessageListener {

    public Listener listener;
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
                EventHandler d = (EventHandler) ss;
                if (ev.code == 31) {
                    d.fragment.videoVisible = true;
                    d.fragment.layout.o0Oo0ooo = true;
                    d.fragment.layout.requestLayout();

                    d.fragment.contentView.setVisibility(View.GONE);
                    NewsDetailVideoFragment.updateLayout(d.fragment);

                    if (d.fragment.getHostActivity() instanceof DPNewsDetailActivity) {
                        ((DPNewsDetailActivity) d.fragment.getHostActivity()).oo00o00O(false);
                    }
                    NewsDetailVideoFragment.setVideoState(d.fragment, true);

                } else if (ev.code == 32) {
                    d.fragment.videoVisible = false;
                    d.fragment.layout.o0Oo0ooo = false;
                    d.fragment.layout.requestLayout();

                    if (!d.fragment.hidden) {
                        d.fragment.contentView.setVisibility(View.VISIBLE);
                    }

                    NewsDetailVideoFragment.updateLayout(d.fragment);

                    if (d.fragment.getHostActivity() instanceof DPNewsDetailActivity) {
                        ((DPNewsDetailActivity) d.fragment.getHostActivity()).oo00o00O(true);
                    }
                    NewsDetailVideoFragment.setVideoState(d.fragment, false);
                }
            }

            BaseNativeAd ad = l.this$0.oOoOO00o;
            if (ad != null) {
                ad.onEvent(ev);
            }
        }
    }

    public interface Listener {

    }
}
