package app.sdk.core.lib.common.net;

/** Which HTTP methods may, and which must, carry a request body. */
public final class RequestMethods {

    private RequestMethods() {
    }

    public static boolean permitsBody(String method) {
        return !(method.equals("GET") || method.equals("HEAD"));
    }

    public static boolean requiresBody(String method) {
        return method.equals("POST") || method.equals("PUT") || method.equals("PATCH")
                || method.equals("PROPPATCH") || method.equals("REPORT");
    }
}
