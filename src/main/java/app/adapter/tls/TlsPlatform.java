/*
 * Picks a TLS platform helper once, when the class loads, and exposes it as instance. findPlatform
 * probes by reflection for classes and methods and returns the first subclass whose probe
 * succeeds, falling back to this base class. The base class leaves sockets unchanged, reports no
 * selected protocol and permits cleartext. Certificate helpers index the trust manager's accepted
 * issuers and wrap that index in a CertificateCleaner, and logging goes through a
 * java.util.logging Logger named after HttpClient.
 */
package app.adapter.tls;

import android.util.Log;

import com.x.q.NativeStringDecoder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;
import app.http.cookie.HttpClient;
import app.http.cookie.Protocol;
import app.adapter.cert.TrustRootIndex;
import app.adapter.cert.ArrayTrustRootIndex;
import app.adapter.cert.CertificateCleanerBase;
import app.adapter.cert.CertificateCleaner;

public class TlsPlatform {
    /**
     * Initialised before logger below, so findPlatform runs while logger is still null and must
     * not use it.
     */
    public static final TlsPlatform instance = findPlatform();

    /**
     * Keeps order and drops Protocol.NONE; for example, [NONE, A] gives only A's name.
     */
    public static List<String> toProtocolNames(List<Protocol> protocols) {
        List<String> result = new ArrayList<>(protocols.size());
        for (int i = 0, size = protocols.size(); i < size; i++) {
            Protocol protocol = protocols.get(i);
            if (protocol == Protocol.NONE) continue;
            result.add(protocol.name);
        }
        return result;
    }

    /**
     * Base version leaves the socket unchanged.
     */
    public void configureTlsSocket(SSLSocket socket,
                                   String peerDomain, List<Protocol> cookieList) {
    }

    /**
     * Base version returns null, meaning no protocol was selected.
     */
    public String getSelectedProtocol(SSLSocket socket) {
        return null;
    }

    public void configureSocket(SSLSocket socket) {
    }

    /**
     * buildCertificateCleaner uses this index.
     */
    public TrustRootIndex buildTrustRootIndex(X509TrustManager trustManager) {
        X509Certificate[] certificates = trustManager.getAcceptedIssuers();
        return new ArrayTrustRootIndex(certificates);
    }

    /**
     * Connects with the timeout in milliseconds; IOException reaches the caller.
     */
    public void connectSocket(Socket socket, InetSocketAddress address, int connectTimeout)
            throws IOException {
        socket.connect(address, connectTimeout);
    }

    public void logStackTrace(String message, Object stackTrace) {
        // A null stackTrace changes the message through TextHelper; the cast needs stackTrace to
        // be null or a Throwable, as createStackTrace returns.
        String m = stackTrace == null ? TextHelper.appendAndReturn(new byte[]{}, 219, TextHelper.builderOf(message)) : message;
        log(Log.WARN, m, (Throwable) stackTrace);
    }

    public CertificateCleanerBase buildCertificateCleaner(X509TrustManager trustManager) {
        return new CertificateCleaner(buildTrustRootIndex(trustManager));
    }

    /**
     * Builds a Throwable only when FINE logging is enabled; otherwise null, which logStackTrace
     * then handles.
     */
    public Object createStackTrace(String message) {
        return logger.isLoggable(Level.FINE) ? new Throwable(message)
                : null;
    }

    /**
     * Base version allows cleartext for every domain.
     */
    public boolean isCleartextTrafficPermitted(String peerDomain) {
        return true;
    }

    public void log(int level, String message, Throwable throwable) {
        // Only Log.WARN becomes WARNING; every other level is logged as INFO.
        Level logLevel = level == Log.WARN ? Level.WARNING : Level.INFO;
        logger.log(logLevel, message, throwable);
    }

    public static final Logger logger = Logger.getLogger(HttpClient.class.getName());

