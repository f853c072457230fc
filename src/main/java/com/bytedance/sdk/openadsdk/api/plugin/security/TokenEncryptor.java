/*
 * Produces encrypted tokens and JSON envelopes with fresh random key material on each call.
 * encryptToken draws 16 random bytes as 32 hex characters and derives the key by swapping that
 * string's halves. It draws 8 more bytes as a 16-character IV. It emits "3" followed by the
 * unswapped hex, the IV and AesEncryptor's Base64 ciphertext, so the key and IV travel with the
 * data. encryptJsonPayload wraps that output with a version marker, falling back to the plain JSON
 * text with marker 0.
 */
package com.bytedance.sdk.openadsdk.api.plugin.security;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.JProtect;

import com.x.q.NativeStringDecoder;

import java.security.SecureRandom;
import java.util.Random;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public class TokenEncryptor {

    private static SecureRandom newSecureRandom() {
        // getInstanceStrong is available from API 26; if it is unavailable or throws, a default
        // SecureRandom is used.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return SecureRandom.getInstanceStrong();
            } catch (Throwable th) {
            }
        }
        return new SecureRandom();
    }

    public static String randomHex16() {
        String res = randomHex(8);
        if (res == null || res.length() != 16) {
            return null;
        }
        return res;
    }

    @JProtect
    public static String encryptToken(String token) {
        // Null or empty input is returned unchanged, with no prefix added.
        if (TextUtils.isEmpty(token)) {
            return token;
        }
        String hex32 = randomHex32();
        String swapped = swapHalves(hex32, 32);
        String hex16 = randomHex16();
        StringBuilder result = new StringBuilder();
        result.append("3");
        result.append(hex32);
        result.append(hex16);
        if (swapped == null || hex16 == null) {
            result.append((String)null);
        } else {
            result.append(AesEncryptor.encrypt(token, hex16, swapped));
        }
        return result.toString();
    }

    @JProtect
    public static JSONObject encryptJsonPayload(JSONObject payload) {
        JSONObject result = new JSONObject();
        // A null payload yields an empty object rather than null.
        if (payload == null) {
            return result;
        }
        try {
            String encrypted = encryptToken(payload.toString());
            if (!TextUtils.isEmpty(encrypted)) {
                result.put(NativeStringDecoder.decodeString(new byte[]{}, 202), encrypted);
                // 3 marks an encrypted body; the else branch and the catch both store the raw JSON
                // text with 0.
                result.put(NativeStringDecoder.decodeString(new byte[]{}, 33), 3);
            } else {
                result.put(Base64XorKt.decodeText(new byte[]{}, 11), payload.toString());
                result.put(NativeStringDecoder.decodeString(new byte[]{}, 171), 0);
            }
        } catch (Throwable th) {
            try {
                result.put(NativeStringDecoder.decodeString(new byte[]{}, 194), payload.toString());
                result.put(NativeStringDecoder.decodeString(new byte[]{}, 73), 0);
            } catch (Throwable th2) {
            }
        }
        return result;
    }

    public static String randomHex32() {
        String res = randomHex(16);
        if (res == null || res.length() != 32) {
            return null;
        }
        return res;
    }

    /**
     * Returns null unless str has exactly the given length; for "abcd" and 4, half is 2 and the
     * result is "cdab".
     */
    public static String swapHalves(String str, int length) {
        if (str == null || str.length() != length) {
            return null;
        }
        int half = length / 2;
        return str.substring(half, length) + str.substring(0, half);
    }

    /**
     * Returns 2 * byteLen hex characters, or null if generating or converting fails.
     */
    public static String randomHex(int byteLen) {
        Random random = newSecureRandom();
        try {
            byte[] bytes = new byte[byteLen];
            random.nextBytes(bytes);
            return HexUtils.toHex(bytes);
        } catch (Exception e) {
            return null;
        }
    }
}
