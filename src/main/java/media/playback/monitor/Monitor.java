/*
 * Defines the bitrate and quality queries, snapshot access and traffic recording a playback
 * monitor offers; StreamMonitor implements it on top of an Engine.
 */
package media.playback.monitor;

import java.util.ArrayList;
import java.util.Map;

public interface Monitor {

    float getQuality();

    float getBitrate(int i);

    float getAverageBitrate();

    Snapshot getSnapshot();

    ArrayList<String> getLabels(int i);

    Snapshot getLatestSnapshot();

    void attachSample(Sample sample, Map<String, Integer> metadata);

    void setTags(String tag, Map<String, Integer> metadata);

    void recordTraffic(long responseSize, long responseTime);
}
