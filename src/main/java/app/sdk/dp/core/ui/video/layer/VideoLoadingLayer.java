package app.sdk.dp.core.ui.video.layer;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.content.feed.core.ui.player.layer.InfoFragment;

/** The layer that shows a spinner over the video until it plays. */
public class VideoLoadingLayer extends InfoFragment {

    public VideoLoadingLayer(Context context) {
        super(context);
        addView(new ProgressBar(context), new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onPlayStart() {
        setVisibility(GONE);
    }
}
