package app.ads.sdk.core.config;

public interface AdResult {
    boolean isDone();

    String sessionId();
    String name();
}
