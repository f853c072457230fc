/*
 * Converts bytes to lowercase hexadecimal text, two characters per byte, high nibble first.
 */
package com.bytedance.sdk.openadsdk.api.plugin.security;

import app.util.crypto.Base64XorKt;

public class HexUtils {
    private static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException(Base64XorKt.decodeText(new byte[]{}, 210));
        }
        return toHex(bytes, 0, bytes.length);
    }

    public static String toHex(byte[] data, int offset, int length) {
        if (data == null) {
            throw new NullPointerException(Base64XorKt.decodeText(new byte[]{}, 52));
        }
        // The requested range must lie inside data, or IndexOutOfBoundsException is thrown before
        // any output is built.
        if (offset < 0 || offset + length > data.length) {
            throw new IndexOutOfBoundsException();
        }
        char[] hexChars = new char[length * 2];
        int index = 0;
        for (int i = 0; i < length; i++) {
            // Masking with 0xFF maps a signed byte to 0–255, so -1 becomes 255 and yields "ff";
            // for 0xA3, 0xA3 >> 4 is 10 giving 'a' and 0xA3 & 0x0F is 3 giving '3'.
            int byteVal = data[offset + i] & 0xFF;
            hexChars[index++] = hexDigits[byteVal >> 4];
            hexChars[index++] = hexDigits[byteVal & 0x0F];
        }
        return new String(hexChars, 0, hexChars.length);
    }
}
