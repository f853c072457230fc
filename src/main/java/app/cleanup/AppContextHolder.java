package app.cleanup;

import android.content.Context;

/** The application context, kept where code without a context of its own can reach it. */
public final class AppContextHolder {
    public static Context appContext;
    public static Context context;
    public static Context app;
    public static Context APP;

    private AppContextHolder() {
    }
}
