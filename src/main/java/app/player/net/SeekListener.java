/*
 * Seek-completion callback that does nothing: the player passed in is not kept and the result is
 * ignored.
 */
package app.player.net;

import com.ss.ttvideoengine.SeekCompletionListener;

public class SeekListener implements SeekCompletionListener {
    public SeekListener(VodPlayer ijkVodPlayer) {
    }

    @Override
    public void onCompletion(boolean success) {
    }
}
