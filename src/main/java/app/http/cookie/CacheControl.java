package app.http.cookie;

/** A request's caching directives, read from its Cache-Control and Pragma headers. */
public final class CacheControl {

    public final okhttp3.CacheControl directives;

    public CacheControl(okhttp3.CacheControl directives) {
        this.directives = directives;
    }

    public static CacheControl parse(Headers2 headers) {
        return new CacheControl(okhttp3.CacheControl.parse(headers.toOkHttp()));
    }

    @Override
    public String toString() {
        return directives.toString();
    }
}
