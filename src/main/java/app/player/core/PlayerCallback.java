package app.player.core;

/**
 * What a player reports back to the view that shows it.
 */
public interface PlayerCallback {

    void onPrepared();

    void onRenderStart();

    void onProgress(long position);

    void onVideoSizeChanged(int width, int height);

    void onStateChanged(int state, int extra);

    void onComplete();

    void onError(int code, String message, Throwable error);
}
