package app.adapter.tls;

import java.lang.reflect.Method;

/** The platform found through a separate library's class: its methods on the SSL socket and two of its classes. */
public class ReflectivePlatform extends TlsPlatform {
    private final Method twoArgMethod;
    private final Method firstSocketMethod;
    private final Method secondSocketMethod;
    private final Class<?> firstExtraClass;
    private final Class<?> secondExtraClass;

    public ReflectivePlatform(Method twoArgMethod, Method firstSocketMethod, Method secondSocketMethod,
                              Class<?> firstExtraClass, Class<?> secondExtraClass) {
        this.twoArgMethod = twoArgMethod;
        this.firstSocketMethod = firstSocketMethod;
        this.secondSocketMethod = secondSocketMethod;
        this.firstExtraClass = firstExtraClass;
        this.secondExtraClass = secondExtraClass;
    }
}
