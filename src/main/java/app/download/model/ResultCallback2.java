package app.download.model;

/** Receives a result made of two values. */
public interface ResultCallback2<A, B> {
    void accept(A first, B second);
}
