package app.telemetry.model;

/** The record a StringResponse carries (app.ad.parse.ReportFactory). */
public class CacheRecord {
    public final String firstText;
    public final long time;
    public final String secondText;
    public final int number;

    public CacheRecord(String firstText, long time, String secondText, int number) {
        this.firstText = firstText;
        this.time = time;
        this.secondText = secondText;
        this.number = number;
    }
}
