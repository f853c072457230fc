/*
 * Member-less type accepted by StreamMonitor's constructor.
 */
package media.playback.monitor;

public interface Provider {

}
