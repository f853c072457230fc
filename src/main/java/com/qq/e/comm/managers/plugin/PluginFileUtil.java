/*
 * Finds where a plugin and its version record live in an app-private directory, and moves, copies
 * and writes files there. installFile tries a rename first and, if that fails, copies the file
 * with copyToFile, then can mark the result read-only through applyReadOnly. applyReadOnly acts
 * only on API 34+ when the app also targets 34+. writeStringToFile creates missing parent
 * directories before writing text. closeQuietly swallows close failures, so cleanup never hides
 * the result of the main step.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;

import com.qq.e.comm.util.GDTLogger;
import com.x.q.NativeStringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

import app.util.crypto.Base64XorKt;

public class PluginFileUtil {

    /**
     * Computed once at class load; getPluginFile and getVersionFile both resolve under this same
     * directory, so the plugin and its version record always sit side by side.
     */
    public static String pluginDirName = PluginUtils.appendPluginDigest(Base64XorKt.decodeText(new byte[]{}, 28));
    public static String secondaryDirName = PluginUtils.appendPluginDigest(Base64XorKt.decodeText(new byte[]{}, 171));

    public static File getPluginFile(Context context) {
        // Context.getDir creates the private directory if it is missing, so callers need not
        // create it first.
        return new File(context.getDir(pluginDirName, Context.MODE_PRIVATE), Base64XorKt.decodeText(new byte[]{}, 44));
    }

    public static File getVersionFile(Context context) {
        return new File(context.getDir(pluginDirName, Context.MODE_PRIVATE), Base64XorKt.decodeText(new byte[]{}, 167));
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns false for a null or missing source. After a successful rename, only the optional
     * read-only step can still fail.
     */
    public static boolean installFile(File pluginFile, File destPluginFile, Context context, boolean appliquerReadOnly) {
        if (pluginFile != null && pluginFile.exists()) {
            // Fall back to copying when the file cannot be moved
            if (!pluginFile.renameTo(destPluginFile)) {
                try {
                    // The copy leaves the source in place, and copyToFile closes this stream. Any
                    // exception here, including from opening the source, turns into false.
                    boolean copySuccess = copyToFile(new FileInputStream(pluginFile), destPluginFile);
                    // With the flag off, the copy result alone decides. With it on, both must
                    // succeed, and a failed copy skips applyReadOnly through short-circuiting.
                    return appliquerReadOnly ? (copySuccess && applyReadOnly(destPluginFile, context)) : copySuccess;
                } catch (Throwable t) {
                    return false;
                }
            }
            return appliquerReadOnly ? applyReadOnly(destPluginFile, context) : true;
        }
        return false;
    }

    /**
     * Returns false for either null argument without touching the other. Once past that check,
     * inFile is closed on every path, even when the parent directory cannot be created.
     */
    public static boolean copyToFile(InputStream inFile, File file) throws Throwable {
        if (inFile != null && file != null) {
            FileOutputStream outStream = null;
            try {
                File parentFile = file.getParentFile();
                // A null parent means the path has no directory part. Otherwise it continues when
                // the parent exists or mkdirs manages to create it.
                if (parentFile == null || parentFile.exists() || (!parentFile.exists() && parentFile.mkdirs())) {
                    // This lets a destination that applyReadOnly made read-only be opened for
                    // writing again on a later install.
                    if (!file.canWrite()) {
                        file.setWritable(true);
                    }
                    outStream = new FileOutputStream(file);
                    byte[] buffer = new byte[16384];
                    int len;
                    // Copies in 16 KB chunks until read returns -1 at end of stream.
                    while ((len = inFile.read(buffer)) > 0) {
                        outStream.write(buffer, 0, len);
                    }
                    return true;
                } else {
                    GDTLogger.e(Base64XorKt.decodeText(new byte[]{}, 168) + parentFile.getAbsolutePath());
                    return false;
                }
            } catch (Throwable th) {
                // The failure is logged and then rethrown; the finally block still closes both
                // streams.
                GDTLogger.e(NativeStringDecoder.decodeString(new byte[]{}, 50), th);
                throw th;
            }
            finally {
                closeQuietly(inFile);
                closeQuietly(outStream);
            }
        }
        return false;
    }

    public static boolean applyReadOnly(File file, Context context) {
        if (Build.VERSION.SDK_INT >= 34 &&
                context != null && context.getApplicationInfo() != null &&
                context.getApplicationInfo().targetSdkVersion >= 34) {
            return file.setReadOnly();
        }
        // On older devices or lower targets this does nothing and reports success, so callers
        // treat the step as passed.
        return true;
    }

    /**
     * The result of mkdirs is ignored; if the directory could not be made, the FileOutputStream
     * constructor throws instead.
     */
    public static void writeStringToFile(String str, File file) throws IOException {
        if (file == null) {
            throw new IOException(Base64XorKt.decodeText(new byte[]{}, 27));
        } else {
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            OutputStreamWriter writer = null;
            try {
                writer = new OutputStreamWriter(new FileOutputStream(file), Base64XorKt.decodeText(new byte[]{}, 151));
                writer.write(str);
            } finally {
                closeQuietly(writer);
            }
        }
    }
}
