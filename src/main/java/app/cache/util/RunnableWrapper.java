/*
 * Lets a PriorityFutureTask run where a BaseTask is expected; run() calls the delegate's run on
 * the calling thread.
 */
package app.cache.util;

import app.thread.pool.BaseTask;
import app.thread.pool.PriorityFutureTask;

public final class RunnableWrapper extends BaseTask {
    public final PriorityFutureTask delegate;

    public RunnableWrapper(PriorityFutureTask delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        this.delegate.run();
    }
}
