/*
 * Gives a plugin, named by a package string, a platform ContextThemeWrapper whose application
 * context, class loader, resources, system services and theme each pass through ContextHelper with
 * that name. The theme is created on the first getTheme call and cached. Its id comes from a
 * reflective read in the constructor or from setTheme. Callback registration is forwarded
 * unchanged to the wrapped context.
 */
package com.kwad.library.plugincontext;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import com.kwad.sdk.theme.ContextDelegate;
import com.kwad.sdk.utils.BaseContextUtils;

import app.util.crypto.Base64XorKt;

public final class PluginContextWrapper extends ContextThemeWrapper implements ContextDelegate {
    /**
     * The target of every delegating override; getBaseContext and getDelegatedContext both return
     * it.
     */
    private final ContextThemeWrapper baseContext;
    private Resources.Theme cachedTheme;
    /**
     * Passed to every ContextHelper call so that the helper can resolve plugin-specific objects.
     */
    private String pluginPackageName;
    private int themeResId;

    public PluginContextWrapper(ContextThemeWrapper contextThemeWrapper, String str) {
        // The platform superclass gets theme id 0, while the id read below only feeds createTheme.
        super(contextThemeWrapper, 0);
        this.baseContext = contextThemeWrapper;
        this.pluginPackageName = str;
        // Read the wrapped context's theme resource id reflectively
        try {
            Object callMethod = BaseContextUtils.callMethod(contextThemeWrapper, Base64XorKt.decodeText(new byte[]{}, 66));
            if (callMethod == null) {
                // themeResId keeps its default 0.
                return;
            }
            // A cast failure or any exception from the call is swallowed, leaving 0.
            this.themeResId = ((Integer) callMethod).intValue();
        } catch (Throwable unused) {
        }
    }

    @Override // android.content.ContextWrapper
    public final Context getApplicationContext() {
        return ContextHelper.wrapApplicationContext(this.baseContext.getApplicationContext(), this.pluginPackageName);
    }

    @Override // android.content.ContextWrapper
    public final Context getBaseContext() {
        return this.baseContext;
    }

    @Override // android.content.ContextWrapper
    public final ClassLoader getClassLoader() {
        // super.getClassLoader resolves through the base given to the super constructor, which is
        // this same wrapped context.
        return ContextHelper.wrapClassLoader(super.getClassLoader(), this.pluginPackageName);
    }

    @Override // com.kwad.sdk.theme.ContextDelegate
    public final Context getDelegatedContext() {
        return this.baseContext;
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final Resources getResources() {
        return ContextHelper.wrapResources(this.baseContext.getResources(), this.pluginPackageName);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final Object getSystemService(String str) {
        return ContextHelper.wrapSystemService(this.baseContext.getSystemService(str), str, this);
    }

    @Override // android.view.ContextThemeWrapper, android.content.ContextWrapper, android.content.Context
    public final Resources.Theme getTheme() {
        Resources.Theme theme;
        try {
            theme = super.getTheme();
        } catch (Exception e) {
            e.printStackTrace();
            // If no theme is cached yet, createTheme then receives null for both theme arguments.
            theme = null;
        }
        Resources.Theme theme2 = this.cachedTheme;
        // Rebuilds when nothing is cached or when the cache is super's own theme object. A cached
        // distinct theme is returned as is, even after setTheme.
        if (theme2 == null || theme2 == theme) {
            this.cachedTheme = ContextHelper.createTheme(theme, theme2, this.themeResId, this.pluginPackageName);
        }
        return this.cachedTheme;
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final void registerComponentCallbacks(ComponentCallbacks componentCallbacks) {
        this.baseContext.registerComponentCallbacks(componentCallbacks);
    }

    @Override // android.view.ContextThemeWrapper
    public final void setTheme(int i) {
        // Recorded first so that createTheme picks up the new id the next time it runs.
        this.themeResId = i;
        super.setTheme(i);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final void unregisterComponentCallbacks(ComponentCallbacks componentCallbacks) {
        // Mirrors registerComponentCallbacks, so both calls reach the same wrapped context.
        this.baseContext.unregisterComponentCallbacks(componentCallbacks);
    }
}
