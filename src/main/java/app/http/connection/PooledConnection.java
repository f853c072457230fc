package app.http.connection;

import java.net.Socket;

/** A connection a call runs on. OkHttp pools its own, so the client here hands none out and no socket is set. */
public final class PooledConnection {
    public Socket socket;
}
