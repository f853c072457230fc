/*
 * Binds the footer of a video-card list and turns pull progress into visual feedback. Each bind
 * looks up the footer text and refresh view and subscribes the one progressListener to the
 * EventBus, taking out any earlier subscription first. RefreshProgressEvent offsets are capped at
 * 1 and set the refresh view's progress. From 0.5 upward the text shows the refresh string and a
 * short scale pulse plays once per crossing. Below 0.5 the load string returns and isAnimating is
 * cleared so the pulse can play again.
 */
package app.videocard.ad;

import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.videocard.DPRVideoCardRefreshView;

import app.events.RefreshProgressEvent;
import app.eventbus.EventBus;
import app.eventbus.Subscriber;
import app.eventbus.TimedEvent;
import app.telemetry.model.VideoCardFooterItem;
import app.ui.adapter2.AdapterDelegate;
import app.ui.adapter2.BaseViewHolder2;

public class VideoCardFooterHolder extends AdapterDelegate {
    public TextView footerText;
    public DPRVideoCardRefreshView refreshView;
    /**
     * Set once the pulse has started for the current pull, and cleared when progress falls below
     * 0.5.
     */
    public boolean isAnimating;
    public Subscriber progressListener = new Subscriber() {

        @Override // app.eventbus.Subscriber
        public void onEvent(TimedEvent ev) {
            if (ev instanceof RefreshProgressEvent) {
                float progress = ((RefreshProgressEvent) ev).offset;
                // Offsets above 1, e.g. 1.3, are shown as full progress.
                if (progress > 1.0f) {
                    progress = 1.0f;
                }
                VideoCardFooterHolder.this.refreshView.setProgress(progress);
                if (progress >= 0.5f) {
                    VideoCardFooterHolder.this.footerText.setText(R.string.ttdp_video_card_refresh_text);
                    if (!VideoCardFooterHolder.this.isAnimating) {
                        // Scales the text from 1.0 to 1.1 around its centre over 200 ms at a
                        // linear rate; fillAfter is not set, so the text returns to normal size
                        // when the animation ends.
                        ScaleAnimation sa = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, ((float) VideoCardFooterHolder.this.footerText.getWidth()) / 2.0f, ((float) VideoCardFooterHolder.this.footerText.getHeight()) / 2.0f);
                        sa.setDuration(200);
                        sa.setInterpolator(new LinearInterpolator());
                        VideoCardFooterHolder.this.footerText.startAnimation(sa);
                        VideoCardFooterHolder.this.isAnimating = true;
                        return;
                    }
                    return;
                }
                VideoCardFooterHolder.this.footerText.setText(R.string.ttdp_video_card_load_text);
                VideoCardFooterHolder.this.isAnimating = false;
            }
        }
    };

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, Object obj, int i) {
        // A null holder leaves the stored views and the subscription unchanged.
        if (holder == null) {
            return;
        }

        this.footerText = (TextView)holder.findView(R.id.ttdp_video_card_footer_text);
        this.refreshView = (DPRVideoCardRefreshView)holder.findView(R.id.ttdp_video_card_footer_load_view);
        // Remove any earlier subscription so the listener is registered only once
        EventBus eventBus = EventBus.getInstance();
        Subscriber progressListener = this.progressListener;
        // The subscriber list is accessed directly, and any error from the removal is swallowed so
        // that registration below still runs.
        try {
            eventBus.subscribers.remove(progressListener);
        } catch (Throwable e) {
            // ignored
        }
        EventBus.getInstance().register(this.progressListener);
    }

    @Override
    public boolean isForViewType(Object obj, int position) {
        return obj instanceof VideoCardFooterItem;
    }

    @Override
    public Object getViewType() {
        // The layout resource id serves as the view type, while the ad holder returns an inflated
        // view instead.
        return R.layout.ttdp_video_card_item_footer;
    }
}
