package app.ads.sdk.core.config.loader;

public interface AdLifecycleListener {
    void onAdReady();
    void onAdLoaded();
    void onAdError(int errorCode, String message);

    void onAdFinish();
    void onAdClick();

    void onAdShow();
    void onAdSkip();

    void onAdClose();
}