    // Uses the first implementation whose classes and methods can be found, else the plain one.
    private static TlsPlatform findPlatform() {
        // Stays null until a probe succeeds; each later probe runs only if the earlier ones found
        // nothing.
        TlsPlatform platform = null;
        try {
            Class<?> socketClass;
            // Tries one class name, then a second; if both are absent, ClassNotFoundException ends
            // this probe.
            try {
                socketClass = Class.forName(NativeStringDecoder.decode(new byte[]{}, 50));
            } catch (ClassNotFoundException e) {
                socketClass = Class.forName(NativeStringDecoder.decode(new byte[]{}, 109));
            }

            // Wrappers for optional socket methods, passed to ExtendedPlatform together with the
            // loaded class.
            ReflectiveMethod<Socket> booleanMethod
                    = new ReflectiveMethod<>(
                    null, NativeStringDecoder.decode(new byte[]{}, 55), boolean.class);
            ReflectiveMethod<Socket> stringMethod
                    = new ReflectiveMethod<>(
                    null, Base64XorKt.decode(new byte[]{}, 207), String.class);
            ReflectiveMethod<Socket> byteArrayGetter = null;
            ReflectiveMethod<Socket> byteArraySetter = null;
            // The byte-array getter and setter are built only when ExtendedPlatform.isSupported()
            // is true; otherwise ExtendedPlatform receives nulls.
            if (ExtendedPlatform.isSupported()) {
                byteArrayGetter = new ReflectiveMethod<>(
                        byte[].class, NativeStringDecoder.decode(new byte[]{}, 45));
                byteArraySetter = new ReflectiveMethod<>(
                        null, NativeStringDecoder.decode(new byte[]{}, 115), byte[].class);
            }
            // Reached whenever a socket class loads, so this probe wins over the later ones.
            platform = new ExtendedPlatform(socketClass, booleanMethod, stringMethod,
                    byteArrayGetter, byteArraySetter);
        } catch (ClassNotFoundException ignored) {
        }

        if (platform != null) return platform;

        // Second probe needs an SSLParameters method taking String[] and a no-argument SSLSocket
        // method; NoSuchMethodException skips it.
        try {
            Method parametersMethod = SSLParameters.class
                    .getMethod(Base64XorKt.decode(new byte[]{}, 38), String[].class);
            Method socketMethod = SSLSocket.class
                    .getMethod(NativeStringDecoder.decode(new byte[]{}, 12));
            platform = new SslParametersPlatform(parametersMethod, socketMethod);
        } catch (NoSuchMethodException ignored) {
        }

        if (platform != null) return platform;

        try {
            // Third probe loads a base class and three classes named by appending suffixes to its
            // name, then three of its methods that take an SSLSocket, one also taking the first
            // extra class; any missing class or method skips it.
            String className = NativeStringDecoder.decode(new byte[]{}, 53);
            Class<?> baseClass = Class.forName(className);
            Class<?> parameterClass = Class.forName(className + NativeStringDecoder.decode(new byte[]{}, 58));
            Class<?> firstExtraClass = Class.forName(className + NativeStringDecoder.decode(new byte[]{}, 29));
            Class<?> secondExtraClass = Class.forName(className + NativeStringDecoder.decode(new byte[]{}, 97));
            Method twoArgMethod = baseClass.getMethod(NativeStringDecoder.decode(new byte[]{}, 94),
                    SSLSocket.class, parameterClass);
            Method firstSocketMethod = baseClass.getMethod(Base64XorKt.decode(new byte[]{}, 240),
                    SSLSocket.class);
            Method secondSocketMethod = baseClass.getMethod(NativeStringDecoder.decode(new byte[]{}, 202),
                    SSLSocket.class);
            platform = new ReflectivePlatform(twoArgMethod, firstSocketMethod, secondSocketMethod,
                    firstExtraClass, secondExtraClass);
        } catch (ClassNotFoundException | NoSuchMethodException ignored) {
        }

        if (platform != null) return platform;

        // No probe succeeded, so the base class defaults apply.
        return new TlsPlatform();
    }

}
