package app.ads.sdk.core.config.loader;

public interface AdEventCallback {
    void onLoaded();
    void onError(int errorCode, String message);

    void onResult(AdLoader loader);
}
