package app.ads.config;

import android.util.Base64;

import app.text.decode.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AesCipher {

    public static String secretKey = StringDecoder.instance.getCipherKey();

    static {
        try {
            Security.addProvider(new BouncyCastleProvider());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static byte[] decrypt(byte[] encrypted, byte[] key, byte[] iv) throws Exception {
        StringDecoder decoder = StringDecoder.instance;
        Cipher cipher = Cipher.getInstance(decoder.getTransformation());
        SecretKeySpec skeySpec = new SecretKeySpec(key, decoder.getAlgorithm());

        AlgorithmParameters params = AlgorithmParameters.getInstance(decoder.getAlgorithm());
        params.init(new IvParameterSpec(iv));

        cipher.init(Cipher.DECRYPT_MODE, skeySpec, params);
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }

    public static String decryptString(String encrypted) throws Exception {
        byte[] encryptedData = Base64.decode(encrypted, Base64.DEFAULT);
        byte[] decrypted = decrypt(encryptedData, secretKey.getBytes(StandardCharsets.UTF_8), secretKey.getBytes(StandardCharsets.UTF_8));
        String rs = new String(decrypted, StandardCharsets.UTF_8);
        return rs;
    }

    public static String encryptString(String raw) throws Exception {
        byte[] presult = secretKey.getBytes(StandardCharsets.UTF_8);
        byte[] praw = raw.getBytes();
        byte[] rs = encrypt(praw, presult, presult);
        return new String(Base64.encode(rs, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static byte[] encrypt(byte[] raw, byte[] key, byte[] iv) throws Exception {
        StringDecoder decoder = StringDecoder.instance;
        Cipher cipher = Cipher.getInstance(decoder.getTransformation());
        SecretKeySpec skeySpec = new SecretKeySpec(key, decoder.getAlgorithm());
        AlgorithmParameters params = AlgorithmParameters.getInstance(decoder.getAlgorithm());
        params.init(new IvParameterSpec(iv));
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, params);
        byte[] encrypted = cipher.doFinal(raw);
        return encrypted;
    }
}
