package app.net.model2;

import app.telemetry.model.CacheRecord;

/** A response whose body is a message, a detail and one record (app.ad.parse.ReportFactory); value is the caller's tag. */
public class StringResponse extends BaseResponse {
    public String detail;
    public CacheRecord record;
    public String value;
}
