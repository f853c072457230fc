/*
 * Unpacks selected entries from an APK into a cache directory, and moves an earlier per-ABI
 * extraction of a plugin into a new cache directory. unzipEntries walks the archive's entries,
 * creates matching folders, and copies file entries through a 4096-byte buffer, syncing each to
 * disk. It returns their base names and logs and rethrows any IOException wrapped in a new one.
 * moveCacheDir locates the old folder using the ABI from AbiHelper.
 */
package com.kwad.library.solder.lib.io;

import android.text.TextUtils;

import com.kwad.library.solder.lib.SolderLogger;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.FileUtils2;
import com.x.q.NativeStringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.util.crypto.Base64XorKt;

public final class ZipHelper {

    /**
     * Returns null when the ABI is empty or the old folder does not exist, so callers must handle
     * a null result.
     */
    public static File moveCacheDir(File oldCacheDir, String pluginName, File newCacheDir) throws IOException {
        File cacheDir = null;
        String abi = AbiHelper.getAbi();
        if (!TextUtils.isEmpty(abi)) {
            new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 17)).append(abi);
            // The old path is oldCacheDir, then a decoded folder name, then the ABI, then
            // pluginName, joined with File.separator.
            File oldLibDir = new File(oldCacheDir, NativeStringDecoder.decodeString(new byte[]{}, 143) + File.separator + abi + File.separator + pluginName);
            if (oldLibDir.exists()) {
                cacheDir = new File(newCacheDir, pluginName);
                // renameTo reports failure by returning false, not by throwing, so that result is
                // turned into an IOException here and the old folder stays where it was.
                if (!oldLibDir.renameTo(cacheDir)) {
                    throw new IOException(Base64XorKt.decodeText(new byte[]{}, 171));
                }
                new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 122)).append(oldLibDir.getAbsolutePath()).append(Base64XorKt.decodeText(new byte[]{}, 97)).append(cacheDir.getAbsolutePath());
            }
        }
        if (cacheDir == null) {
            new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 215)).append(pluginName).append(Base64XorKt.decodeText(new byte[]{}, 241));
        }
        return cacheDir;
    }

    public static Set<String> unzipEntries(File apkFile, File entryCacheDir) throws IOException {
        // A null or missing archive fails before the cache directory is created.
        if (apkFile == null || !apkFile.exists()) {
            throw new IOException(Base64XorKt.decodeText(new byte[]{}, 222));
        }
        // Only base names are stored, so files with the same name in different subfolders appear
        // once.
        Set<String> extractedEntrySet = new HashSet<>(4);
        FileUtils2.ensureDirectory(entryCacheDir);
        new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 65)).append(entryCacheDir.getAbsolutePath()).append(NativeStringDecoder.decodeString(new byte[]{}, 90)).append(apkFile.getName());
        ZipFile zipFile = null;
        OutputStream entryOutputStream = null;
        BufferedInputStream entryInputStream = null;
        try {
            zipFile = new ZipFile(apkFile);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                // Only entries whose names start with a decoded top-level folder followed by
                // File.separator are extracted, and entries containing a decoded substring are
                // skipped. Entries that match neither rule are ignored.
                if (entryName != null && !entryName.contains(Base64XorKt.decodeText(new byte[]{}, 69)) && entryName.startsWith(Base64XorKt.decodeText(new byte[]{}, 76) + File.separator)) {
                    if (entry.isDirectory()) {
                        // Directory entries only create the folder and are not added to the
                        // result.
                        File dir = new File(entryCacheDir, entryName);
                        new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 229)).append(dir.getAbsolutePath());
                        FileUtils2.ensureDirectory(dir);
                    } else {
                        File outFile = new File(entryCacheDir, entryName);
                        new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 191)).append(outFile.getAbsolutePath());
                        FileUtils2.prepareFile(outFile);
                        try {
                            byte[] buf = new byte[4096];
                            FileOutputStream fileOut = new FileOutputStream(outFile);
                            // The raw stream is assigned first, so if getFD or the wrapper
                            // constructor throws, the finally block still closes the open file.
                            entryOutputStream = fileOut;
                            FileDescriptor fd = fileOut.getFD();
                            // The descriptor is taken from the FileOutputStream because
                            // BufferedOutputStream does not expose one.
                            entryOutputStream = new BufferedOutputStream(fileOut);
                            entryInputStream = new BufferedInputStream(zipFile.getInputStream(entry));

                            int count;
                            while ((count = entryInputStream.read(buf)) != -1) {
                                entryOutputStream.write(buf, 0, count);
                            }

                            // Make sure the extracted data reaches the disk
                            entryOutputStream.flush();
                            // flush must come first: syncing before it would leave the bytes still
                            // held in the buffer off the disk.
                            fd.sync();
                        } finally {
                            // Closing each entry's streams here releases its file handle before
                            // the next entry is opened.
                            IoUtils.closeQuietly(entryInputStream);
                            IoUtils.closeQuietly(entryOutputStream);
                        }

                        // Recorded only after the copy and sync succeed; a failure jumps to the
                        // catch block instead.
                        extractedEntrySet.add(outFile.getName());
                    }
                }
            }
        } catch (IOException e) {
            SolderLogger.e(NativeStringDecoder.decodeString(new byte[]{}, 161), e);
            // The new message is a decoded prefix plus the original message, and the original
            // exception is kept as the cause.
            throw new IOException(new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 112)).append(e.getMessage()).toString(), e);
        } finally {
            IoUtils.closeQuietly(entryInputStream);
            IoUtils.closeQuietly(entryOutputStream);
            // The archive is closed last, after any entry streams still referenced.
            IoUtils.closeQuietly(zipFile);
        }
        return extractedEntrySet;
    }
}
