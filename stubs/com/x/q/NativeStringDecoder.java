// Stand-in for the app's native string library (a JNI .so that can't be had here).
// It does not decode: it returns a stable string made from its inputs as they are,
// so equal inputs give equal strings and different inputs give different ones.
package com.x.q;

public final class NativeStringDecoder {
    private NativeStringDecoder() {
    }

    public static String decodeString(byte[] data, int key) {
        StringBuilder sb = new StringBuilder("k").append(key);
        if (data != null && data.length > 0) {
            sb.append('_');
            for (byte b : data) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
        }
        return sb.toString();
    }

    public static String decode(byte[] data, int key) {
        return decodeString(data, key);
    }

    public static String decodeText(byte[] data, int key) {
        return decodeString(data, key);
    }

    public static String decodeIndex(byte[] data, int key) {
        return decodeString(data, key);
    }

    public static String decodeNativeLookup(byte[] data, int key) {
        return decodeString(data, key);
    }

    public static String sdkDecodeString(byte[] data, int key) {
        return decodeString(data, key);
    }

    public static String staticDecodeString(byte[] data, int key) {
        return decodeString(data, key);
    }

    public static String ooOoOooo(byte[] data, int key) {
        return decodeString(data, key);
    }
}
