package app.http.cookie;

import java.io.IOException;

/** Sees each call of the client on its way out: it may change the request, hands it on through the chain and may
 * change the response that comes back. */
public interface Interceptor2 {

    VodResponse intercept(Chain chain) throws IOException;

    /** Where an interceptor stands in the call: the request so far and the way on (see app.http.chain.RealInterceptorChain). */
    interface Chain {
    }
}
