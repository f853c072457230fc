/*
 * Builds paths under a cache folder inside the app's files directory, creates that folder and a
 * cache file when needed, pulls a query value or a trimmed last path segment out of URLs, and
 * unpacks zip archives into a destination folder. Every path helper starts from getCacheDir, which
 * resolves the files directory, appends a fixed subfolder and creates it if it is absent. The path
 * helpers return null when that directory path is empty. The URL helpers return an empty string
 * when parsing throws.
 */
package com.kwad.sdk.core.webview.cache2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.crash.utils.IoUtils;
import com.x.q.NativeStringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public final class CacheFileUtils {
    /**
     * Joins the cache directory, the platform separator and name through
     * TextHelper.appendTwoReturn, exactly as getCacheEntryPath does, so the two methods give the
     * same result for the same name.
     */
    public static String getCacheFilePath(Context context, String name) {
        String cacheSubPath = getCacheDir(context);
        if (TextUtils.isEmpty(cacheSubPath)) {
            return null;
        }
        return TextHelper.appendTwoReturn(TextHelper.newBuilderWith(cacheSubPath),
                File.separator,
                name);
    }

    /**
     * The builder holding cache dir, separator and suffix is finished by
     * TextHelper.appendAndReturn rather than converted directly, so the result may carry more text
     * after the suffix.
     */
    public static String getCacheSubPath(Context context, String suffix) {
        String cacheSubPath = getCacheDir(context);
        if (TextUtils.isEmpty(cacheSubPath)) {
            return null;
        }
        return TextHelper.appendAndReturn(new byte[]{}, 16, TextHelper.newBuilderWith(cacheSubPath)
                .append(File.separator)
                .append(suffix));
    }

    public static String getCacheEntryPath(Context context, String name) {
        String cacheSubPath = getCacheDir(context);
        if (TextUtils.isEmpty(cacheSubPath)) {
            return null;
        }
        return TextHelper.appendTwoReturn(TextHelper.newBuilderWith(cacheSubPath),
                File.separator,
                name);
    }

    /**
     * The builder holds dir, separator, name and separator before TextHelper.appendAndReturn
     * finishes it, so the directory part ends in a separator.
     */
    public static String getCacheDirectoryPath(Context context, String name) {
        String cacheSubPath = getCacheDir(context);
        if (TextUtils.isEmpty(cacheSubPath)) {
            return null;
        }
        StringBuilder builder = TextHelper.newBuilderWith(cacheSubPath);
        String separator = File.separator;
        TextHelper.appendThree(builder,
                separator,
                name,
                separator);
        return TextHelper.appendAndReturn(new byte[]{}, 129, builder);
    }

    /**
     * Falls back to a path built from a fixed prefix plus the package name when getFilesDir gives
     * null, so callers always get a non-null File.
     */
    private static File resolveFilesDir(Context context) {
        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            filesDir = new File(TextHelper.appendAndReturn(new byte[]{},
                    217,
                    new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 23))
                            .append(context.getPackageName())));
        }
        return filesDir;
    }

    /**
     * Creates the folder with mkdirs but ignores its result, so the returned path may name a
     * folder that could not be created.
     */
    private static String getCacheDir(Context context) {
        StringBuilder builder = new StringBuilder().append(resolveFilesDir(context)).append(File.separator);
        String cacheSubPath = TextHelper.appendDecodedToString(new byte[]{},
                14,
                builder);
        File cacheDir = new File(cacheSubPath);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheSubPath;
    }

    /**
     * Returns the existing file untouched if it is already there; an IOException from
     * createNewFile propagates to the caller.
     */
    public static File createCacheFile(Context context) throws IOException {
        String cachePackagePath = getCacheDir(context);
        if (TextUtils.isEmpty(cachePackagePath)) {
            return null;
        }
        ensureDirectory(cachePackagePath);
        File file = new File(cachePackagePath, Base64XorKt.decodeText(new byte[]{}, 37));
        if (!file.exists()) {
            file.createNewFile();
        }

        return file;
    }

    /**
     * Returns whatever getQueryParameter yields, which is null when the parameter is absent; an
     * empty string comes back only when parsing throws, after the URL is logged.
     */
    public static String extractQueryParam(String url) {
        try {
            return Uri.parse(url).getQueryParameter(Base64XorKt.decodeText(new byte[]{}, 118));
        } catch (Throwable th) {
            LogManager.e(NativeStringDecoder.decodeString(new byte[]{}, 185), NativeStringDecoder.decodeString(new byte[]{}, 213) + url);
            return "";
        }
    }

    /**
     * Takes the last path segment and keeps only the text before the index indexOf reports for the
     * separator string. A segment that is empty or lacks the marker yields an empty string, and
     * any exception, logged with the URL, also yields an empty string.
     */
    public static String extractFileName(String url) {
        try {
            Uri uri = Uri.parse(url);
            List<String> paths = uri.getPathSegments();
            String fileName = "";
            if (paths != null && paths.size() > 0) {
                fileName = paths.get(paths.size() - 1);
            }

            if (!TextUtils.isEmpty(fileName) && fileName.contains(NativeStringDecoder.decodeString(new byte[]{}, 207))) {
                fileName = fileName.substring(0, fileName.indexOf(Base64XorKt.decodeText(new byte[]{}, 2)));
            } else {
                fileName = "";
            }

            return fileName;
        } catch (Throwable th) {
            LogManager.e(NativeStringDecoder.decodeString(new byte[]{}, 120), NativeStringDecoder.decodeString(new byte[]{}, 37) + url);
        }
        return "";
    }

    /**
     * Reports true when something already exists at the path, even if it is not a directory;
     * createCacheFile ignores the result.
     */
    private static boolean ensureDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            return dir.mkdirs();
        }
        return true;
    }

    /**
     * destRoot is made canonical and given a trailing separator, so the prefix check cannot accept
     * a sibling such as "/data/out2" when the root is "/data/out".
     */
    public static void unzip(Context context, String zipFile, String destPath) throws IOException {
        String destRoot = new File(destPath + File.separator).getCanonicalPath();
        if (!destRoot.endsWith(File.separator)) {
            destRoot = destRoot + File.separator;
        }
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFile));
        ZipEntry zipEntry;
        while ((zipEntry = inZip.getNextEntry()) != null) {
            String szName = zipEntry.getName();

            //防止跳目录攻击
            String path = new File(TextHelper.appendTwoReturn(TextHelper.newBuilderWith(destPath), File.separator, szName)).getCanonicalPath();
            // The first entry whose canonical path leaves destRoot ends the loop, so the entries
            // after it are not extracted either; the input stream is still closed below.
            if (!path.startsWith(destRoot)) {
                break;
            }

            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                if (!szName.contains(Base64XorKt.decodeText(new byte[]{}, 54))) {
                    // Zip directory entry names end with '/', so dropping the last character
                    // leaves the bare folder name.
                    szName = szName.substring(0, szName.length() - 1);
                    File folder = new File(TextHelper.appendTwoReturn(TextHelper.newBuilderWith(destPath), File.separator, szName));
                    folder.mkdirs();
                }
            } else {
                File file = new File(TextHelper.appendTwoReturn(TextHelper.newBuilderWith(destPath), File.separator, szName));
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }

                // FileOutputStream truncates an existing file, so a repeated unzip overwrites
                // earlier contents. Data is then copied in 1024-byte chunks until the entry's end.
                FileOutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inZip.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    out.flush();
                }
                IoUtils.closeQuietly(out);
            }
        }
        IoUtils.closeQuietly(inZip);
    }
}
