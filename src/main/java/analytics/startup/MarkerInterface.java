/*
 * Empty marker interface with an empty nested implementation.
 */
package analytics.startup;

public interface MarkerInterface {
    public class MarkerImpl implements MarkerInterface {
    }
}
