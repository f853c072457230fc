/*
 * Checks a plugin package against a Base64 signature. A public key is parsed once when the
 * singleton is built, the file is hashed into a hex string, and the signature is decrypted with
 * that key and compared to the hex string. verifyFileSignature feeds verifySignature, which also
 * writes the result, the expected value and the decrypted value to the debug log. The fields valid
 * and publicKey are set only in the constructor, and every check depends on them.
 */
package com.qq.e.comm.managers.plugin;

import android.text.TextUtils;
import android.util.Base64;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;
import com.qq.e.comm.util.GDTLogger;
import com.x.q.NativeStringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class PluginSignatureVerifier {
    /**
     * Assigned in the constructor's finally block, so it is set exactly once even when key parsing
     * throws; false makes every verifySignature call return false.
     */
    public final boolean valid;
    public PublicKey publicKey;
    public static final byte[] EMPTY_BYTES = {};
    /**
     * Holder idiom: INSTANCE is created, and the key parsed, on first access to Holder, and class
     * initialization guarantees this happens once.
     */
    public static final class Holder {
        public static final PluginSignatureVerifier INSTANCE = new PluginSignatureVerifier();
    }

    /**
     * 加密数据验证： publicKey解密pluginDigest(`signature`),得到`plainPluginDigest` 判断 expectPluginDigest
     * 和 plainPluginDigest 是否一致
     *
     * @param authorization digest
     * @param expectDigest  自签
     * @return 是否一致
     */
    public boolean verifySignature(String authorization, String expectDigest) {
        if (TextUtils.isEmpty(expectDigest)) {
            return false;
        }
        if (!valid) { // 公钥不可用时校验不通过
            return false;
        }
        // Stays null if there is no key or decryption throws; because expectDigest is non-empty by
        // this point, the equals check below then returns false.
        String decryedPluginDigest = null;
        if (publicKey != null) {
            // android.util.Base64 throws IllegalArgumentException on malformed input, and this
            // call sits outside the try, so that exception reaches the caller.
            byte[] digestDate = Base64.decode(authorization, Base64.DEFAULT);
            try {
                Cipher cipher = Cipher
                        .getInstance(new String(EMPTY_BYTES, NativeStringDecoder.decodeString(new byte[]{}, 195)));
                cipher.init(Cipher.DECRYPT_MODE, publicKey);
                byte[] targetData = cipher.doFinal(digestDate);
                decryedPluginDigest = new String(targetData, NativeStringDecoder.decodeString(new byte[]{}, 124))
                        .trim();
            } catch (Throwable e) {
                GDTLogger.d(Base64XorKt.decodeText(new byte[]{}, 182));
            }
        }
        // expectDigest is the receiver, so a null decrypted value compares false instead of
        // throwing.
        boolean verifyResult = expectDigest.equals(decryedPluginDigest);
        StringBuilder logBuilder = new StringBuilder();
        TextHelper.appendBoolValue(new byte[]{}, 125, logBuilder, verifyResult);
        TextHelper.appendDecodedString(new byte[]{}, 236, logBuilder, expectDigest);
        logBuilder.append(NativeStringDecoder.decodeString(new byte[]{}, 175)).append(decryedPluginDigest);
        GDTLogger.d(logBuilder.toString());
        return verifyResult;
    }

    public boolean verifyFileSignature(String authorization, File pluginPkgFile) {
        if (pluginPkgFile == null || !pluginPkgFile.exists()) {
            return false;
        }
        // Stays empty if hashing or reading fails, and verifySignature rejects an empty expected
        // digest, so any read failure yields false.
        String fileDigest = ""; // default digest
        if (pluginPkgFile.exists()) {
            InputStream inputStream = null;
            try {
                MessageDigest md = MessageDigest.getInstance(Base64XorKt.decodeText(new byte[]{}, 194));

                InputStream fis = new FileInputStream(pluginPkgFile);
                inputStream = fis;
                byte[] dataBytes = new byte[16 * 1024];

                int nread = 0;
                // Reads in 16 KiB chunks; read returns -1 at end of stream, and a zero-length read
                // also ends the loop.
                while ((nread = fis.read(dataBytes)) > 0) {
                    md.update(dataBytes, 0, nread);
                }
                ;
                byte[] mdbytes = md.digest();
                fileDigest = HexUtils.toHex(mdbytes);
            } catch (Exception ignored) {
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {

                    }
                }
            }
        }
        return verifySignature(authorization, fileDigest);
    }

    /**
     * Parses the embedded key. Any Throwable leaves publicKey null and valid false, so the
     * instance still exists but rejects every signature.
     */
    public PluginSignatureVerifier() {
        boolean verifierValid = false;
        try {
            publicKey = parsePublicKey(Base64XorKt.decodeText(new byte[]{}, 64));
            verifierValid = true;
        } catch (Throwable ignored) {
        } finally {
            valid = verifierValid;
        }
    }

    /**
     * Decodes the Base64 text into X.509 SubjectPublicKeyInfo bytes and builds a key with
     * KeyFactory. The three caught failures are rethrown as plain Exception with a decoded
     * message, while other exceptions, such as a Base64 decode error, propagate unchanged.
     */
    public final PublicKey parsePublicKey(String publicKey) throws Exception {
        try {
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(
                    Base64.decode(publicKey, Base64.DEFAULT));
            KeyFactory keyFactory = KeyFactory.getInstance(Base64XorKt.decodeText(new byte[]{}, 97));
            return keyFactory.generatePublic(x509EncodedKeySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(NativeStringDecoder.decodeString(new byte[]{}, 85));
        } catch (InvalidKeySpecException e) {
            throw new Exception(NativeStringDecoder.decodeString(new byte[]{}, 90));
        } catch (NullPointerException e) {
            throw new Exception(Base64XorKt.decodeText(new byte[]{}, 27));
        }
    }
}
