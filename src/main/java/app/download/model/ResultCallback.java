package app.download.model;

/** Receives one result. */
public interface ResultCallback<T> {
    void accept(T value);
}
