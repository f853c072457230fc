package app.thread.pool;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** A future task that a {@link BaseTask} wrapper runs on the pool. */
public class PriorityFutureTask<V> extends FutureTask<V> {

    public PriorityFutureTask(Callable<V> callable) {
        super(callable);
    }
}
