/*
 * Converts a byte array to text by looking up two entries of a sixteen-entry table per byte, high
 * nibble first. PluginSignatureVerifier and PluginUtils use it to turn digest bytes into the
 * strings they compare or append.
 */
package com.qq.e.comm.managers.plugin;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

public class HexUtils {
    /**
     * toHex indexes this table with nibble values 0 through 15 and joins two entries per byte, so
     * the output format depends entirely on what these entries hold.
     */
    public static final String[] HEX_DIGITS = {Base64XorKt.decodeText(new byte[]{}, 78),
            Base64XorKt.decodeText(new byte[]{}, 183),
            Base64XorKt.decodeText(new byte[]{}, 121),
            NativeStringDecoder.decodeString(new byte[]{35}, 2),
            Base64XorKt.decodeText(new byte[]{}, 57),
            NativeStringDecoder.decodeString(new byte[]{-91}, 114),
            NativeStringDecoder.decodeString(new byte[]{-122}, 230),
            NativeStringDecoder.decodeString(new byte[]{113}, 91),
            Base64XorKt.decodeText(new byte[]{}, 118),
            NativeStringDecoder.decodeString(new byte[]{-71}, 140),
            Base64XorKt.decodeText(new byte[]{}, 48),
            Base64XorKt.decodeText(new byte[]{}, 50),
            NativeStringDecoder.decodeString(new byte[]{105}, 93),
            NativeStringDecoder.decodeString(new byte[]{114}, 211),
            NativeStringDecoder.decodeString(new byte[]{-107}, 126),
            Base64XorKt.decodeText(new byte[]{}, 87)
    };


    public static String toHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int n = bytes[i];
            // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255. For example, byte
            // -1 becomes 255, giving d1 = 15 and d2 = 15, both valid indexes.
            if (n < 0) {
                n += 256;
            }
            int d1 = n / 16;
            int d2 = n % 16;

            sb.append(HEX_DIGITS[d1] + HEX_DIGITS[d2]);
        }
        return sb.toString();
    }
}
