package app.net.util2;

import okhttp3.OkHttp;

/** The HTTP library's own user-agent text (the client's requests go through OkHttp). */
public final class TextUtil {

    private TextUtil() {
    }

    public static String text() {
        return "okhttp/" + OkHttp.VERSION;
    }
}
