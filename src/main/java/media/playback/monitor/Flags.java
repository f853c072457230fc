/*
 * Holds a process-wide switch that is volatile, so a write is visible to other threads.
 */
package media.playback.monitor;

public class Flags {

    public static volatile boolean enabled;

}
