package ad.player;

/**
 * What the draw feed's video player view reports to the page that shows it.
 */
public interface PlayerCallback {

    void onPrepared();

    void onResume();

    void onPlayComplete();

    void onError(int code, String msg, Throwable e);

    void onStatusChanged(int oldStatus, int newStatus);

    void onProgress(int progress, int second);

    void onProgress(long progress);
}
