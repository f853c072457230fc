package app.telemetry.model;

/** The feed settings' player thresholds. */
public class Metrics {
    public Totals totals;

    public static class Totals {
        public int high;
        public int medium;
        public int low;
    }
}
