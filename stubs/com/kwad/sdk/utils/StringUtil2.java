// Stand-in for the Kuaishou SDK's string helper (outside code).
package com.kwad.sdk.utils;

public final class StringUtil2 {
    private StringUtil2() {
    }

    public static String format(String format, Object... args) {
        return String.format(format, args);
    }
}
