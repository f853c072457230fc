package app.adapter.tls;

import java.lang.reflect.Method;

/** The platform found through a method of the SSL parameters and one of the SSL socket. */
public class SslParametersPlatform extends TlsPlatform {
    private final Method parametersMethod;
    private final Method socketMethod;

    public SslParametersPlatform(Method parametersMethod, Method socketMethod) {
        this.parametersMethod = parametersMethod;
        this.socketMethod = socketMethod;
    }
}
