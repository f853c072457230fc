package app.cache.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Reads the entrance payloads that getApiParams writes: the key's length, the key (a short prefix, six random
 * characters, the region and the time in seconds), then the AES-encrypted text in Base64, keyed by the random part.
 */
public final class TimedPayloadDecoder {

    private static volatile TimedPayloadDecoder instance;

    private TimedPayloadDecoder() {
    }

    public static TimedPayloadDecoder getInstance() {
        if (instance == null) {
            synchronized (TimedPayloadDecoder.class) {
                if (instance == null) {
                    instance = new TimedPayloadDecoder();
                }
            }
        }
        return instance;
    }

    /** A random text of the characters from start to end of a fresh random id (the payload key's prefix). */
    public String formatText(int start, int end) {
        return UUID.randomUUID().toString().replace("-", "").substring(start, end);
    }

    /** The payload's plain text, or null when it is not such a payload. */
    public String decode(String payload) {
        if (payload == null) {
            return null;
        }
        // the length prefix has one to three digits; the key's own prefix may begin with digits too
        for (int digits = 1; digits <= 3 && digits < payload.length(); digits++) {
            try {
                int keyLength = Integer.parseInt(payload.substring(0, digits));
                int keyEnd = digits + keyLength;
                if (keyLength < 8 || keyEnd >= payload.length()) {
                    continue;
                }
                String random = payload.substring(digits + 2, digits + 8);
                byte[] encrypted = Base64.decode(payload.substring(keyEnd), Base64.DEFAULT);
                byte[] plain = AesCrypto.decrypt(encrypted, HashUtil.saltedHash16(random));
                if (plain != null) {
                    return new String(plain, StandardCharsets.UTF_8);
                }
            } catch (Throwable ignore) {
            }
        }
        return null;
    }
}
