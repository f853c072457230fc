package analytics.startup;

/** A value made once, from the first request's parameters, then kept. */
public abstract class LazyValue<T> {
    private volatile T value;

    public abstract T checkProvider(Object... params);

    public final T getValue(Object... params) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = checkProvider(params);
                }
            }
        }
        return value;
    }
}
