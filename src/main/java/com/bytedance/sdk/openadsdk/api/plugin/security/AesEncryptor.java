/*
 * Encrypts a string with a symmetric cipher whose key and IV are the raw bytes of caller-supplied
 * strings, returning the ciphertext as Base64 text or null on any failure.
 */
package com.bytedance.sdk.openadsdk.api.plugin.security;

import android.util.Base64;

import com.x.q.NativeStringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util.crypto.Base64XorKt;

public class AesEncryptor {
    public static String encrypt(String plain, String iv, String key) {
        SecretKeySpec spec = new SecretKeySpec(key.getBytes(), Base64XorKt.decodeText(new byte[]{}, 128));
        try {
            Cipher cipher = Cipher.getInstance(NativeStringDecoder.decodeString(new byte[]{}, 149));
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, spec, new IvParameterSpec(iv.getBytes()));
            // Base64 flag 0 is DEFAULT, which wraps long output with line breaks.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(NativeStringDecoder.decodeString(new byte[]{}, 42))), 0);
        } catch (Throwable th) {
            return null;
        }
    }
}
