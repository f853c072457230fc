/*
 * Click handler that only starts draw playback for its owning card, like OwnerClickListener.
 */
package app.dp.videocard.listener;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {

    public final VideoSingleCardView owner;

    public RetryClickListener(VideoSingleCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        VideoSingleCardView.startDrawPlay(this.owner);
    }
}
