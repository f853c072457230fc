// Stand-in for the ad SDK's delegate-wrapper helper (outside code). Once the resource manager has merged the SDK's
// resources (setEnabled), contexts are wrapped in the theme wrappers, which take the SDK's resources, class loader
// and theme; unwrapping follows each wrapper back to the context it wraps.
package com.kwad.sdk.theme;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

public final class ContextHelper {
    private static volatile boolean enabled;

    private ContextHelper() {
    }

    public static boolean isActive() {
        return enabled;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static Context wrapContextIfNeed(Context context) {
        if (context == null || context instanceof ContextDelegate) {
            return context;
        }
        if (context instanceof Application) {
            return new ApplicationWrapper((Application) context, new ThemeContextWrapper2(context, ResourceManager.getInstance()));
        }
        if (context instanceof androidx.appcompat.view.ContextThemeWrapper) {
            return new AppCompatThemeContext((androidx.appcompat.view.ContextThemeWrapper) context);
        }
        if (context instanceof android.view.ContextThemeWrapper) {
            return new ThemeContextWrapper((android.view.ContextThemeWrapper) context);
        }
        return new ThemedContextWrapper(context);
    }

    public static Context unwrapDelegate(Context context) {
        while (context instanceof ContextDelegate) {
            context = ((ContextDelegate) context).getDelegatedContext();
        }
        return context;
    }

    public static Context unwrapDelegated(Context context) {
        return unwrapDelegate(context);
    }

    public static ClassLoader replaceExternalClassLoader(ClassLoader classLoader) {
        ClassLoader sdkLoader = ResourceManager.getInstance().getClassLoader();
        return sdkLoader != null ? sdkLoader : classLoader;
    }

    public static Resources.Theme replaceTheme(Resources.Theme theme, Resources.Theme cached, int themeResId) {
        Resources resources = ResourceManager.getInstance().getResources();
        if (resources == null) {
            return theme != null ? theme : cached;
        }
        Resources.Theme merged = resources.newTheme();
        if (theme != null) {
            merged.setTo(theme);
        }
        if (themeResId != 0) {
            merged.applyStyle(themeResId, true);
        }
        return merged;
    }
}
