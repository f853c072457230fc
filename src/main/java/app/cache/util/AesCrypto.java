/*
 * Encrypts and decrypts byte arrays with a javax.crypto Cipher whose algorithm, transformation and
 * charset come from decoder calls at run time. Each call builds a fresh SecretKeySpec from the key
 * string's bytes and a fresh Cipher, and any failure is printed and returned as null, so callers
 * must check for null.
 */
package app.cache.util;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    public static byte[] encryptString(String text, String key) {
        try {
            // The text becomes bytes in a charset named by a decoded string and then goes through
            // encrypt; a null text throws inside the try and yields null.
            return encrypt(text.getBytes(Base64XorKt.decodeText(new byte[]{}, 166)), key);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] encrypt(byte[] data, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), Base64XorKt.decodeText(new byte[]{}, 2));
            Cipher instance = Cipher.getInstance(NativeStringDecoder.decodeString(new byte[]{}, 87));
            // Mode 1 is Cipher.ENCRYPT_MODE; a key whose byte length the algorithm rejects makes
            // init throw, which ends in null.
            instance.init(1, secretKeySpec);
            return instance.doFinal(data);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] decrypt(byte[] data, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), Base64XorKt.decodeText(new byte[]{}, 6));
            Cipher instance = Cipher.getInstance(NativeStringDecoder.decodeString(new byte[]{}, 248));
            // Mode 2 is Cipher.DECRYPT_MODE; data not produced with the same key and
            // transformation makes doFinal throw, and the method returns null.
            instance.init(2, secretKeySpec);
            return instance.doFinal(data);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
