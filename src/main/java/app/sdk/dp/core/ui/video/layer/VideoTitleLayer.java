package app.sdk.dp.core.ui.video.layer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.content.feed.core.ui.player.layer.InfoFragment;

/** The layer that shows the video's title at its top. */
public class VideoTitleLayer extends InfoFragment {

    public final TextView titleView;

    public VideoTitleLayer(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        addView(titleView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
