package com.kwad.library.solder.lib.ext;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Adds the code files a plug-in unpacked into a folder to a class loader's dex path.
 */
public final class DexInstaller {
    private DexInstaller() {
    }

    public static void install(ClassLoader classLoader, File dir) throws Exception {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (name.endsWith(".dex") || name.endsWith(".jar") || name.endsWith(".apk")) {
                addDexPath(classLoader).invoke(classLoader, file.getAbsolutePath());
            }
        }
    }

    private static Method addDexPath(ClassLoader classLoader) throws NoSuchMethodException {
        for (Class<?> c = classLoader.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod("addDexPath", String.class);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException("addDexPath in " + classLoader.getClass().getName());
    }
}
