/*
 * Loads a plugin's dex child-first, except for listed class names and package prefixes, which go
 * through normal parent-first delegation. Native libraries are searched in the plugin first, then
 * in the host loader given to the constructor when that is a BaseDexClassLoader. The constructor
 * also logs the class name of the root of the parent chain.
 */
package com.kwad.library.loader.dex;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.net.logging.facade.LogFacade;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

import com.x.q.NativeStringDecoder;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class PluginClassLoader extends BaseDexClassLoader {
    /**
     * Serves both as the parent given to BaseDexClassLoader and as the fallback for findLibrary.
     */
    private final ClassLoader hostClassLoader;
    /**
     * Matched by exact binary name; null skips this check.
     */
    private final List<String> parentFirstClasses;
    /**
     * Each entry gets a fixed suffix appended before the startsWith test; null skips this check.
     */
    private final List<String> parentFirstPackages;

    public PluginClassLoader(final ClassLoader classLoader, final String s, @Nullable final File file, final String s2, final List<String> parentFirstClasses, final List<String> parentFirstPackages) {
        super(s, file, s2, classLoader);
        this.hostClassLoader = classLoader;
        this.parentFirstClasses = parentFirstClasses;
        this.parentFirstPackages = parentFirstPackages;
        ClassLoader classLoader2 = classLoader;
        // Follows getParent until it returns null, reaching the topmost loader; used only for the
        // log line.
        while (classLoader2.getParent() != null) {
            classLoader2 = classLoader2.getParent();
        }
        LogFacade.warnTagged(Base64XorKt.decode(new byte[]{}, 142), NativeStringDecoder.decode(new byte[]{}, 174) + classLoader2.getClass().getName());
    }

    @Override
    public final String findLibrary(final String s) {
        String library;
        // The plugin's own library path is searched first; isEmpty treats a null result and an
        // empty one alike.
        final String s2 = library = super.findLibrary(s);
        // Fall back to the host loader when the plugin has no such native library
        if (TextUtils.isEmpty(s2)) {
            library = s2;
            // If the host is not a BaseDexClassLoader, the plugin's empty result is returned
            // unchanged.
            if (this.hostClassLoader instanceof BaseDexClassLoader) {
                new StringBuilder(Base64XorKt.decode(new byte[]{}, 4)).append(s).append(NativeStringDecoder.decode(new byte[]{}, 204));
                library = ((BaseDexClassLoader) this.hostClassLoader).findLibrary(s);
            }
        }
        return library;
    }

    @Override
    public final Class<?> loadClass(final String str, final boolean b) throws ClassNotFoundException {
        // Listed classes and package prefixes are delegated parent-first, everything else is loaded child-first
        if (this.parentFirstClasses != null && this.parentFirstClasses.contains(str)) {
            LogFacade.warnTagged(NativeStringDecoder.decode(new byte[]{}, 78), NativeStringDecoder.decode(new byte[]{}, 17) + str + NativeStringDecoder.decode(new byte[]{}, 129));
            // super.loadClass uses standard parent-first order: already-loaded check, then parent,
            // then this loader's findClass.
            return super.loadClass(str, b);
        }
        if (this.parentFirstPackages != null) {
            final Iterator<String> iterator = this.parentFirstPackages.iterator();
            while (iterator.hasNext()) {
                if (str.startsWith(TextHelper.newBuilder(iterator.next()).append(NativeStringDecoder.decode(new byte[]{}, 138)).toString())) {
                    return super.loadClass(str, b);
                }
            }
        }
        // Reusing a class this loader already defined avoids defining it twice, which would throw
        // LinkageError.
        final Class<?> loadedClass = this.findLoadedClass(str);
        if (loadedClass != null) {
            return loadedClass;
        }
        try {
            // Searching the plugin dex before the parent lets a plugin copy shadow a host class of
            // the same name.
            return this.findClass(str);
        } catch (ClassNotFoundException ex) {
            try {
                // The one-argument loadClass is used, so the resolve flag is not passed on.
                return this.getParent().loadClass(str);
            } catch (ClassNotFoundException ex2) {
                // When both lookups fail, the parent's exception is thrown with the plugin's
                // attached as suppressed, so the trace shows both.
                ex2.addSuppressed(ex);
                throw ex2;
            }
        }
    }
}
