/*
 * Holds a fixed list of fifteen strings, filled once in the static initializer, and answers
 * whether a URL exactly equals one of them.
 */
package com.kwad.sdk.core.webview.cache2;

import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.util.crypto.Base64XorKt;

public final class UrlWhitelist {
    /**
     * Filled only during class initialization and never changed afterwards by this class.
     */
    private static final List<String> whiteList = new ArrayList<>();

    static {
        whiteList.add(NativeStringDecoder.decodeString(new byte[]{}, 58));
        whiteList.add(NativeStringDecoder.decodeString(new byte[]{}, 201));
        whiteList.add(NativeStringDecoder.decodeString(new byte[]{}, 154));
        whiteList.add(Base64XorKt.decodeText(new byte[]{}, 20));
        whiteList.add(NativeStringDecoder.decodeString(new byte[]{}, 31));
        whiteList.add(NativeStringDecoder.decodeString(new byte[]{}, 135));
        whiteList.add(Base64XorKt.decodeText(new byte[]{}, 97));
        whiteList.add(Base64XorKt.decodeText(new byte[]{}, 172));
        whiteList.add(Base64XorKt.decodeText(new byte[]{}, 15));
        whiteList.add(NativeStringDecoder.decodeString(new byte[]{}, 209));
        whiteList.add(Base64XorKt.decodeText(new byte[]{}, 52));
        whiteList.add(Base64XorKt.decodeText(new byte[]{}, 14));
        whiteList.add(Base64XorKt.decodeText(new byte[]{},
                88));
        whiteList.add(Base64XorKt.decodeText(new byte[]{}, 250));
        whiteList.add(NativeStringDecoder.decodeString(new byte[]{}, 129));
    }

    /**
     * Uses exact, case-sensitive equality, so a listed URL with an added query or different letter
     * case does not match.
     */
    public static boolean isWhitelisted(String url) {
        return whiteList.contains(url);
    }
}
