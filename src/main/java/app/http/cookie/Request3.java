/*
 * Holds an HTTP request's URL, method, headers, body and tag, assembled through the nested
 * Builder, which checks each piece as it is set. A Builder is filled via setUrl or urlString,
 * method or post, and addHeader or headers. Its build() checks that a URL was given and passes
 * itself to the Request3 constructor, which turns the header builder into a Headers2.
 * Builder(Request3) goes the other way, seeding a builder from an existing request. Cache-control
 * data is parsed from the headers on first use and kept.
 */
package app.http.cookie;

import com.x.q.NativeStringDecoder;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

import app.sdk.core.lib.common.net.RequestMethods;

public final class Request3 {
    public final HttpUrl2 url;
    public final String method;
    public final Headers2 headers;
    public final RequestBody body;
    public final Object tag;

    /**
     * Filled by getCacheControl and volatile, so a value parsed on one thread is visible to
     * others. Racing threads may each parse, and the last write wins.
     */
    public volatile CacheControl cachedCacheControl;

    public Request3(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = new Headers2(builder.headers);
        this.body = builder.body;
        // When no tag was set, the request tags itself; toString relies on this to print null
        // instead of the request.
        this.tag = builder.tag != null ? builder.tag : this;
    }

    public CacheControl getCacheControl() {
        // Headers are parsed only while the cached value is null; later calls return the stored
        // object.
        CacheControl result = cachedCacheControl;
        if (result == null) {
            cachedCacheControl = result = CacheControl.parse(headers);
        }
        return result;
    }

    @Override

    public String toString() {
        // Joins decoded label text with the method, url and tag. A self-tag (the default) prints
        // as null, so toString never recurses into itself.
        return Base64XorKt.decodeText(new byte[]{}, 58)
                + method
                + NativeStringDecoder.decodeString(new byte[]{}, 80)
                + url
                + Base64XorKt.decodeText(new byte[]{}, 50)
                + (tag != this ? tag : null) + '}';
    }

    public static class Builder {
        public HttpUrl2 url;
        public String method;
        public Headers2.HeadersBuilder headers;
        public RequestBody body;
        public Object tag;

        public Builder() {
            // The default method is decoded text. The URL stays null until set, so build() fails
            // if it is never given.
            this.method = NativeStringDecoder.decodeString(new byte[]{}, 198);
            this.headers = new Headers2.HeadersBuilder();
        }

        /**
         * Reuses url, body and tag by reference, and turns the headers back into a builder via
         * newBuilder.
         */
        public Builder(Request3 request) {
            url = request.url;
            method = request.method;
            body = request.body;
            tag = request.tag;
            headers = request.headers.newBuilder();
        }

        // Replaces every value of the header with the given one.
        public Builder addHeader(String name, String value) {
            Headers2.HeadersBuilder headersBuilder = headers;
            headersBuilder.checkNameAndValue(name, value);
            // Removing first is what makes this replace rather than append. Names and values sit
            // alternately in namesAndValues, and the value is trimmed before it is stored.
            headersBuilder.removeAll(name);
            headersBuilder.namesAndValues.add(name);
            headersBuilder.namesAndValues.add(value.trim());
            return this;
        }

        public Builder headers(Headers2 headers) {
            // Discards any headers added so far and starts from the given set.
            this.headers = headers.newBuilder();
            return this;
        }

        public Builder setUrl(HttpUrl2 url) {
            if (url == null) throw new NullPointerException(NativeStringDecoder.decodeString(new byte[]{}, 111));
            this.url = url;
            return this;
        }

        public Builder urlString(String url) {
            if (url == null) {
                throw new NullPointerException(Base64XorKt.decodeText(new byte[]{}, 226));
            }

            // Rewrites a case-insensitive 3- or 4-character prefix to decoded replacement text
            // before parsing. For example, in the 3-character branch everything from index 3 on is
            // kept and appended after the replacement.
            if (url.regionMatches(true, 0, Base64XorKt.decodeText(new byte[]{}, 220), 0, 3)) {
                url = Base64XorKt.decodeText(new byte[]{}, 239) + url.substring(3);
            } else if (url.regionMatches(true, 0, NativeStringDecoder.decodeString(new byte[]{}, 42), 0, 4)) {
                url = NativeStringDecoder.decodeString(new byte[]{}, 62) + url.substring(4);
            }

            HttpUrl2 parsed = null;

            HttpUrl2.HttpUrlBuilder builder = new HttpUrl2.HttpUrlBuilder();
            // Any parse result other than SUCCESS leaves parsed null, which leads to the
            // IllegalArgumentException below.
            if (builder.parse(null, url) == HttpUrl2.HttpUrlBuilder.ParseResult.SUCCESS) {
                parsed = builder.build();
            }

            if (parsed == null) throw new IllegalArgumentException(
                    TextHelper.concatDecoded(new byte[]{}, 225, new StringBuilder(), url));
            setUrl(parsed);
            return this;
        }

        public Request3 build() {
            // The URL is the only field build() requires, since the method has a default and
            // headers start empty.
            if (url == null) throw new IllegalStateException(Base64XorKt.decodeText(new byte[]{}, 47));
            return new Request3(this);
        }

        public Builder method(String method, RequestBody body) {
            if (method == null) throw new NullPointerException(Base64XorKt.decodeText(new byte[]{}, 83));
            if (method.length() == 0) throw new IllegalArgumentException(NativeStringDecoder.decodeString(new byte[]{}, 13));
            // Two checks against RequestMethods: a body is rejected for methods that do not permit
            // one, and a missing body is rejected for methods that require one. Method and body
            // are stored together only when both checks pass.
            if (body != null && !RequestMethods.permitsBody(method)) {
                StringBuilder message = new StringBuilder();
                TextHelper.appendDecoded(new byte[]{}, 235, message, method);
                throw new IllegalArgumentException(TextHelper.finishDecoded(new byte[]{}, 186, message));
            }

            if (body == null && RequestMethods.requiresBody(method)) {
                StringBuilder message = new StringBuilder();
                TextHelper.appendDecoded(new byte[]{}, 88, message, method);
                throw new IllegalArgumentException(TextHelper.finishDecoded(new byte[]{}, 124, message));
            }

            this.method = method;
            this.body = body;
            return this;
        }

        public Builder post(RequestBody body) {
            // Delegates to method() with a decoded method name, so the same body checks apply.
            return method(Base64XorKt.decodeText(new byte[]{}, 66), body);
        }
    }
}
