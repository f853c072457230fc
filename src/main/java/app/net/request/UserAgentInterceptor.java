/*
 * Removes one header from every request and adds another that holds a cached client identification
 * string, then adds configured extra headers before passing the request on. The string is built
 * once into the static StringHolder.value. Its source is the WebView default user agent, or else a
 * system property, or else a fixed fallback. It is then extended with TextUtil.text() and further
 * fragments and escaped to printable ASCII. Later calls reuse it as long as the field stays
 * non-empty.
 */
package app.net.request;

import android.text.TextUtils;
import android.webkit.WebSettings;

import com.x.q.NativeStringDecoder;

import java.io.IOException;
import java.util.Map;

import app.cleanup.AppContextHolder;
import app.cleanup.FeatureFlags;
import app.cache.util.StringHolder;
import app.http.chain.RealInterceptorChain;
import app.http.cookie.Interceptor2;
import app.http.cookie.Request3;
import app.http.cookie.VodResponse;
import app.net.util2.TextUtil;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public class UserAgentInterceptor implements Interceptor2 {
    public static UserAgentInterceptor INSTANCE = new UserAgentInterceptor();

    @Override
    public VodResponse intercept(Chain chain) throws IOException {
        Request3 original = ((RealInterceptorChain) chain).request;
        Request3.Builder requestBuilder = new Request3.Builder(original);
        // Every existing header with this name is dropped before the new headers are added.
        requestBuilder.headers.removeAll(Base64XorKt.decodeText(new byte[]{}, 135));
        String strDec72 = Base64XorKt.decodeText(new byte[]{}, 42);
        // The string is built only while the cached value is empty, so the work runs on an early
        // request and later requests reuse the result.
        if (TextUtils.isEmpty(StringHolder.value)) {
            try {
                // Reading the WebView default can throw; the error is ignored and the system
                // property is tried next.
                StringHolder.value = WebSettings.getDefaultUserAgent(AppContextHolder.appContext);
            } catch (Throwable ignore) {
            }
            if (TextUtils.isEmpty(StringHolder.value)) {
                try {
                    StringHolder.value = System.getProperty(NativeStringDecoder.decodeString(new byte[]{}, 12));
                } catch (Throwable ignore) {
                    // This fixed fallback is used only when the property lookup itself throws.
                    StringHolder.value = Base64XorKt.decodeText(new byte[]{}, 173);
                }
            }
            StringHolder.value = TextHelper.toStringAfterDecoded(new byte[]{}, 129, new StringBuilder()
                    .append(StringHolder.value)
                    .append(NativeStringDecoder.decodeString(new byte[]{}, 63))
                    .append(TextUtil.text())
                    .append(Base64XorKt.decodeText(new byte[]{}, 61))
                    .append(Base64XorKt.decodeText(new byte[]{}, 178))
                    .append(Base64XorKt.decodeText(new byte[]{}, 154)));

            // Escape characters outside the printable ASCII range
            try {
                StringBuilder sb = new StringBuilder();
                for (int i = 0, l = StringHolder.value.length(); i < l; i++) {
                    char c = StringHolder.value.charAt(i);
                    // Characters 32 to 126 are kept; anything else, such as a tab (9) or é (233),
                    // is replaced by its code formatted with the decoded pattern, so the value
                    // holds only printable ASCII.
                    if (c > 31 && c < 127) {
                        sb.append(c);
                    } else {
                        sb.append(String.format(NativeStringDecoder.decodeString(new byte[]{}, 195), (int) c));
                    }
                }
                StringHolder.value = sb.toString();
            } catch (Throwable ignore) {
            }
        }
        String value = StringHolder.value;
        // Falls back to TextUtil.text() if the cached value is still null.
        if (null == value) {
            value = TextUtil.text();
        }
        requestBuilder.headers.add(strDec72, value);
        Map<String, String> map = FeatureFlags.values;
        // Each entry with a non-empty key and value is added rather than set, so it sits beside
        // any header that already has that name.
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String k = entry.getKey();
                String v = entry.getValue();
                if (TextUtils.isEmpty(k) || TextUtils.isEmpty(v)) {
                    continue;
                }
                requestBuilder.headers.add(k, v);
            }
        }
        return ((RealInterceptorChain) chain).proceed(requestBuilder.build(), ((RealInterceptorChain) chain).streamAllocation, ((RealInterceptorChain) chain).httpCodec, ((RealInterceptorChain) chain).connection);
    }
}
