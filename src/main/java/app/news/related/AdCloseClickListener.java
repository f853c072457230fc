package app.news.related;

import android.view.View;

/** The close button of the ad shown when the video ends: the ad goes and the page's close button comes back. */
public class AdCloseClickListener implements View.OnClickListener {

    public final NewsDetailVideoFragment host;

    public AdCloseClickListener(NewsDetailVideoFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.adContainer1.setVisibility(View.GONE);
        host.videoClose.setVisibility(View.VISIBLE);
    }
}
