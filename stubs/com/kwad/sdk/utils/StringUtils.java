// Stand-in for the ad SDK's text helper (outside code).
package com.kwad.sdk.utils;

import android.text.TextUtils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isNullString(String text) {
        return TextUtils.isEmpty(text) || "null".equalsIgnoreCase(text);
    }

    // Text that went through a wrong charset carries the replacement character.
    public static boolean isGarbledText(String text) {
        return text != null && text.indexOf('\uFFFD') >= 0;
    }
}
