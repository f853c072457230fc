/*
 * Receives byte progress with speed, a success flag, a failure cause and a close notice.
 */
package app.download.callback;

public interface ProgressListener {
    void onProgress(long downloadedBytes, long totalBytes, long speed);

    void onSuccess(boolean isSuccess);

    void onFailed(Throwable throwable);

    void onClose();
}
