/*
 * Restarts the video from zero. It clears the played position and the report task's reportedOnce
 * and isBlocked flags, calls two player methods, turns looping off, then reloads through
 * setupVideoUrl.
 */
package app.news.related;

import android.view.View;

public class ReplayClickListener implements View.OnClickListener {

    public final NewsDetailVideoFragment owner;

    public ReplayClickListener(NewsDetailVideoFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        owner.playedPosition = 0L;
        owner.reportTask.reportedOnce = false;
        owner.reportTask.isBlocked = false;
        owner.videoPlayer.o00OOOOo();
        owner.videoPlayer.oooOoO00();
        owner.videoPlayer.setLooping(false);
        owner.setupVideoUrl();
    }
}
