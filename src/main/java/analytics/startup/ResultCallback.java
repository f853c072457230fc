/*
 * Callback for a request that gets either a failure code with a message or a typed result, on a
 * worker thread.
 */
package analytics.startup;

import androidx.annotation.WorkerThread;

public interface ResultCallback<T extends JsonBase> {
    @WorkerThread
    void onFailure(int result_result, String fail_message);

    @WorkerThread
    void onSuccess(T result_result);
}
