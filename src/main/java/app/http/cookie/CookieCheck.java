package app.http.cookie;

/** Checks an argument a request is made with. */
public final class CookieCheck {

    private CookieCheck() {
    }

    public static void check(String value) {
        if (value == null) throw new NullPointerException();
    }
}
