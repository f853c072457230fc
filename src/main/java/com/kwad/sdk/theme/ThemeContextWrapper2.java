/*
 * Themed context that takes its resources, assets and class loader from a ResourceManager, while
 * system services and component-callback registration go to the original base context. The theme
 * id comes from ContextHelper2.getThemeResId at construction. getApplicationContext yields a
 * wrapped Application and caches it once the base is an Application. One decoded system service
 * name is intercepted to return a LayoutInflater built once for this context.
 */
package com.kwad.sdk.theme;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.x.q.NativeStringDecoder;

public final class ThemeContextWrapper2 extends ContextThemeWrapper {

    private final Context baseContext;
    /**
     * Supplies the Resources, the AssetManager taken from them, and the ClassLoader returned by
     * this context.
     */
    private final ResourceManager resourceProvider;

    /**
     * Created lazily on the first request for the intercepted service name and reused afterwards.
     */
    private LayoutInflater mInflater;

    /**
     * Filled only when the base context is an Application or an ApplicationWrapper; otherwise each
     * call wraps the base again.
     */
    private ApplicationWrapper cachedApplication;

    public ThemeContextWrapper2(Context base, ResourceManager resourceProvider) {
        // The theme id is derived from base inside the super call, before any field of this class
        // is assigned.
        super(base, ContextHelper2.getThemeResId(base));
        this.baseContext = base;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        // The new configuration context goes through wrapContextIfNeed, so callers receive
        // whatever wrapping ContextHelper2 applies to it.
        return ContextHelper2.wrapContextIfNeed(super.createConfigurationContext(overrideConfiguration));
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks callback) {
        // Forwarded to the original base context, so this registration and the matching
        // unregistration below target the same object.
        baseContext.registerComponentCallbacks(callback);
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
        baseContext.unregisterComponentCallbacks(callback);
    }

    @Override
    public Context getApplicationContext() {
        if (this.cachedApplication != null) {
            return this.cachedApplication;
        }
        if (baseContext instanceof ApplicationWrapper) {
            return this.cachedApplication = (ApplicationWrapper) baseContext;
        }
        if (baseContext instanceof Application) {
            // An Application base is wrapped once here and the result cached for every later call.
            return this.cachedApplication = (ApplicationWrapper) ContextHelper2.wrapContextIfNeed(baseContext);
        }

        // For a base that is not an Application the result is not cached and is recomputed on
        // every call.
        return ContextHelper2.wrapContextIfNeed(baseContext);
    }

    @Override
    public ApplicationInfo getApplicationInfo() {
        return super.getApplicationInfo();
    }

    @Override
    public AssetManager getAssets() {
        return resourceProvider.getResources().getAssets();
    }

    @Override
    public Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public ClassLoader getClassLoader() {
        return resourceProvider.getClassLoader();
    }

    @Override
    public Resources getResources() {
        return resourceProvider.getResources();
    }

    @Override
    public Object getSystemService(String name) {
        // Only this one decoded name is intercepted; every other service name falls through to the
        // base context.
        if (NativeStringDecoder.decodeString(new byte[0], 239).equals(name)) {
            if (mInflater == null) {
                // Built by ContextHelper2 from the base context and this wrapper, then kept for
                // later calls.
                mInflater = ContextHelper2.cloneInflater(baseContext, this);
            }
            return mInflater;
        }
        return baseContext.getSystemService(name);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
    }

    @Override
    public Resources.Theme getTheme() {
        return super.getTheme();
    }
}
