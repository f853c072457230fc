/*
 * Defines the rate engine that StreamMonitor drives: listener and handler registration, state
 * changes, sample recording and rate queries.
 */
package media.playback.monitor;

public interface Engine {

    void attachListener(Listener instance);

    void setState(int newState);

    double getRate();

    void addHandler(Handler2 handler);

    void recordSample(double sampleBitrate, double sampleBytes, long samplePeriod);

    double getPeakRate();
}
