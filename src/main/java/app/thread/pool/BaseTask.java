package app.thread.pool;

/** A unit of background work handed to {@link ThreadPoolManager}. */
public abstract class BaseTask implements Runnable {
}
