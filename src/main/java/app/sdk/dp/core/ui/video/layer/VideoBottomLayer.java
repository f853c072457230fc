package app.sdk.dp.core.ui.video.layer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

import app.content.feed.core.ui.player.layer.InfoFragment;

/** The layer that shows at the video's bottom how far it has played. */
public class VideoBottomLayer extends InfoFragment {

    public final TextView timeView;

    public VideoBottomLayer(Context context) {
        super(context);
        timeView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        addView(timeView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
        onProgress(0L);
    }

    @Override
    public void onProgress(long position) {
        long seconds = position / 1000L;
        timeView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L));
    }
}
