/*
 * Wraps a host Application so that the application context, assets, resources and class loader
 * come from a ThemeContextWrapper2. Starting activities and services, binding, broadcasting,
 * lifecycle callbacks and setTheme go straight to the wrapped Application. The constructor makes
 * the theme context this object's base context by setting a field reflectively, and falls back to
 * attachBaseContext if that throws. getDelegatedContext hands the wrapped Application back to
 * ContextDelegate callers.
 */
package com.kwad.sdk.theme;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.kwad.sdk.utils.BaseContextUtils;

import app.util.crypto.Base64XorKt;

public final class ApplicationWrapper extends Application implements ContextDelegate {

    /**
     * The real Application; every component, service, broadcast and lifecycle call below is
     * forwarded to it, so those calls act on the host rather than on the theme context.
     */
    private final Application delegate;
    /**
     * Answers getApplicationContext, getAssets, getResources and getClassLoader for this wrapper.
     */
    private final ThemeContextWrapper2 themeContext;

    public ApplicationWrapper(Application delegate, ThemeContextWrapper2 contextWrapper) {
        this.delegate = delegate;
        this.themeContext = contextWrapper;
        try {
            // The field name is decoded at runtime; any Throwable, including a missing field, is
            // caught so construction continues through the fallback instead of failing.
            BaseContextUtils.setField(this, Base64XorKt.decodeText(new byte[0], 163), themeContext);
        } catch (Throwable ignore) {
            // Reflective set failed; attach the wrapped context directly
            attachBaseContext(themeContext);
        }
    }

    @Nullable
    @Override
    public ComponentName startService(Intent service) {
        return delegate.startService(service);
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        return delegate.bindService(service, conn, flags);
    }

    @Override
    public void startActivity(Intent intent) {
        delegate.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        delegate.startActivity(intent, options);
    }

    @Override
    public void startActivities(Intent[] intents) {
        delegate.startActivities(intents);
    }

    @Override
    public void startActivities(Intent[] intents, @Nullable Bundle options) {
        delegate.startActivities(intents, options);
    }

    /**
     * Limited to API 26 and above, the level at which startForegroundService exists on Context.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Nullable
    @Override
    public ComponentName startForegroundService(Intent service) {
        return delegate.startForegroundService(service);
    }

    @Override
    public boolean stopService(Intent name) {
        return delegate.stopService(name);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        delegate.unbindService(conn);
    }

    @Override
    public void sendBroadcast(Intent intent) {
        delegate.sendBroadcast(intent);
    }

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        delegate.registerActivityLifecycleCallbacks(callback);
    }

    @Override
    public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        delegate.unregisterActivityLifecycleCallbacks(callback);
    }

    @Override
    public void setTheme(int resId) {
        delegate.setTheme(resId);
    }

    /**
     * Goes to the theme context rather than the wrapped Application, which returns its cached
     * ApplicationWrapper when its own base is an Application.
     */
    @Override
    public Context getApplicationContext() {
        return themeContext.getApplicationContext();
    }

    @Override
    public AssetManager getAssets() {
        return themeContext.getAssets();
    }

    @Override
    public Resources getResources() {
        return themeContext.getResources();
    }

    @Override
    public ClassLoader getClassLoader() {
        return themeContext.getClassLoader();
    }

    @NonNull
    @Override
    public Context getDelegatedContext() {
        return delegate;
    }
}
