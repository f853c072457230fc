package app.adapter.tls;

import android.os.Build;

import java.net.Socket;

/** The platform found through its own SSL socket class and the socket methods looked up on it. */
public class ExtendedPlatform extends TlsPlatform {
    private final Class<?> socketClass;
    private final ReflectiveMethod<Socket> booleanMethod;
    private final ReflectiveMethod<Socket> stringMethod;
    private final ReflectiveMethod<Socket> byteArrayGetter;
    private final ReflectiveMethod<Socket> byteArraySetter;

    public ExtendedPlatform(Class<?> socketClass, ReflectiveMethod<Socket> booleanMethod,
                            ReflectiveMethod<Socket> stringMethod, ReflectiveMethod<Socket> byteArrayGetter,
                            ReflectiveMethod<Socket> byteArraySetter) {
        this.socketClass = socketClass;
        this.booleanMethod = booleanMethod;
        this.stringMethod = stringMethod;
        this.byteArrayGetter = byteArrayGetter;
        this.byteArraySetter = byteArraySetter;
    }

    /** Whether the byte-array accessors are looked up too: on a device's platform, not on a plain JVM. */
    static boolean isSupported() {
        return Build.VERSION.SDK_INT > 0;
    }
}
