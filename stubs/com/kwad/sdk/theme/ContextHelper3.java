// Stand-in for the ad SDK's plain context wrapper (outside code), used while the delegate wrappers are off: a
// context is wrapped once in a ThemeContextWrapper2 (an Application in an ApplicationWrapper) over the resource
// manager, kept for that context until its activity is destroyed, and unwrapped back to the context it wraps.
package com.kwad.sdk.theme;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public final class ContextHelper3 {
    private static final Map<Context, Context> WRAPPED = new WeakHashMap<>();

    private ContextHelper3() {
    }

    public static boolean isWrapped(Context context) {
        return context instanceof ThemeContextWrapper2 || context instanceof ApplicationWrapper;
    }

    public static Context unwrap(Context context) {
        if (context instanceof ThemeContextWrapper2) {
            return ((ThemeContextWrapper2) context).getBaseContext();
        }
        if (context instanceof ApplicationWrapper) {
            return ((ApplicationWrapper) context).getDelegatedContext();
        }
        return context;
    }

    public static Context unwrapContextIfNeed(Context context) {
        while (isWrapped(context)) {
            context = unwrap(context);
        }
        return context;
    }

    public static Context unwrapDelegate(Context context) {
        return unwrapContextIfNeed(context);
    }

    public static synchronized Context wrapContextIfNeed(Context context) {
        if (context == null || isWrapped(context)) {
            return context;
        }
        Context wrapped = WRAPPED.get(context);
        if (wrapped == null) {
            ThemeContextWrapper2 themed = new ThemeContextWrapper2(context, ResourceManager.getInstance());
            wrapped = context instanceof Application ? new ApplicationWrapper((Application) context, themed) : themed;
            WRAPPED.put(context, wrapped);
        }
        return wrapped;
    }

    public static synchronized void onDestroy(Activity activity) {
        WRAPPED.remove(activity);
    }
}
