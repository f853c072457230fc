/*
 * Member-less type that StreamMonitor implements so it can pass itself to Engine.attachListener.
 */
package media.playback.monitor;

public interface Listener {
}
