// Stand-in for the ad SDK reporting library's body encoder (outside code). Its cipher and request signing are
// not rebuilt: the body goes as plain Base64 and no signature header is added.
package com.kwad.sdk.report;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class EncryptUtils {
    private EncryptUtils() {
    }

    public static String encode(String raw) {
        return raw == null ? "" : Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static void submit(String url, Map<String, String> headers, String body) {
    }
}
