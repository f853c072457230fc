package analytics.startup;

import android.text.TextUtils;

/** String checks of the event SDK's settings: a stored value counts when it is not empty. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static boolean isEqual(String first, String second) {
        return TextUtils.equals(first, second);
    }
}
