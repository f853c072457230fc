package app.ads.sdk.core.config;

public interface AdResult {
    boolean isDone();

    String getData();
    String getMessage();
}
