package app.cleanup;

import android.app.Application;
import android.content.Context;

/** The running Application, set by the Application base class when its base context is attached. */
public final class AppContextHolder {
    public static Application appContext;
    public static Application app;
    public static Application APP;
    public static Context context;

    private AppContextHolder() {
    }

    public static Application getApplication() {
        return appContext;
    }

    public static void init(Application application) {
        appContext = application;
        app = application;
        APP = application;
        context = application;
    }
}
