/*
 * Member-less type implemented by ByteSample and accepted by Monitor.attachSample.
 */
package media.playback.monitor;

public interface Sample {

}
