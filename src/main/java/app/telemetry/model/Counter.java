package app.telemetry.model;

/** A count the feed settings give. */
public class Counter {
    public int count;
}
