// Stand-in for the AppLog SDK's native payload encryptor (com.bytedance.applog.encryptor), whose library and key
// can't be had. It does not encrypt: it hands back the first len bytes as they are. The AppLog stand-in turns
// encryption off, so the project's code does not call it.
package com.bytedance.applog.encryptor;

import java.util.Arrays;

public final class EncryptorUtil {
    private EncryptorUtil() {
    }

    public static byte[] encrypt(byte[] data, int len) {
        return Arrays.copyOf(data, len);
    }
}
