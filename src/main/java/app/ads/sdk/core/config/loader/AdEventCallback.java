/*
 * Reports a load request's progress: requested, failed with a code and message, or ready with the
 * loader handed back.
 */
package app.ads.sdk.core.config.loader;

public interface AdEventCallback {
    void onRequested();
    void onError(int errorCode, String message);

    void onReady(AdLoader loader);
}
