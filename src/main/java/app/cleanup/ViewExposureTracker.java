package app.cleanup;

import android.content.Context;
import android.os.SystemClock;

import java.util.Map;

import app.analytics.event2.EventBuilder;

/**
 * Reports that a content widget was shown in a scene (report) and how long it stayed shown
 * (startTracking when it becomes visible, stopTracking when it goes away).
 */
public class ViewExposureTracker {
    public final Context context;
    public final String category;
    public final String label;
    public final Map<String, Object> extras;
    public String scene;
    public long startTime = -1;

    public ViewExposureTracker(Context context, String category, String label, Map<String, Object> extras) {
        this.context = context;
        this.category = category;
        this.label = label;
        this.extras = extras;
    }

    public void report(String scene) {
        new EventBuilder(category, label, scene, extras).report();
    }

    public void startTracking(String scene) {
        this.scene = scene;
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void stopTracking() {
        if (startTime < 0) {
            return;
        }
        long stay = SystemClock.elapsedRealtime() - startTime;
        startTime = -1;
        new EventBuilder(category, label, scene, extras).putLong("duration", stay).report();
    }
}
