package app.net.util2;

import java.io.Closeable;
import java.io.IOException;
import java.net.IDN;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.TimeZone;

/** Stream closing, the time zone and charset of the wire, and host names as cookies and requests compare them. */
public final class IoUtils {

    public static final TimeZone UTC = TimeZone.getTimeZone("GMT");

    public static final Charset CHARSET = Charset.forName("UTF-8");

    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignore) {
            }
        }
    }

    /** Lower-case ASCII form of a host name or IP literal; null if it is not a valid host. */
    public static String canonicalizeHost(String host) {
        if (host.contains(":")) {
            String literal = host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host;
            if (literal.isEmpty() || !literal.matches("[0-9a-fA-F:.]+")) return null;
            try {
                return InetAddress.getByName(literal).getHostAddress();
            } catch (IOException e) {
                return null;
            }
        }
        try {
            String result = IDN.toASCII(host).toLowerCase(Locale.US);
            if (result.isEmpty()) return null;
            for (int i = 0; i < result.length(); i++) {
                char c = result.charAt(i);
                if (c <= 0x1f || c >= 0x7f || " #%/:?@[\\]".indexOf(c) != -1) return null;
            }
            return result;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
