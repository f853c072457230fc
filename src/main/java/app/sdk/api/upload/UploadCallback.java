/*
 * Upload result callbacks, both marked for worker threads, each given a String map and an
 * Exception.
 */
package app.sdk.api.upload;

import androidx.annotation.WorkerThread;

import java.util.Map;

public interface UploadCallback {
    @WorkerThread
    void onUploadComplete(Map<String, String> blockRes, Exception error);
    @WorkerThread
    void onUploadFailed(Map<String, String> blockRes, Exception error) ;
}
