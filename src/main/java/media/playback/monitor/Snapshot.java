/*
 * Member-less type returned by Monitor's snapshot getters.
 */
package media.playback.monitor;

public class Snapshot {

}
