package app.net.util;

/** Receives the parsed response of a request, or its error code and message. */
public interface Callback2<T> {
    void onSuccess(T data);

    void onError(int code, String message, T data);
}
