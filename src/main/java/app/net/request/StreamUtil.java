/*
 * Reads a response body as text, returning null instead of throwing when the body is missing or
 * reading fails.
 */
package app.net.request;

import app.http.cookie.ResponseBody2;

public final class StreamUtil {

    public static String readBodyString(ResponseBody2 body) {
        if (body == null) {
            return null;
        }
        try {
            return body.readText();
        } catch (Throwable ignore) {
            return null;
        }
    }
}
