/*
 * Receives callbacks for one ad's display: loaded, shown, impression, click, skip, finish, close,
 * and errors carrying a code and message.
 */
package app.ads.sdk.core.config.loader;

public interface AdLifecycleListener {
    void onAdImpression();
    void onAdLoaded();
    void onAdError(int errorCode, String message);

    void onAdFinish();
    void onAdClick();

    void onAdShow();
    void onAdSkip();

    void onAdClose();
}
