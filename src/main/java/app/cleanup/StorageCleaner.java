/*
 * Finds the app's shared-preferences directory and deletes each matching preferences file through
 * the platform preferences API, ignoring every failure. getPrimaryDisplay and getSecondaryDisplay
 * return SpHelper instances looked up by decoded names with mode 0. clearAppCaches lists the
 * directory and passes each regular file whose lowercased name contains a decoded substring to
 * clearPrefsFile.
 */
package app.cleanup;

import android.content.Context;
import android.os.Build;

import com.x.q.NativeStringDecoder;

import java.io.File;

import app.cache.util.SpHelper;
import app.cache.util.StorageUtils;
import app.util.crypto.Base64XorKt;

public class StorageCleaner {

    public static SpHelper getPrimaryDisplay() {
        return SpHelper.getInstance(NativeStringDecoder.decodeString(new byte[]{}, 209), 0);
    }

    public static SpHelper getSecondaryDisplay() {
        return SpHelper.getInstance(Base64XorKt.decodeText(new byte[]{}, 127), 0);
    }

    public static void clearAppCaches() {
        try {
            Context context = AppContextHolder.appContext;
            File file;
            // On API 24 and above the data directory is read directly; on older versions it is
            // reached as the grandparent of a database file path.
            if (Build.VERSION.SDK_INT >= 24) {
                file = new File(context.getDataDir(), Base64XorKt.decodeText(new byte[]{}, 105));
            } else {
                file = new File(context.getDatabasePath(NativeStringDecoder.decodeString(new byte[]{}, 223)).getParentFile().getParentFile(), Base64XorKt.decodeText(new byte[]{}, 45));
            }
            // If the directory is missing, listFiles returns null; the outer handler catches the
            // resulting exception, so nothing is deleted.
            for (File file2 : file.listFiles()) {
                try {
                    if (file2.getName().toLowerCase().contains(Base64XorKt.decodeText(new byte[]{}, 119)) && file2.exists() && file2.isFile()) clearPrefsFile(context, file2);
                } catch (Throwable unused) {}
            }
        } catch (Throwable unused2) {}
    }
    
    public static void clearPrefsFile(Context context, File file) {
        if (context == null) return;
        try {
            // Removing a decoded suffix from the file name gives the preference name the platform
            // APIs expect.
            String replace = file.getName().replace(Base64XorKt.decodeText(new byte[]{}, 87), "");
            if (Build.VERSION.SDK_INT >= 24) {
                context.deleteSharedPreferences(replace);
            } else {
                // Before API 24 there is no deleteSharedPreferences, so the in-memory preferences
                // are cleared first and the file is then deleted.
                context.getSharedPreferences(replace, 0).edit().clear().apply();
                StorageUtils.deleteRecursively(file);
            }
        } catch (Throwable unused) {
        }
    }
}
