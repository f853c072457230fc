/*
 * Implements RequestProcessor for the bodies and headers of HTTP requests and responses. Request
 * bodies are gzipped, encrypted with the key from CipherKeys.getKey(0) and encoded through Codecs.
 * Responses go back through the same steps in reverse, with the same key. Signing is handed to
 * SignHelper, and putSignHeaders adds a header holding the package name joined to the app
 * signature, which is computed once and then cached.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.CipherKeys;
import com.kwad.sdk.utils.PackageUtils;
import com.x.q.NativeStringDecoder;

import java.util.Map;

import app.util.crypto.Base64XorKt;

public final class RequestCipher implements RequestProcessor {

    /**
     * The cached package name plus signature, shared by all instances.
     */
    private static String packageSign;

    private static String getPackageSign() {
        if (!TextUtils.isEmpty(packageSign)) {
            return packageSign;
        }
        ContextService contextService = ServiceProvider.get(ContextService.class);
        Context context = contextService.getContext();
        // The empty result is not cached, so a later call tries again once a context is available.
        if (context == null) {
            return "";
        }
        packageSign = context.getPackageName() + PackageUtils.getSign(context);
        return packageSign;
    }

    @Override
    public final void signRequest(String url, Map<String, String> paramsBinder, String requestId) {
        SignHelper.putSignature(url, paramsBinder, requestId);
    }

    @Override
    public final String encryptRequest(String body) {
        try {
            String secretKey = CipherKeys.getKey(0);
            byte[] raw = secretKey.getBytes(NativeStringDecoder.decode(new byte[]{}, 240));
            // body.getBytes() uses the platform default charset, while the key bytes use a decoded
            // charset name.
            byte[] origin = AesGzipUtils.gzipCompress(body.getBytes());

            byte[] encrypted = AesGzipUtils.aesEncrypt(raw, origin);
            byte[] encoded = Codecs.getEncoder().encode(encrypted);
            return new String(encoded, NativeStringDecoder.decode(new byte[]{}, 1));
        } catch (Exception e) {
            // Any exception sends the body as plain text. A cipher failure arrives as an empty
            // array and is encoded like any other output.
            return body;
        }
    }

    @Override
    public final void putSignHeaders(@NonNull Map<String, String> headers) {
        headers.put(Base64XorKt.decode(new byte[]{}, 165), getPackageSign());
        headers.put(Base64XorKt.decode(new byte[]{}, 206), NativeStringDecoder.decode(new byte[]{}, 126));
    }

    @Override
    public final String getResponseData(String body) {
        try {
            String secretKey = CipherKeys.getKey(0);
            // Reverses encryptRequest: decode, decrypt, then gunzip. An empty decrypt result makes
            // the gzip header read fail, so the catch returns the body as it was received.
            String plainText = new String(AesGzipUtils.gzipDecompress(AesGzipUtils.aesDecrypt(secretKey, Codecs.getDecoder().decode(body.getBytes()))), Base64XorKt.decode(new byte[]{}, 183));

            return plainText;
        } catch (Exception e) {
            return body;
        }
    }
}
