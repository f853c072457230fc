/*
 * Holds a mutable static retry count that starts at 3.
 */
package media.playback.monitor;

public class Limits {
    public static int retryLimit = 3;
}
