/*
 * Joins the video engine's playback callbacks and its sample-aspect-ratio callback into one
 * abstract listener type.
 */
package app.player.net;

import com.ss.ttvideoengine.SARChangeListener;
import com.ss.ttvideoengine.VideoEngineListener;

public abstract class PlayerListener implements SARChangeListener, VideoEngineListener {
}
