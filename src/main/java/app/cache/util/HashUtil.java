package app.cache.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;

import app.cleanup.SettingsManager;

/** Digests, random ids and request signatures. */
public final class HashUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    private HashUtil() {
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm)
                    .digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The MD5 of [text] as 32 hex digits. */
    public static String md5(String text) {
        return digest("MD5", text);
    }

    /** The middle 16 hex digits of the MD5 of [text]. */
    public static String saltedHash16(String text) {
        return md5(text).substring(8, 24);
    }

    /** A random id of 32 hex digits. */
    public static String randomId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A random id of 16 hex digits. */
    public static String uuidShortId() {
        return randomId().substring(0, 16);
    }

    public static String nonce() {
        return String.valueOf(RANDOM.nextInt(Integer.MAX_VALUE));
    }

    public static String getNonce() {
        return nonce();
    }

    /** The SHA-1 of the three values sorted and joined, so the order they are given in makes no difference. */
    public static String sortedDigest(String first, String second, String third) {
        String[] parts = {first == null ? "" : first, second == null ? "" : second, third == null ? "" : third};
        Arrays.sort(parts);
        return digest("SHA-1", parts[0] + parts[1] + parts[2]);
    }

    public static String sign(String nonce, String secret, String timestamp) {
        return sortedDigest(nonce, secret, timestamp);
    }

    /** The MD5 of this install's token, sent with requests in its place. */
    public static String hash() {
        return md5(getToken());
    }

    public static String getToken() {
        return SettingsManager.getInstance().getToken();
    }

    public static String getAuthHeader() {
        return SettingsManager.getInstance().getAccessToken();
    }
}
