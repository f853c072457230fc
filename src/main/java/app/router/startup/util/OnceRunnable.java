package app.router.startup.util;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A {@link Runnable} whose {@link #execute()} runs only once per
 * {@link #run()} call sequence, until the flag is reset by
 * {@link #tryConsume()}.
 */
public abstract class OnceRunnable extends AtomicBoolean implements Runnable {

    /** Executes the one-time action. */
    public abstract void execute();

    @Override
    public void run() {
        if (!compareAndSet(false, true)) return;
        execute();
    }

    /** Resets the executed flag; returns true if it was set. */
    public final boolean tryConsume() {
        return compareAndSet(true, false);
    }
}
