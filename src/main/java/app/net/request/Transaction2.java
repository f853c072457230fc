/*
 * Encrypts the bodies of some outgoing requests and decrypts the bodies of some responses, as one
 * step of the interceptor chain. A request is rewritten when its method matches a decoded name and
 * it carries a non-empty session header. Its body is then serialized, AES-encrypted with a key
 * hashed from that session value, Base64-encoded and sent in place of the original, and a region
 * pair is added to the URL when a given query parameter is missing. After the chain proceeds, a
 * server time header updates the shared ServerTimeClock offset and its stored preference. A
 * response carrying a non-empty key header is read whole, Base64-decoded and AES-decrypted with a
 * key hashed from that header's value, then returned with the plaintext body.
 */
package app.net.request;

import android.text.TextUtils;
import android.util.Base64;

import com.x.q.NativeStringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.cache.util.AesCrypto;
import app.cache.util.HashUtil;
import app.cache.util.SpHelper;
import app.cleanup.SdkState;
import app.cleanup.ServerTimeClock;
import app.http.chain.RealInterceptorChain;
import app.http.cookie.FormBody;
import app.http.cookie.HttpUrl2;
import app.http.cookie.Interceptor2;
import app.http.cookie.MediaType;
import app.http.cookie.RealResponseBody;
import app.http.cookie.Request3;
import app.http.cookie.RequestBody;
import app.http.cookie.ResponseBody2;
import app.http.cookie.VodResponse;
import app.http.io.BufferedSource;
import app.http.io.EventHandler;
import app.net.util2.IoUtils;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public class Transaction2 implements Interceptor2 {
    /**
     * Single shared instance; the interceptor keeps no per-request state in fields, so one
     * instance serves every chain.
     */
    public static volatile Transaction2 INSTANCE = new Transaction2();

    @Override
    public VodResponse intercept(Chain chain) throws IOException {
        Request3 request = ((RealInterceptorChain) chain).request;
        //对Body加密方案
        if (NativeStringDecoder.decodeString(new byte[]{}, 161).equalsIgnoreCase(request.method)) {
            String session = request.headers.get(NativeStringDecoder.decodeString(new byte[]{}, 96));
            // Without a non-empty session value there is no key to derive, so the request passes
            // through untouched.
            if (!TextUtils.isEmpty(session)) {
                RequestBody requestBody = request.body;
                Request3.Builder builder = new Request3.Builder(request);
                EventHandler buffer = new EventHandler();
                // Serializes the original body into an in-memory buffer so its bytes can be
                // encrypted; this assumes the request has a body.
                requestBody.writeTo(buffer);
                // The AES key is a 16-character salted hash of the session value; the response
                // path derives its key from a response header in the same way.
                String md5Password = HashUtil.saltedHash16(session);
                byte[] bytes = buffer.readByteArray();
                byte[] encryptData = AesCrypto.encrypt(bytes, md5Password);
                String base64ContentBody = Base64.encodeToString(encryptData, Base64.DEFAULT);
                HttpUrl2 url = request.url;
                String name = NativeStringDecoder.decodeString(new byte[]{}, 188);
                List<String> queryNamesAndValues = url.queryNamesAndValues;
                String ver = null;
                // Look up the encoded query parameter value for the name
                if (queryNamesAndValues != null) {
                    // The list alternates names and values, so the loop steps by two: for [a, 1,
                    // b, 2], a search for b matches at index 2 and takes the value at index 3.
                    for (int i = 0, size = queryNamesAndValues.size(); i < size; i += 2) {
                        if (name.equals(url.queryNamesAndValues.get(i))) {
                            ver = url.queryNamesAndValues.get(i + 1);
                            break;
                        }
                    }
                }
                // When the parameter is missing or empty, a code parameter is appended whose value
                // is a region taken from the form body or, failing that, from SdkState.region.
                if (TextUtils.isEmpty(ver)) {
                    HttpUrl2.HttpUrlBuilder urlBuilder = url.newBuilder();
                    String code = NativeStringDecoder.decodeString(new byte[]{}, 47);
                    String defaultRegion = SdkState.region;
                    String region = null;
                    if (requestBody instanceof FormBody) {
                        try {
                            FormBody formBody = (FormBody) requestBody;
                            // Takes the first field whose encoded name matches the decoded key,
                            // ignoring case, and whose value is non-empty; any error while reading
                            // the form leaves region null.
                            for (int i = 0, im = formBody.encodedNames.size(); i < im; i++) {
                                String key = formBody.encodedNames.get(i);
                                if (Base64XorKt.decodeText(new byte[]{}, 245).equalsIgnoreCase(key)) {
                                    String value = formBody.encodedValues.get(i);
                                    if (!TextUtils.isEmpty(value)) {
                                        region = value;
                                        break;
                                    }
                                }
                            }
                        } catch (Throwable ignore) {
                        }
                    }
                    if (TextUtils.isEmpty(region)) {
                        region = defaultRegion;
                    }
                    // The builder may hold no query list yet, so one is created before the name
                    // and value are appended as a pair.
                    if (null == urlBuilder.queryNamesAndValues) {
                        urlBuilder.queryNamesAndValues = new ArrayList<>();
                    }
                    urlBuilder.queryNamesAndValues.add(HttpUrl2.canonicalize(code, Base64XorKt.decodeText(new byte[]{}, 142), false, false, true, true));
                    // A null region is still appended as a null entry, so the list keeps
                    // alternating names and values.
                    urlBuilder.queryNamesAndValues.add(null == region ? null : HttpUrl2.canonicalize(region, NativeStringDecoder.decodeString(new byte[]{}, 156), false, false, true, true));
                    url = urlBuilder.build();
                }
                // The replacement body carries the Base64 text but keeps the original content
                // type, and it is sent through builder.post together with the possibly extended
                // URL.
                RequestBody newBody = RequestBody.create(requestBody.contentType(), base64ContentBody);
                builder.setUrl(url);
                builder.post(newBody);
                request = builder.build();
            }
        }
        // The same stream allocation, codec and connection are passed on, so only the request
        // differs for the next interceptor.
        VodResponse response = ((RealInterceptorChain) chain).proceed(request, ((RealInterceptorChain) chain).streamAllocation, ((RealInterceptorChain) chain).httpCodec, ((RealInterceptorChain) chain).connection);
        // Store the offset between server time and local time
        try {
            String strDec97 = Base64XorKt.decodeText(new byte[]{74, 69, 48, 105, 83, 106, 70, 55, 67, 77, 54, 101, 10}, 154);
            String strDec98 = NativeStringDecoder.decodeString(new byte[]{}, 196);
            String value = response.headers.get(strDec97);
            if (null == value) {
                value = strDec98;
            }
            // The header value is read as seconds; a missing or non-numeric value that fails to
            // parse throws, and the catch leaves the clock unchanged.
            long date = Long.valueOf(value);
            if (date > 0) {
                // The offset is server time in milliseconds minus local time: a header of 100 with
                // a local clock of 95000 ms gives 5000. It is kept in memory and also persisted.
                long l = date * 1000 - System.currentTimeMillis();
                ServerTimeClock.INSTANCE.offsetMillis = l;
                SpHelper spHelper = ServerTimeClock.INSTANCE.prefs;
                String strDec99 = Base64XorKt.decodeText(new byte[]{}, 230);
                spHelper.prefs.edit().putLong(strDec99, l).apply();
            }
        } catch (Throwable ignore) {
        }
        String strDec85 = NativeStringDecoder.decodeString(new byte[]{}, 243);
        String iv = response.headers.get(strDec85);
        if (null == iv) {
            iv = null;
        }
        // Responses without this header are returned as they are; only those that carry it are
        // decrypted.
        if (TextUtils.isEmpty(iv)) {
            return response;
        }
        ResponseBody2 responseBody = response.body;
        long contentLength = responseBody.contentLength();
        // The body is read into a single byte array, so a declared length beyond the int range is
        // rejected before reading.
        if (contentLength > Integer.MAX_VALUE) {
            throw new IOException(TextHelper.appendLongToString(new byte[]{}, 87, new StringBuilder(), contentLength));
        }
        BufferedSource source = responseBody.source();
        byte[] contentResponse;
        try {
            contentResponse = source.readByteArray();
        } finally {
            IoUtils.closeQuietly(source);
        }
        // A length of -1 means unknown and skips the check; otherwise a body shorter or longer
        // than declared throws instead of being decrypted.
        if (contentLength != -1L && contentLength != contentResponse.length) {
            StringBuilder message = new StringBuilder();
            TextHelper.appendDecodedLong(new byte[]{}, 67, message, contentLength);
            throw new IOException(TextHelper.appendAndReturn(new byte[]{}, 103, message
                    .append(NativeStringDecoder.decodeString(new byte[]{}, 33))
                    .append(contentResponse.length)));
        }
        // The body is Base64 text, so it is decoded first and then decrypted with a key hashed
        // from the header value.
        String md5Password = HashUtil.saltedHash16(iv);
        byte[] bytes = AesCrypto.decrypt(Base64.decode(contentResponse, Base64.DEFAULT), md5Password);
        MediaType contentType = responseBody.contentType();
        EventHandler buffer = new EventHandler();
        buffer.write(bytes);
        // The new body reports the plaintext length rather than the original one and keeps the
        // original content type; the builder copies the rest of the response.
        RealResponseBody realResponseBody = new RealResponseBody(contentType, bytes.length, buffer);
        VodResponse.Builder builder = new VodResponse.Builder(response);
        builder.body = realResponseBody;
        return builder.build();
    }
}
