/*
 * Single-method task meant to run on a worker thread, returning any object.
 */
package ad.space.config;

import androidx.annotation.WorkerThread;

public interface BackgroundTask {

    @WorkerThread
    Object execute();
}
