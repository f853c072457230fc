// Stand-in for the plug-in library's context helper (outside code): a plug-in context takes the loaded plug-in's
// application context, class loader, resources, services and theme by its package name. No plug-in is loaded here,
// so each answers with the host's own (a layout inflater cloned into the plug-in context, as wrappers give it).
package com.kwad.library.plugincontext;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

public final class ContextHelper {
    private ContextHelper() {
    }

    public static Context wrapApplicationContext(Context context, String pluginPackage) {
        return context;
    }

    public static ClassLoader wrapClassLoader(ClassLoader classLoader, String pluginPackage) {
        return classLoader;
    }

    public static Resources wrapResources(Resources resources, String pluginPackage) {
        return resources;
    }

    public static Object wrapSystemService(Object service, String name, Context context) {
        return service instanceof LayoutInflater ? ((LayoutInflater) service).cloneInContext(context) : service;
    }

    public static Resources.Theme createTheme(Resources.Theme theme, Resources.Theme cached, int themeResId, String pluginPackage) {
        return theme != null ? theme : cached;
    }
}
