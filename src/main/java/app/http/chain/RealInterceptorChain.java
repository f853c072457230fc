package app.http.chain;

import java.io.IOException;
import java.util.List;

import app.http.connection.PooledConnection;
import app.http.connection.StreamHandle;
import app.http.cookie.Interceptor2;
import app.http.cookie.Request3;
import app.http.cookie.VodResponse;
import app.http.exchange.StreamCodec;

/** A call's interceptor chain at one interceptor: proceeding hands the request to the next one, the last of which
 * sends it. */
public final class RealInterceptorChain implements Interceptor2.Chain {

    public final List<Interceptor2> interceptors;
    public final int index;
    public final Request3 request;
    public final StreamHandle streamAllocation;
    public final StreamCodec httpCodec;
    public final PooledConnection connection;

    public RealInterceptorChain(List<Interceptor2> interceptors, int index, Request3 request, StreamHandle streamAllocation,
                            StreamCodec httpCodec, PooledConnection connection) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.streamAllocation = streamAllocation;
        this.httpCodec = httpCodec;
        this.connection = connection;
    }

    public VodResponse proceed(Request3 request) throws IOException {
        return proceed(request, streamAllocation, httpCodec, connection);
    }

    public VodResponse proceed(Request3 request, StreamHandle streamAllocation, StreamCodec httpCodec,
                               PooledConnection connection) throws IOException {
        if (index >= interceptors.size()) throw new AssertionError();
        RealInterceptorChain next = new RealInterceptorChain(interceptors, index + 1, request, streamAllocation, httpCodec, connection);
        return interceptors.get(index).intercept(next);
    }
}
