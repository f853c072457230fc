/*
 * Routes Contexts through the SDK's context wrapping and resolves the Application object. When
 * ContextService reports wrapping enabled, wrapContextIfNeed and unwrapContext choose between
 * ContextHelper (when it is active) and ContextHelper3, and if the result is not in the expected
 * state they report a caught exception instead of throwing. Inflaters used with wrapped contexts
 * have two reflectively named fields set to null. The Application is found once through a chain of
 * fallbacks and cached in the static appContext, which getApplication may replace with a wrapped
 * instance. Several entry points first call checkInit, which only reports when ResourceManager is
 * not initialized.
 */
package com.kwad.sdk.theme;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.lifecycle.ActivityLifecycleHub;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.BaseContextUtils;
import com.x.q.NativeStringDecoder;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public final class ContextHelper2 {
    /**
     * Cached Application: filled by resolveApplication, replaced by getApplication when
     * ContextHelper is active, and set by setApplication only while empty.
     */
    private static Application appContext;

    /**
     * The context is wrapped first; the two fields are cleared only when the wrapped result is a
     * ContextHelper3 wrapper, and a raw inflater is returned otherwise.
     */
    public static LayoutInflater getLayoutInflater(Context context) {
        context = wrapContextIfNeed(context);
        if (!ContextHelper3.isWrapped(context)) {
            return LayoutInflater.from(context);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        resetFactories(inflater);
        return inflater;
    }

    private static void resetFactories(LayoutInflater inflater) {
        // Both fields are named by decoded strings and set to null through
        // BaseContextUtils.setField.
        BaseContextUtils.setField(inflater, NativeStringDecoder.decodeString(new byte[]{}, 195), null);
        BaseContextUtils.setField(inflater, NativeStringDecoder.decodeString(new byte[]{}, 255), null);
    }

    public static LayoutInflater cloneInflater(Context base, Context target) {
        // Takes the inflater of base's own base context, one level down, then clones it into
        // target; only the clone has its fields cleared.
        LayoutInflater inflater = LayoutInflater.from(getBaseContextOrSelf(base));
        inflater = inflater.cloneInContext(target);
        resetFactories(inflater);
        return inflater;
    }

    private static Context getBaseContextOrSelf(Context context) {
        // Unwraps a single level only; a ContextWrapper with no base context yields null.
        if (context instanceof ContextWrapper) {
            final ContextWrapper wrapper = (ContextWrapper) context;
            return wrapper.getBaseContext();
        }
        return context;
    }

    public static int getThemeResId(Context wrapper) {
        if (wrapper instanceof ContextThemeWrapper) {
            // The framework wrapper is read through a reflective call; a null result becomes 0.
            Object ret = BaseContextUtils.callMethod(wrapper, Base64XorKt.decodeText(new byte[]{}, 115));
            return (ret != null) ? (int) ret : 0;
        }
        if (wrapper instanceof androidx.appcompat.view.ContextThemeWrapper) {
            androidx.appcompat.view.ContextThemeWrapper wrapper2 = (androidx.appcompat.view.ContextThemeWrapper) wrapper;
            return wrapper2.getThemeResId();
        }
        return 0;
    }

    public static void onDestroy(Activity activity) {
        ContextHelper3.onDestroy(activity);
    }

    public static View inflate(Context context, @LayoutRes int layoutResId, @Nullable ViewGroup parent) {
        return getLayoutInflater(context).inflate(layoutResId, parent);
    }

    public static View inflate(Context context, @LayoutRes int layoutResId, @Nullable ViewGroup parent, boolean attachToRoot) {
        return getLayoutInflater(context).inflate(layoutResId, parent, false);
    }

    /**
     * checkInit does not stop the call. When ContextHelper is active, the resolved Application is
     * wrapped and cached, so later calls return the wrapped one from the cache; the cast throws
     * ClassCastException if the wrapped result is not an Application.
     */
    public static Application getApplication() {
        checkInit();
        Application application = resolveApplication();
        if (ContextHelper.isActive()) {
            application = (Application) ContextHelper.wrapContextIfNeed(application);
            appContext = application;
        }
        return application;
    }

    /**
     * Tries in order: the cache, the ServiceProvider context, its application context, that
     * context unwrapped as a delegate or ContextHelper3 wrapper, ActivityLifecycleHub, the
     * application context of a wrapper's base, then fallbackApplication. Each hit is stored in
     * appContext.
     */
    private static Application resolveApplication() {
        if (appContext != null) {
            return appContext;
        }
        Context context = ServiceProvider.getContext();
        if (context instanceof Application) {
            appContext = (Application) context;
            return appContext;
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof Application) {
            appContext = (Application) applicationContext;
            return appContext;
        }
        Context resolved;
        if (isDelegateContext(applicationContext)) {
            resolved = ContextHelper.unwrapDelegate(applicationContext);
        } else if (ContextHelper3.isWrapped(applicationContext)) {
            resolved = ContextHelper3.unwrapDelegate(applicationContext);
        } else {
            resolved = context.getApplicationContext();
        }
        if (resolved instanceof Application) {
            appContext = (Application) resolved;
        } else {
            Application application = ActivityLifecycleHub.getInstance().getApplication();
            if (application != null) {
                appContext = application;
            } else if (resolved instanceof ContextWrapper) {
                ContextWrapper wrapper = (ContextWrapper) resolved;
                Context base = wrapper.getBaseContext();
                base = (base != null) ? base.getApplicationContext() : null;
                if (base instanceof Application) {
                    appContext = (Application) base;
                }
            }
        }
        if (appContext == null) {
            appContext = fallbackApplication();
        }
        // toApplication keeps an Application but reports and yields null for anything else, which
        // leaves the cache empty, so the next call runs the chain again.
        appContext = toApplication(appContext);
        return appContext;
    }

    @Nullable
    public static Activity findActivity(@Nullable Context context) {
        // Checks the context itself, then its unwrapped form, and only then falls back to the
        // current activity tracked by ActivityLifecycleHub.
        if (context instanceof Activity) {
            return (Activity) context;
        }
        Context unwrapped = unwrapContext(context);
        if (unwrapped instanceof Activity) {
            return (Activity) unwrapped;
        }
        ActivityLifecycleHub.getInstance();
        return ActivityLifecycleHub.getCurrentActivity();
    }

    @NonNull
    public static Context unwrapContext(Context context) {
        checkInit();
        // With wrapping disabled, contexts are never treated as wrapped, so they are returned
        // unchanged.
        if (!ServiceProvider.get(ContextService.class).isContextWrapEnabled()) {
            return context;
        }
        if (isRawContext(context)) {
            return context;
        }
        // A delegate is unwrapped by ContextHelper and anything else by ContextHelper3;
        // checkUnwrapped only reports a result that is still wrapped.
        context = isDelegateContext(context) ? ContextHelper.unwrapDelegated(context) : ContextHelper3.unwrapContextIfNeed(context);
        return checkUnwrapped(context);
    }

    private static Context checkUnwrapped(Context context) {
        // Reports with the class name and the dynamic-load flag but still returns the context
        // unchanged.
        if (ContextHelper3.isWrapped(context) || (context instanceof ContextDelegate)) {
            ServiceProvider.reportSdkCaughtException(
                    new RuntimeException(new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 232))
                            .append(context.getClass().getName())
                            .append(Base64XorKt.decodeText(new byte[]{}, 90))
                            .append(ServiceProvider.get(ContextService.class).isDynamicLoad())
                            .toString()
                    ));
        }
        return context;
    }

    private static Application toApplication(Context context) {
        // Non-Application input is reported with its class name, the dynamic-load flag and the
        // wrap-enabled flag, and null is returned.
        if (context instanceof Application) {
            return (Application) context;
        }
        boolean dynamicLoad = ServiceProvider.get(ContextService.class).isDynamicLoad();
        StringBuilder builder = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 171));
        builder.append(context.getClass().getName());
        TextHelper.appendDecodedBoolean(new byte[]{}, 141, builder, dynamicLoad);
        ServiceProvider.reportSdkCaughtException(
                new RuntimeException(builder
                        .append(Base64XorKt.decodeText(new byte[]{}, 49))
                        .append(ServiceProvider.get(ContextService.class).isContextWrapEnabled())
                        .toString()
                ));
        return null;
    }

    @NonNull
    private static Context checkWrapped(Context context) {
        // The expected state depends on ContextHelper: when active the result must be a
        // ContextDelegate, otherwise a ContextHelper3 wrapper; a mismatch is only reported, and
        // the context is returned either way.
        if (ContextHelper.isActive() && !isDelegateContext(context)) {
            ServiceProvider.reportSdkCaughtException(new RuntimeException(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 222))
                    .append(context.getClass().getName())
                    .append(NativeStringDecoder.decodeString(new byte[]{}, 48))
                    .append(ServiceProvider.get(ContextService.class).isDynamicLoad())
                    .toString()
            ));
        } else if (!ContextHelper.isActive() && !ContextHelper3.isWrapped(context)) {
            ServiceProvider.reportSdkCaughtException(new RuntimeException(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 160))
                    .append(context.getClass().getName())
                    .append(Base64XorKt.decodeText(new byte[]{}, 163))
                    .append(ServiceProvider.get(ContextService.class).isDynamicLoad())
                    .toString()
            ));
        }
        return context;
    }

    private static boolean isDelegateContext(Context context) {
        return context instanceof ContextDelegate;
    }

    public static boolean isValidContext(Context context) {
        return context != null;
    }

    public static boolean isRawContext(Context context) {
        // Raw means neither a ContextDelegate nor a ContextHelper3 wrapper.
        return !isDelegateContext(context) && !ContextHelper3.isWrapped(context);
    }

    public static Context unwrapToRaw(Context context) {
        // Each round peels one ContextHelper3 layer and then one delegate layer, for up to six
        // rounds counting the one before the loop. Example: wrapper, delegate, wrapper, raw gets
        // wrapper and delegate stripped first, and the loop's first round strips the last wrapper
        // and returns raw. A context still layered after six rounds, or one reached when a
        // Throwable is reported, is returned as is.
        try {
            if (ContextHelper3.isWrapped(context)) {
                context = ContextHelper3.unwrap(context);
            }
            if (context instanceof ContextDelegate) {
                context = ((ContextDelegate) context).getDelegatedContext();
            }
            if (isRawContext(context)) {
                return context;
            }
            for (int j = 0; j < 5; ++j) {
                if (ContextHelper3.isWrapped(context)) {
                    context = ContextHelper3.unwrap(context);
                }
                if (context instanceof ContextDelegate) {
                    context = ((ContextDelegate) context).getDelegatedContext();
                }
                if (isRawContext(context)) {
                    return context;
                }
            }
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
        return context;
    }

    @NonNull
    public static Context wrapContextIfNeed(Context context) {
        checkInit();
        // With wrapping disabled the context is returned untouched and no state check runs.
        if (!ServiceProvider.get(ContextService.class).isContextWrapEnabled()) {
            return context;
        }
        return checkWrapped(ContextHelper.isActive() ? ContextHelper.wrapContextIfNeed(context) : ContextHelper3.wrapContextIfNeed(context));
    }

    public static void setApplication(Application application) {
        // Only the first Application is kept; later calls never overwrite a cached value.
        if (appContext == null) {
            appContext = application;
        }
    }

    private static void checkInit() {
        // Only reports; every caller continues even when resources are not initialized.
        if (!ResourceManager.getInstance().isInitialized()) {
            ServiceProvider.reportSdkCaughtException(new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 31)));
        }
    }

    // Resolves the Application through reflection, trying a second target if the first yields nothing.
    private static Application fallbackApplication() {
        // Class and method names come from decoded strings; null is returned only if both calls
        // yield null.
        Application application = (Application) BaseContextUtils.callStaticMethod(NativeStringDecoder.decodeString(new byte[]{}, 190), NativeStringDecoder.decodeString(new byte[]{}, 252));
        if (application != null) {
            return application;
        }
        return (Application) BaseContextUtils.callStaticMethod(NativeStringDecoder.decodeString(new byte[]{}, 236), Base64XorKt.decodeText(new byte[]{}, 172));
    }

    public static void saveFlag(Context context, boolean flag) {
        try {
            // Mode 0 is Context.MODE_PRIVATE; apply() writes to disk asynchronously, and any
            // failure is logged rather than thrown.
            SharedPreferences prefs = context.getSharedPreferences(NativeStringDecoder.decodeString(new byte[]{}, 101), 0);
            prefs.edit().putBoolean(Base64XorKt.decodeText(new byte[]{}, 203), flag).apply();
        } catch (Throwable e) {
            LogManager.printStackTrace(e);
        }
    }
}
