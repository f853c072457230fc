package app.http.cookie;

/** One request made ready to run: it runs once, answering to a callback, and can be cancelled. */
public interface RequestCall {

    Request3 request();

    void enqueue(ResponseCallback callback);

    void cancel();
}
