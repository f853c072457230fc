/*
 * Builds a Resources object for a path and caches one per path. loadResources checks the cache
 * under a lock and, on a miss, calls createResources. createResources builds a fresh AssetManager
 * by reflection, registers the path and library entries taken from the host ApplicationInfo, then
 * hands off to selectResources. selectResources picks a nested factory from the runtime class name
 * of the context's Resources. Each factory first tries one reflective construction, then
 * FallbackResourcesFactory, then a plain Resources built from the AssetManager, metrics and
 * configuration. The map and its lock are the only shared state, and no code in the class removes
 * entries.
 */
package com.kwad.library.resource;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import app.util.crypto.Base64XorKt;
import com.kwad.library.solder.lib.SolderLogger;
import com.kwad.sdk.utils.BaseContextUtils;
import com.x.q.NativeStringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class ResourceLoader {
    /**
     * Every read and write of resourcesCache happens inside the synchronized block in
     * loadResources, with this object as the monitor.
     */
    private static final Object cacheLock = new Object();
    /**
     * Keyed by the path string passed to loadResources. It grows by one entry for each distinct
     * path and has no eviction, so each cached instance lives as long as the class.
     */
    private static Map<String, Resources> resourcesCache = new HashMap();

    /**
     * The first method name depends on the API level: one decoded name at level 24 and above,
     * another below it. If that call throws any Throwable, a third decoded name is tried outside
     * the try, and its exceptions reach the caller. Every path returns 0, so the result says
     * nothing about which call succeeded.
     */
    private static int addAssetPath(AssetManager assetManager, String str) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                BaseContextUtils.callMethod(assetManager, NativeStringDecoder.decodeString(new byte[]{}, 68), str);
                return 0;
            }
            BaseContextUtils.callMethod(assetManager, Base64XorKt.decodeText(new byte[]{}, 225), str);
            return 0;
        } catch (Throwable unused) {
            BaseContextUtils.callMethod(assetManager, Base64XorKt.decodeText(new byte[]{}, 222), str);
            return 0;
        }
    }

    /**
     * The display metrics and configuration come from the resources argument, while
     * selectResources inspects context.getResources(), and the two may differ. The two optional
     * registration steps print and swallow their failures, so a Resources is still built with only
     * the main path registered.
     */
    private static Resources createResources(Context context, Resources resources, String str) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        AssetManager assetManager = (AssetManager) BaseContextUtils.newInstance(AssetManager.class);
        // This registration sits outside any try, so a failure here leaves createResources and
        // then loadResources, and nothing is cached for the path.
        BaseContextUtils.callMethod(assetManager, NativeStringDecoder.decodeString(new byte[]{}, 127), str);
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        try {
            // A field of ApplicationInfo, named by a decoded string, is read reflectively. Only an
            // array value is walked, and only its String elements reach addSharedLibrary; a null
            // or empty value, or any other element type, is skipped.
            Object field = BaseContextUtils.getField(applicationInfo, Base64XorKt.decodeText(new byte[]{}, 44));
            if (field != null && field.getClass().isArray()) {
                Object[] objArr = (Object[]) field;
                if (objArr.length > 0) {
                    for (Object obj : objArr) {
                        if (obj instanceof String) {
                            // If addSharedLibrary throws, the catch below ends the whole loop, so
                            // the remaining elements are not registered.
                            addSharedLibrary(assetManager, (String) obj);
                        }
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            // Null or empty arrays and null entries are skipped. Only names ending with the
            // decoded suffix are registered. As with the loop above, a throw from addAssetPath
            // skips every later entry.
            String[] strArr = applicationInfo.sharedLibraryFiles;
            if (strArr != null && strArr.length > 0) {
                for (String str2 : strArr) {
                    if (str2 != null && str2.endsWith(NativeStringDecoder.decodeString(new byte[]{}, 197))) {
                        addAssetPath(assetManager, str2);
                    }
                }
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
        return selectResources(context, assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
    }

    /**
     * Tries one decoded method and, on any Throwable, retries once with a second name. Failure of
     * the retry propagates into the surrounding catch in createResources.
     */
    private static void addSharedLibrary(AssetManager assetManager, String str) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            BaseContextUtils.callMethod(assetManager, NativeStringDecoder.decodeString(new byte[]{}, 81), str);
        } catch (Throwable unused) {
            BaseContextUtils.callMethod(assetManager, NativeStringDecoder.decodeString(new byte[]{}, 161), str);
        }
    }

    /**
     * Returns true for every class name except one decoded name. Because selectResources checks it
     * last, the plain constructor there is reached only when the host's class name equals that
     * name exactly.
     */
    private static boolean needsFallbackFactory(Resources resources) {
        return !NativeStringDecoder.decodeString(new byte[]{}, 249).equals(resources.getClass().getName());
    }

    /**
     * This and the next four checks compare the exact runtime class name, so a subclass of a
     * matching class does not match.
     */
    private static boolean isProxyResources(Resources resources) {
        return NativeStringDecoder.decodeString(new byte[]{}, 112).equals(resources.getClass().getName());
    }

    private static boolean isWrapperResources(Resources resources) {
        return Base64XorKt.decodeText(new byte[]{}, 154).equals(resources.getClass().getName());
    }

    private static boolean isContextResources(Resources resources) {
        return Base64XorKt.decodeText(new byte[]{}, 189).equals(resources.getClass().getName());
    }

    private static boolean isImplResources(Resources resources) {
        return NativeStringDecoder.decodeString(new byte[]{}, 108).equals(resources.getClass().getName());
    }

    private static boolean isHookResources(Resources resources) {
        return Base64XorKt.decodeText(new byte[]{}, 185).equals(resources.getClass().getName());
    }

    @NonNull
    public static Resources loadResources(Context context, Resources resources, String str) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Resources resources2;
        synchronized (cacheLock) {
            resources2 = resourcesCache.get(str);
            if (resources2 == null) {
                resources2 = createResources(context, resources, str);
                if (resources2 == null) {
                    // The message is a decoded prefix followed by the path. Nothing is stored, so
                    // the next call for the same path tries to build again.
                    throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 187) + str);
                }
                resourcesCache.put(str, resources2);
            }
        }
        return resources2;
    }

    // Builds the new Resources with the factory matching the host's Resources subclass.
    private static Resources selectResources(Context context, AssetManager assetManager, DisplayMetrics displayMetrics, Configuration configuration) {
        // The checks run in a fixed order and the first match wins. For example, a class matching
        // the proxy name never reaches the wrapper check.
        Resources resources = context.getResources();
        if (isProxyResources(resources)) {
            return ProxyResourcesFactory.createProxiedEntry(resources, assetManager);
        }
        if (isWrapperResources(resources)) {
            return WrapperResourcesFactory.createWrappedEntry(resources, assetManager);
        }
        if (isHookResources(resources)) {
            return HookResourcesFactory.createHookedEntry(resources, assetManager);
        }
        if (isContextResources(resources)) {
            return ContextResourcesFactory.createContextual(context, resources, assetManager);
        }
        if (isImplResources(resources)) {
            return ImplResourcesFactory.createImpl(resources, assetManager);
        }
        if (needsFallbackFactory(resources)) {
            return FallbackResourcesFactory.createFallback(resources, assetManager);
        }
        return new Resources(assetManager, displayMetrics, configuration);
    }

    /**
     * Each factory tries three steps in turn: a reflectively named class, then
     * FallbackResourcesFactory, then a plain Resources.
     */
    public static final class WrapperResourcesFactory {

        private static Resources createWrapped(Resources resources, AssetManager assetManager) {
            // Constructs a decoded class name with the arguments AssetManager, DisplayMetrics and
            // Configuration. A null result is turned into a RuntimeException so that
            // loadWithFallback moves on to the next step.
            Resources resources2 = (Resources) BaseContextUtils.newInstanceByClassName(NativeStringDecoder.decodeString(new byte[]{}, 6), assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
            if (resources2 != null) {
                return resources2;
            }
            throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 3));
        }

        /**
         * Only Exception is caught, so an Error thrown during construction propagates to
         * selectResources and out of loadResources.
         */
        private static Resources loadWithFallback(Resources resources, AssetManager assetManager) {
            try {
                return createWrapped(resources, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return FallbackResourcesFactory.createFallback(resources, assetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
                }
            }
        }

        public static Resources createWrappedEntry(Resources resources, AssetManager assetManager) {
            return loadWithFallback(resources, assetManager);
        }
    }

    /**
     * Follows the same three-step chain as WrapperResourcesFactory, using its own decoded class
     * name and message.
     */
    public static final class HookResourcesFactory {

        private static Resources createHooked(Resources resources, AssetManager assetManager) {
            Resources resources2 = (Resources) BaseContextUtils.newInstanceByClassName(Base64XorKt.decodeText(new byte[]{}, 196), assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
            if (resources2 != null) {
                return resources2;
            }
            throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 81));
        }

        private static Resources loadWithFallback(Resources resources, AssetManager assetManager) {
            try {
                return createHooked(resources, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return FallbackResourcesFactory.createFallback(resources, assetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
                }
            }
        }

        public static Resources createHookedEntry(Resources resources, AssetManager assetManager) {
            return loadWithFallback(resources, assetManager);
        }
    }

    /**
     * Follows the same three-step chain, using a different decoded class name.
     */
    public static final class ImplResourcesFactory {

        private static Resources createViaHook(Resources resources, AssetManager assetManager) {
            Resources resources2 = (Resources) BaseContextUtils.newInstanceByClassName(Base64XorKt.decodeText(new byte[]{}, 138), assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
            if (resources2 != null) {
                return resources2;
            }
            throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 153));
        }

        private static Resources loadWithFallback(Resources resources, AssetManager assetManager) {
            try {
                return createViaHook(resources, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return FallbackResourcesFactory.createFallback(resources, assetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
                }
            }
        }

        public static Resources createImpl(Resources resources, AssetManager assetManager) {
            return loadWithFallback(resources, assetManager);
        }
    }

    public static final class ContextResourcesFactory {

        /**
         * After construction, two best-effort steps run on the new instance. Each logs its failure
         * through SolderLogger and is otherwise ignored, so the instance is returned even if both
         * fail. Only a null construction throws.
         */
        private static Resources createWithPackage(Context context, Resources resources, AssetManager assetManager) {
            Resources resources2 = (Resources) BaseContextUtils.newInstanceByClassName(Base64XorKt.decodeText(new byte[]{}, 204), assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
            if (resources2 != null) {
                try {
                    // Passes the host package name to a method on the new instance whose name
                    // comes from a decoded string.
                    BaseContextUtils.callMethod(resources2, NativeStringDecoder.decodeString(new byte[]{}, 245), context.getPackageName());
                } catch (Exception e) {
                    SolderLogger.e(Base64XorKt.decodeText(new byte[]{}, 68), Base64XorKt.decodeText(new byte[]{}, 216), e);
                }
                try {
                    // Copies a value read from the host Resources onto the new instance.
                    Object value = BaseContextUtils.callMethod(resources, Base64XorKt.decodeText(new byte[]{}, 165));
                    BaseContextUtils.setField(resources2, NativeStringDecoder.decodeString(new byte[]{}, 227), value);
                } catch (Exception e2) {
                    SolderLogger.e(NativeStringDecoder.decodeString(new byte[]{}, 13), NativeStringDecoder.decodeString(new byte[]{}, 59), e2);
                }
                return resources2;
            }
            throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 163));
        }

        /**
         * Unlike createWithPackage's inner steps, a failure of construction itself switches to
         * FallbackResourcesFactory.
         */
        private static Resources loadWithFallback(Context context, Resources resources, AssetManager assetManager) {
            try {
                return createWithPackage(context, resources, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return FallbackResourcesFactory.createFallback(resources, assetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
                }
            }
        }

        public static Resources createContextual(Context context, Resources resources, AssetManager assetManager) {
            return loadWithFallback(context, resources, assetManager);
        }
    }

    public static final class FallbackResourcesFactory {

        /**
         * This public entry is shared by every other factory as their second step.
         */
        public static Resources createFallback(Resources resources, AssetManager assetManager) {
            return createDefault(resources, assetManager);
        }

        // Instantiates the host's own Resources class; falls back to plain Resources on failure.
        private static Resources createDefault(Resources resources, AssetManager assetManager) {
            Resources resources2;
            try {
                // Reflectively calls the host's own runtime class with the same three arguments.
                // Any Exception becomes null, which selects the plain Resources on the next line,
                // so a failed construction never throws out of here.
                resources2 = (Resources) BaseContextUtils.newInstanceWithArgs(resources.getClass(), assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
            } catch (Exception unused) {
                resources2 = null;
            }
            return resources2 == null ? new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration()) : resources2;
        }
    }

    /**
     * Follows the same chain as the other factories, but its catches print nothing, so failures
     * here leave no trace.
     */
    public static final class ProxyResourcesFactory {

        private static Resources createProxied(Resources resources, AssetManager assetManager) {
            Resources resources2 = (Resources) BaseContextUtils.newInstanceByClassName(NativeStringDecoder.decodeString(new byte[]{}, 24), assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
            if (resources2 != null) {
                return resources2;
            }
            throw new RuntimeException(Base64XorKt.decodeText(new byte[]{}, 52));
        }

        /**
         * Exceptions from both attempts are dropped silently. The final plain Resources is used
         * only when FallbackResourcesFactory itself throws.
         */
        private static Resources loadWithFallback(Resources resources, AssetManager assetManager) {
            try {
                return createProxied(resources, assetManager);
            } catch (Exception unused) {
                try {
                    return FallbackResourcesFactory.createFallback(resources, assetManager);
                } catch (Exception unused2) {
                    return new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
                }
            }
        }

        public static Resources createProxiedEntry(Resources resources, AssetManager assetManager) {
            return loadWithFallback(resources, assetManager);
        }
    }
}
