package app.core.viewmodel;

import android.app.Application;
import android.content.Context;

/** The running Application, under the names its callers use (set at launch, see app.cleanup.AppContextHolder). */
public final class AppContextHolder {
    public static Context context;
    public static Application appContext;
    public static Application application;
    public static boolean cacheEnabled;
    public static boolean isDebugEnabled;

    /** The holder as one object, for callers that read it through {@code instance}. */
    public static final Instance instance = new Instance();

    private AppContextHolder() {
    }

    public static void init(Application application) {
        context = application;
        appContext = application;
        AppContextHolder.application = application;
    }

    public static Application getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getApplicationContext() {
        return context;
    }

    public static Context context() {
        return context;
    }

    public static Context currentContext() {
        return context;
    }

    public static Application application() {
        return appContext;
    }

    public static Application getApplication() {
        return appContext;
    }

    public static Application endCode() {
        return appContext;
    }

    public static Application get() {
        return appContext;
    }

    /** The holder's readings as instance members. */
    public static final class Instance {
        public Context context() {
            return context;
        }

        public Context getContext() {
            return context;
        }
    }

    /** The same holder, under the nested name its callers use. */
    public static final class AppContextHolder2 {
        public static Context getContext() {
            return context;
        }
    }
}
