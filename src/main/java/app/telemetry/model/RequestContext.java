package app.telemetry.model;

/**
 * The content feeds' settings as the server sends them (AdConfigParser reads them from the response's data):
 * the time they were made and each group of values, null where the response leaves a group out.
 */
public class RequestContext {
    public long startedAt;
    public Alignment alignment;
    public Counter counter;
    public ColumnSet columns;
    public PlaybackConfig playback;
    public Layout layout;
    public Metrics metrics;
}
