/*
 * Picks the ABI directory name for the running process from a single test: whether the process is
 * 64-bit. A static table of decoded string pairs is filled once when the class loads. ZipHelper
 * uses getAbi's result as a path segment.
 */
package com.kwad.library.solder.lib.io;

import com.x.q.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.util.crypto.Base64XorKt;

public final class AbiHelper {
    private static final Map<String, String> abiMapping = new HashMap<>();
    private static String cpuAbi;
    private static String cpuAbiSecondary;

    static {
        abiMapping.put(NativeStringDecoder.decodeString(new byte[]{}, 190),
                Base64XorKt.decodeText(new byte[]{}, 168));
        abiMapping.put(Base64XorKt.decodeText(new byte[]{}, 42),
                Base64XorKt.decodeText(new byte[]{}, 228));
        abiMapping.put(NativeStringDecoder.decodeString(new byte[]{}, 144), NativeStringDecoder.decodeString(new byte[]{}, 244));
        abiMapping.put(Base64XorKt.decodeText(new byte[]{}, 48),
                Base64XorKt.decodeText(new byte[]{}, 60));
        abiMapping.put(NativeStringDecoder.decodeString(new byte[]{}, 122),
                Base64XorKt.decodeText(new byte[]{}, 94));
    }

    private static boolean is64Bit() {
        // android.os.Process.is64Bit is only available from API level 23.
        return android.os.Process.is64Bit();
    }

    /**
     * Returns one of two decoded constants, chosen solely by is64Bit.
     */
    public static String getAbi() {
        if (is64Bit()) {
            return NativeStringDecoder.decodeString(new byte[]{}, 62);
        } else {
            return NativeStringDecoder.decodeString(new byte[]{}, 203);
        }
    }
}
