package app.news.related;

import android.view.View;

/** The back button over the ad shown when the video ends: it leaves as the page's close button does. */
public class AdBackClickListener implements View.OnClickListener {

    public final NewsDetailVideoFragment host;

    public AdBackClickListener(NewsDetailVideoFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        NewsDetailVideoFragment.onCloseClicked(host);
    }
}
