/*
 * Resolves where crash files are stored. init must run first to supply the Context and an optional
 * root override. getRootDir then uses the override when it is non-empty, or else a fixed
 * subdirectory of an app data directory, creating the directory if absent. Each of the three file
 * getters names a fixed file inside that directory. getDataDir picks the external files directory
 * on API 29 and above, and Context.getDataDir on API 24 to 28. Below that it builds a path from
 * the system data directory and the package name, falling back to a second fixed prefix if that
 * path does not exist.
 */
package com.kwad.sdk.crash.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.x.q.ksPA;

import java.io.File;

import app.util.crypto.ooOoOooo;

/**
 * 崩溃日志存储路径
 */
public final class CrashDirs {
    /**
     * Set by init and read by getRootDir on every call, so a later init call changes where
     * subsequent files resolve.
     */
    private static Context appContext;
    private static String rootDirOverride;

    /**
     * Returns true if the path already exists, even as a regular file, or if mkdirs created it
     * along with any missing parents. A null argument gives false.
     */
    public static boolean ensureDir(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return true;
        }
        return file.mkdirs();
    }

    public static File getRootDir() {
        File file;
        if (!TextUtils.isEmpty(rootDirOverride)) {
            file = new File(rootDirOverride);
        } else {
            file = new File(getDataDir(appContext), ksPA.ooOoOooo(new byte[]{}, 63));
        }
        // mkdir creates only the last path level. Its result is not checked, so the File is
        // returned whether or not creation succeeded.
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    /**
     * Only builds the path and does not create the file. Each call re-resolves the root and may
     * create its directory.
     */
    public static File getCrashLogFile() {
        return new File(getRootDir(), ooOoOooo.ooOoOooo(new byte[]{}, 210));
    }

    public static File getCrashDumpFile() {
        return new File(getRootDir(), ooOoOooo.ooOoOooo(new byte[]{}, 121));
    }

    public static File getCrashInfoFile() {
        return new File(getRootDir(), ksPA.ooOoOooo(new byte[]{}, 239));
    }

    private static File getDataDir(Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            return new File(context.getExternalFilesDir(null).getAbsolutePath());
        }
        File file = null;
        // Context.getDataDir exists only from API 24, hence the version check. Below that, or if
        // it returns null, the path is assembled by hand.
        if (Build.VERSION.SDK_INT >= 24) {
            file = context.getDataDir();
        }
        if (file == null) {
            file = new File(Environment.getDataDirectory().getPath() + ksPA.ooOoOooo(new byte[]{}, 5) + context.getPackageName());
            if (!file.exists()) {
                file = new File(ooOoOooo.ooOoOooo(new byte[]{}, 188) + context.getPackageName());
            }
        }
        return file;
    }

    public static void init(@NonNull Context context, @Nullable String rootDir) {
        appContext = context;
        rootDirOverride = rootDir;
    }
}
