/*
 * Provides the byte-level steps of a compress-then-encrypt pipeline: gzip compression and
 * decompression between in-memory streams, and symmetric encryption and decryption through
 * javax.crypto with a raw key. RequestCipher chains gzipCompress then aesEncrypt for outgoing
 * bodies, and aesDecrypt then gzipDecompress for responses. The cipher helpers never throw and
 * return an empty array on failure, while the gzip helpers pass IOException on to the caller.
 */
package com.kwad.sdk.core.crypto;

import com.kwad.sdk.crash.utils.IoUtils;
import com.x.q.NativeStringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.util.crypto.Base64XorKt;

public final class AesGzipUtils {

    /**
     * The charset aesDecrypt uses to turn a string key into key bytes.
     */
    public static final Charset UTF_8 = Charset.forName(NativeStringDecoder.decode(new byte[]{}, 65));

    /**
     * Shared by both directions; mode chooses encryption or decryption. The algorithm and
     * transformation names come from decoded strings. Any exception, such as a key length the
     * algorithm rejects or bad padding on decryption, returns an empty array instead of
     * propagating.
     */
    private static byte[] crypt(byte[] key, byte[] data, int mode) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, NativeStringDecoder.decode(new byte[]{}, 244));
            Cipher c = Cipher.getInstance(Base64XorKt.decode(new byte[]{}, 143));
            c.init(mode, secretKeySpec);
            return c.doFinal(data);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static byte[] aesEncrypt(byte[] key, byte[] origin) {
        return crypt(key, origin, Cipher.ENCRYPT_MODE);
    }

    /**
     * Gzips the input into a byte array. The array is taken after gzipCopyOut has finished and
     * closed the gzip stream, so it holds the complete gzip trailer.
     */
    public static byte[] gzipCompress(byte[] srcDecompresBytes) throws IOException {
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream baos = null;
        try {
            bais = new ByteArrayInputStream(srcDecompresBytes);
            baos = new ByteArrayOutputStream();
            gzipCopyOut(bais, baos);
            byte[] b = baos.toByteArray();
            baos.flush();
            return b;
        } finally {
            IoUtils.closeQuietly(baos);
            IoUtils.closeQuietly(bais);
        }
    }

    private static void gzipCopyOut(InputStream bais, OutputStream baos) throws IOException {
        GZIPOutputStream gzipos = null;
        try {
            gzipos = new GZIPOutputStream(baos);
            int count;
            byte[] data = new byte[1024];
            // Copies up to 1024 bytes at a time until read returns -1 at the end of the input.
            while ((count = bais.read(data, 0, 1024)) != -1) {
                gzipos.write(data, 0, count);
            }
            // finish writes the remaining deflate data and the gzip trailer; without it the output
            // would be cut short and would not decompress.
            gzipos.finish();
            gzipos.flush();
        } finally {
            IoUtils.closeQuietly(gzipos);
        }
    }

    /**
     * Mirrors gzipCompress. Input that is not gzip data, including an empty array, makes
     * GZIPInputStream throw an IOException, which reaches the caller.
     */
    public static byte[] gzipDecompress(byte[] mCompressData) throws IOException {
        ByteArrayOutputStream baos = null;
        ByteArrayInputStream bais = null;
        try {
            bais = new ByteArrayInputStream(mCompressData);
            baos = new ByteArrayOutputStream();
            gunzipCopy(bais, baos);
            byte[] b = baos.toByteArray();
            baos.flush();
            return b;
        } finally {
            IoUtils.closeQuietly(baos);
            IoUtils.closeQuietly(bais);
        }
    }

    /**
     * Unlike aesEncrypt, this takes the key as a string and converts it with the UTF_8 field's
     * charset.
     */
    public static byte[] aesDecrypt(String key, byte[] encrypted) {
        return crypt(key.getBytes(UTF_8), encrypted, Cipher.DECRYPT_MODE);
    }

    private static void gunzipCopy(InputStream bais, OutputStream baos) throws IOException {
        GZIPInputStream gzipis = null;
        try {
            // The constructor reads and checks the gzip header straight away.
            gzipis = new GZIPInputStream(bais);
            int count;
            byte[] data = new byte[1024];
            while ((count = gzipis.read(data, 0, 1024)) != -1) {
                baos.write(data, 0, count);
            }
        } finally {
        IoUtils.closeQuietly(gzipis);
      }
   }
}
