package app.http.cookie;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** An http or https address; parsing and resolving are handed on to OkHttp's HttpUrl. */
public final class HttpUrl2 {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public final String url;
    // Encoded names and values, in turn; null when the address has no query.
    public final List<String> queryNamesAndValues;
    final okhttp3.HttpUrl httpUrl;

    HttpUrl2(okhttp3.HttpUrl httpUrl) {
        this.httpUrl = httpUrl;
        this.url = httpUrl.toString();
        this.queryNamesAndValues = splitQuery(httpUrl.encodedQuery());
    }

    public HttpUrlBuilder newBuilder() {
        HttpUrlBuilder builder = new HttpUrlBuilder();
        builder.base = httpUrl;
        builder.queryNamesAndValues = queryNamesAndValues != null ? new ArrayList<>(queryNamesAndValues) : null;
        return builder;
    }

    // A builder for the address that link names, resolved against this one; null when it is no address.
    public HttpUrlBuilder newBuilder(String link) {
        HttpUrlBuilder builder = new HttpUrlBuilder();
        return builder.parse(this, link) == HttpUrlBuilder.ParseResult.SUCCESS ? builder : null;
    }

    @Override
    public String toString() {
        return url;
    }

    static List<String> splitQuery(String encodedQuery) {
        if (encodedQuery == null) return null;
        List<String> result = new ArrayList<>();
        for (String pair : encodedQuery.split("&", -1)) {
            int equals = pair.indexOf('=');
            result.add(equals == -1 ? pair : pair.substring(0, equals));
            result.add(equals == -1 ? null : pair.substring(equals + 1));
        }
        return result;
    }

    public static String canonicalize(String input, String encodeSet, boolean alreadyEncoded, boolean strict,
                                      boolean plusIsSpace, boolean asciiOnly) {
        return encodeComponent(input, encodeSet, alreadyEncoded, strict, plusIsSpace, asciiOnly, null);
    }

    // Percent-encodes controls, the characters of encodeSet, non-ASCII ones when asciiOnly, and '%' unless it
    // already starts an escape of an encoded input (in strict mode, a valid one).
    public static String encodeComponent(String input, String encodeSet, boolean alreadyEncoded, boolean strict,
                                         boolean plusIsSpace, boolean asciiOnly, Charset charset) {
        Charset cs = charset != null ? charset : StandardCharsets.UTF_8;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < input.length(); ) {
            int c = input.codePointAt(i);
            if (alreadyEncoded && (c == '\t' || c == '\n' || c == '\f' || c == '\r')) {
                // dropped
            } else if (c == '+' && plusIsSpace) {
                out.append(alreadyEncoded ? "+" : "%2B");
            } else if (c < 0x20 || c == 0x7f || (c >= 0x80 && asciiOnly) || encodeSet.indexOf(c) != -1
                    || (c == '%' && (!alreadyEncoded || (strict && !isEscape(input, i))))) {
                for (byte b : new String(Character.toChars(c)).getBytes(cs)) {
                    out.append('%').append(HEX_DIGITS[(b >> 4) & 0xf]).append(HEX_DIGITS[b & 0xf]);
                }
            } else {
                out.appendCodePoint(c);
            }
            i += Character.charCount(c);
        }
        return out.toString();
    }

    private static boolean isEscape(String input, int pos) {
        return pos + 2 < input.length()
                && Character.digit(input.charAt(pos + 1), 16) != -1
                && Character.digit(input.charAt(pos + 2), 16) != -1;
    }

    public static final class HttpUrlBuilder {

        public enum ParseResult { SUCCESS, INVALID }

        public List<String> queryNamesAndValues;
        okhttp3.HttpUrl base;

        // Reads input, resolved against base when one is given.
        public ParseResult parse(HttpUrl2 base, String input) {
            okhttp3.HttpUrl parsed = base != null ? base.httpUrl.resolve(input) : okhttp3.HttpUrl.parse(input);
            if (parsed == null) return ParseResult.INVALID;
            this.base = parsed;
            this.queryNamesAndValues = splitQuery(parsed.encodedQuery());
            return ParseResult.SUCCESS;
        }

        public HttpUrl2 build() {
            if (base == null) throw new IllegalStateException("no address");
            StringBuilder query = null;
            if (queryNamesAndValues != null) {
                query = new StringBuilder();
                for (int i = 0; i < queryNamesAndValues.size(); i += 2) {
                    if (i > 0) query.append('&');
                    query.append(queryNamesAndValues.get(i));
                    String value = queryNamesAndValues.get(i + 1);
                    if (value != null) query.append('=').append(value);
                }
            }
            return new HttpUrl2(base.newBuilder().encodedQuery(query == null ? null : query.toString()).build());
        }
    }
}
