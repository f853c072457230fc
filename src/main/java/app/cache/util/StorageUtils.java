/*
 * File helpers for the app's cache area. getCacheDir picks the external or internal cache
 * directory, adds a subdirectory named by a decoded string, creates it and keeps the absolute path
 * in cacheDirPath, and getSubDir builds on that path. deleteRecursively removes a file or a
 * directory tree and ignores errors, and readBytes reads a stream into memory.
 */
package app.cache.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import app.util.crypto.Base64XorKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

public final class StorageUtils {
    /**
     * Once getCacheDir sets this path, later calls return it even with a null context, and the
     * storage choice is not made again.
     */
    public static String cacheDirPath;

    public static void deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                try {
                    file.delete();
                } catch (Throwable ignored) {
                }
                return;
            }
            // Directories are emptied first because File.delete removes a directory only when it
            // is empty; listFiles returns null on an I/O error, and the final delete is still
            // attempted.
            File[] children = file.listFiles();
            if (children != null && children.length > 0) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        deleteRecursively(child);
                    } else {
                        try {
                            child.delete();
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
            try {
                file.delete();
            } catch (Throwable ignored) {
            }
        }
    }

    public static File getSubDir(Context context, String name) {
        // If getCacheDir returns null, File with a null parent acts like new File(name), a path
        // relative to the working directory.
        File file = new File(getCacheDir(context), name);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Throwable ignored) {
        }
        return file;
    }

    public static String getCacheDir(Context context) {
        File baseDir;
        String path = cacheDirPath;
        if (!TextUtils.isEmpty(path)) {
            return path;
        }
        if (context == null) {
            return null;
        }
        // Use the external cache unless the storage is unmounted and removable.
        boolean mounted = Base64XorKt.decodeText(new byte[]{}, 244).equals(Environment.getExternalStorageState());
        // Traced: mounted true gives true; mounted false gives true only when the storage is not
        // removable.
        if (!mounted ? !Environment.isExternalStorageRemovable() : mounted) {
            baseDir = context.getExternalCacheDir();
        } else {
            baseDir = null;
        }
        // getExternalCacheDir can itself return null, so the internal cache is the fallback in
        // both cases.
        if (baseDir == null) {
            baseDir = context.getCacheDir();
        }
        File file = new File(baseDir, Base64XorKt.decodeText(new byte[]{}, 166));
        // The path is stored before mkdirs runs, so later calls do not retry a failed mkdirs.
        cacheDirPath = file.getAbsolutePath();
        if (!file.exists()) {
            file.mkdirs();
        }
        return cacheDirPath;
    }

    public static byte[] readBytes(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads 4096-byte chunks until read returns -1; an empty stream gives an empty array.
            for (int count; (count = inputStream.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } catch (Throwable e) {
            // The stream is closed only on failure; on success the caller must close it, as
            // CacheLoader does.
            IoUtils.close(inputStream);
            return null;
        }
    }
}
