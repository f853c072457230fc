/*
 * Member-less type that StreamMonitor.changeState hands to Engine.addHandler.
 */
package media.playback.monitor;

public interface Handler2 {

}
