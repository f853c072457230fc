package app.sdk.dp.core.ui.video.layer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;

import app.content.feed.core.ui.player.layer.InfoFragment;

/**
 * The layer shown when the video fails: a retry line and a replay button over a dark screen. Hidden until a failure
 * is shown, and again once the video plays.
 */
public class VideoErrorLayer extends InfoFragment {

    public final TextView retryView;
    public final TextView replayView;

    public VideoErrorLayer(Context context) {
        super(context);
        setBackgroundColor(0xCC000000);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        retryView = new TextView(context);
        retryView.setTextColor(Color.WHITE);
        retryView.setText(R.string.ttdp_str_network_error_retry);
        replayView = new TextView(context);
        replayView.setTextColor(Color.WHITE);
        replayView.setText(R.string.ttdp_str_video_replay);
        box.addView(retryView);
        box.addView(replayView);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    /** The video failed; by default the layer shows its retry line. */
    public void onVideoError(int code, String msg, Throwable e) {
        setRetryLayoutVisible(true);
        setErrorViewShow(true);
    }

    public void setRetryLayoutVisible(boolean visible) {
        retryView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setErrorViewShow(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnClickRetry(View.OnClickListener listener) {
        retryView.setOnClickListener(listener);
    }

    public void setOnClickRePlay(View.OnClickListener listener) {
        replayView.setOnClickListener(listener);
    }

    @Override
    public void onPlayStart() {
        setErrorViewShow(false);
    }
}
