package analytics.startup;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;

/** String checks of the event SDK's settings (a stored value counts when it is not empty), and its stream closing. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static boolean isEqual(String first, String second) {
        return TextUtils.equals(first, second);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
