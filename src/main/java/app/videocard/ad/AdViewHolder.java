package app.videocard.ad;

import android.view.View;

public class AdViewHolder implements View.OnClickListener {
    public AdViewHolder(VideoCardWidget loader) {
        adRequest = loader;
    }
    @Override
    public void onClick(View v) {
        VideoCardWidget.releaseWithCode(adRequest, VideoCardWidget.buildCardResult(adRequest, null), 16);
    }
    public final VideoCardWidget adRequest;
}
