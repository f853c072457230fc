/*
 * Computes a request signature and stores it in the request parameter map. The signed text is the
 * URL path with its query parameters sorted into a fixed order and the request id appended, and
 * KWEGIDDFP.doSign signs it using the application context. A missing context, empty text or a
 * signing error gives an empty signature, which is still put into the map.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.x.q.NativeStringDecoder;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;

import java.util.Arrays;
import java.util.Map;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public final class SignHelper {

    private static String buildSignSource(String url, String requestId) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        String queryParam = uri.getQuery();

        // Sorting makes the signed text independent of the order in which the parameters appear in
        // the URL.
        StringBuilder sb = new StringBuilder()
                .append(path)
                .append(NativeStringDecoder.decode(new byte[]{-74}, 210))
                .append(sortQueryParams(queryParam));

        return TextHelper.appendDecodedAndBuild(new byte[]{}, 202, sb, requestId);
    }

    public static void putSignature(String url, Map<String, String> map, String requestId) {
        String content = buildSignSource(url, requestId);
        String sign = signWithSdk(content);

        map.put(Base64XorKt.decode(new byte[]{}, 50), sign);
    }

    /**
     * Splits the query into pieces, sorts them as whole strings and joins them again. Example:
     * pieces b=2 and a=1 come out as a=1 then b=2, and pieces with the same key are ordered by
     * their value. A null or empty query gives an empty string.
     */
    private static String sortQueryParams(String query) {
        if (TextUtils.isEmpty(query)) {
            return emptyIfNull(query);
        }
        String[] params = query.split(Base64XorKt.decode(new byte[]{}, 11));
        Arrays.sort(params);
        return TextUtils.join(Base64XorKt.decode(new byte[]{}, 55), params);
    }

    private static String signWithSdk(String content) {
        ContextService contextService = ServiceProvider.get(ContextService.class);
        Context context = contextService.getContext();
        if (context == null || TextUtils.isEmpty(content)) {
            return "";
        }

        String sign = "";
        try {
            sign = KWEGIDDFP.doSign(context, content);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
        return emptyIfNull(sign);
    }

    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }
}
