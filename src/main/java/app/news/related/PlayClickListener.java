/*
 * Forwards each click on the view it is attached to into NewsDetailVideoFragment.handlePlayClick,
 * passing the fragment held since construction.
 */
package app.news.related;

import android.view.View;

public class PlayClickListener implements View.OnClickListener {

    public final NewsDetailVideoFragment owner;

    public PlayClickListener(NewsDetailVideoFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        NewsDetailVideoFragment.handlePlayClick(owner);
    }

}
