package com.kwad.library.solder.lib.io;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The hex MD5 digest of a text; null when there is nothing to digest.
 */
public final class Md5Utils {
    private Md5Utils() {
    }

    public static String getMD5(String text) {
        if (text == null) {
            return null;
        }
        MessageDigest digest = newDigest();
        if (digest == null) {
            return null;
        }
        return toHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            return null;
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
