/*
 * Holds one measurement as a public timestamp and byte count, implementing the empty Sample type.
 */
package media.playback.monitor;

public class ByteSample implements Sample {

    public long timestamp;
    public long bytes;

}
