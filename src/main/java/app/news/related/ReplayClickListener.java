package app.news.related;

import android.view.View;

public class ReplayClickListener implements View.OnClickListener {

    public final NewsDetailVideoFragment owner;

    public ReplayClickListener(NewsDetailVideoFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        owner.playPosition = 0L;
        owner.playState.reportedOnce = false;
        owner.playState.isBlocked = false;
        owner.playerView.o00OOOOo();
        owner.playerView.oooOoO00();
        owner.playerView.setLooping(false);
        owner.startPlayback();
    }
}
