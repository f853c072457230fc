/*
 * Loads a plugin archive from a given path into its own class loader and Resources, after the
 * superclass's doLoad has run. doLoad first creates an optimized-dex directory next to the
 * archive, then builds a PluginClassLoader whose parent wraps the loader that loaded PluginLoader,
 * and then builds Resources from the same path. Failures become LoadError with code 4002 for the
 * directory step or 4006 for resources. Both getters return null until doLoad reaches the matching
 * step.
 */
package com.kwad.library.loader;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import app.net.logging.facade.LogFacade;
import app.util.crypto.Base64XorKt;

import com.kwad.library.loader.dex.DexClassLoaderWrapper;
import com.kwad.library.loader.dex.PluginClassLoader;
import com.kwad.library.resource.ResourceLoader;
import com.kwad.library.solder.lib.PluginDexLoader;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileUtils2;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.IOException;

public final class PluginLoader extends PluginDexLoader {

    /**
     * Assigned only by doLoad; stays null if resource loading throws, even though the class loader
     * was already set.
     */
    private Resources resources;
    private PluginClassLoader classLoader;

    public PluginLoader(String str) {
        super(str);
    }

    /**
     * Passes the archive as dex path, the given directory as optimized directory and the inherited
     * file's path as native library path; exported classes become parent-first names and
     * dependencies become parent-first package prefixes. The cast needs PluginLoader's own loader
     * to be a BaseDexClassLoader, or it throws ClassCastException.
     */
    private PluginClassLoader createClassLoader(final File file, final File file2) {
        File file3;
        // Before API 26 the optimized directory has to be readable and writable, otherwise none is passed
        if (Build.VERSION.SDK_INT < 26) {
            if (!file.canRead()) {
                file.setReadable(true);
            }
            if (!file.canWrite()) {
                file.setWritable(true);
            }
            // When the permissions still cannot be granted, null is passed as the optimized
            // directory instead of an unusable one.
            if (!file.canRead() || !file.canWrite()) {
                file3 = null;
                return new PluginClassLoader(new DexClassLoaderWrapper((BaseDexClassLoader) PluginLoader.class.getClassLoader()), file2.getAbsolutePath(), file3, this.file.getAbsolutePath(), this.pluginInfo.exportedClasses, this.pluginInfo.dependencies);
            }
        }
        // Reached on API 26 and above, or below it once both permissions hold.
        file3 = file;
        return new PluginClassLoader(new DexClassLoaderWrapper((BaseDexClassLoader) PluginLoader.class.getClassLoader()), file2.getAbsolutePath(), file3, this.file.getAbsolutePath(), this.pluginInfo.exportedClasses, this.pluginInfo.dependencies);
    }

    private File createOptimizedDir(final File file) throws IOException {
        // For an archive at /data/p.apk this yields /data/ plus the configured directory name; an
        // IOException from ensureDir is turned into error 4002 by doLoad.
        final File file2 = new File(file.getParentFile(), this.settings.getOptimizedDirName());
        FileUtils2.ensureDir(file2);
        return file2;
    }

    @Override
    public final void doLoad(final Context context, final String s) throws PluginError.LoadError {
        // A LoadError from the superclass propagates before any directory or loader is created.
        super.doLoad(context, s);
        final File file = new File(s);
        File optimizedDir;
        try {
            optimizedDir = this.createOptimizedDir(file);
            this.classLoader = this.createClassLoader(optimizedDir, file);
        } catch (IOException ex) {
            throw new PluginError.LoadError(ex, 4002);
        }
        try {
            // Built against the host context's Resources; any exception is logged, then rethrown
            // as error 4006.
            this.resources = ResourceLoader.loadResources(context, context.getResources(), s);
        } catch (Exception cause) {
            LogFacade.stackTraceToString(cause);
            throw new PluginError.LoadError(cause, 4006);
        }
        final StringBuilder append = new StringBuilder(Base64XorKt.decode(new byte[]{}, 239)).append(this.classLoader);
        append.append(Base64XorKt.decode(new byte[]{}, 112));
        append.append(this.resources);
    }

    public final Resources getResources() {
        return this.resources;
    }

    public final PluginClassLoader getClassLoader2() {
        return this.classLoader;
    }
}
