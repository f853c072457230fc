/*
 * Loads a dex plugin from an archive at a given path. It first runs the base existence check, then
 * gets a temp directory beside the archive and fills it by unzipping, or reuses what is already
 * there. It then checks each file's MD5 against the expected values in pluginInfo.properties and
 * installs the temp directory into a class loader through DexInstaller. Every failure is raised as
 * a PluginError.LoadError with a numeric code.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.library.solder.lib.ext.DexInstaller;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.io.ZipHelper;
import com.kwad.sdk.utils.FileMd5;
import com.kwad.sdk.utils.FileUtils2;
import com.x.q.NativeStringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.text.builder.TextHelper;

public class PluginDexLoader extends PluginLoader2 {

    public PluginDexLoader(String str) {
        super(str);
    }

    /**
     * The steps must run in order: the temp directory is stored in this.file before extraction,
     * and DexInstaller later installs that same directory.
     */
    @Override
    public void doLoad(Context context, String path) throws PluginError.LoadError {
        super.doLoad(context, path);
        new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 0)).append(getId());
        File file2 = new File(path);
        File createTempDir;
        try {
            createTempDir = createTempDir(file2);
            this.file = createTempDir;
        } catch (IOException e) {
            // Failing to create the temp directory is reported with code 4003, unlike the
            // extraction and install failures, which use 4004.
            throw new PluginError.LoadError(e, 4003);
        }
        Set<File> extractFiles;
        try {
            extractFiles = extractFiles(context, file2, createTempDir);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4004);
        }
        try {
            verifyFiles(extractFiles);
        } catch (PluginError.LoadError e2) {
            // verifyFiles has already removed the extracted files on an MD5 mismatch, so this also
            // deletes the source archive and rethrows the same error.
            FileUtils2.delete(file2);
            throw e2;
        }
        // The plugin's own class loader is used when pluginInfo supplies one; otherwise the loader
        // that loaded this class receives the dex files.
        ClassLoader classLoader =
                this.pluginInfo == null || this.pluginInfo.classLoader == null ?
                        getClass().getClassLoader() :
                        this.pluginInfo.classLoader;
        // Locking the process-wide Runtime object serializes installs with any other code that
        // locks the same object. Any Throwable from the install is wrapped as code 4004.
        synchronized (Runtime.getRuntime()) {
            try {
                DexInstaller.install(classLoader, this.file);
            } catch (Throwable th) {
                throw new PluginError.LoadError(th, 4004);
            }
        }
    }

    /**
     * If the temp directory already has entries, their paths are returned and the archive is not
     * opened; for example, a temp directory holding a.dex and b.dex yields both. An empty or
     * missing directory falls through to unzipping into a sibling extract directory. Each entry is
     * moved into the temp directory, and entries whose move returns null are dropped.
     */
    private Set<File> extractFiles(Context context, File patchFile, File file) throws IOException {
        new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 67)).append(file);
        Set<File> outodexs = new HashSet<>();
        if (file.exists()) {
            String[] names = file.list();
            if (names != null && names.length > 0) {
                for (int i = 0; i < names.length; i++) {
                    outodexs.add(new File(TextHelper.appendAndBuild(
                            new StringBuilder().append(file.getAbsolutePath()), File.separator, names[i])));
                }
                return outodexs;
            }
        }
        File tempExtractPath = new File(file.getParentFile(), settings.getExtractDirName());
        FileUtils2.forceMkdir(tempExtractPath);
        for (String file2 : ZipHelper.unzipEntries(patchFile, tempExtractPath)) {
            new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 18)).append(file2);
            File fileInTemp = ZipHelper.moveCacheDir(tempExtractPath, file2, file);
            if (fileInTemp != null) {
                outodexs.add(fileInTemp);
            }
        }
        // The extract directory is only a staging area, so it is removed once every entry has been
        // moved.
        FileUtils2.delete(tempExtractPath);
        return outodexs;
    }

    /**
     * Each property maps a file name to its expected MD5, and entries with an empty MD5 are
     * skipped. A null pluginInfo, empty properties or a null set skips verification entirely. A
     * mismatch deletes all extracted files and throws 4008 with the name, actual and expected
     * hashes. A name with no matching file throws 4001 without deleting anything.
     */
    private void verifyFiles(Set<File> outodexs) throws PluginError.LoadError {
        if (this.pluginInfo != null
                && this.pluginInfo.properties.size() > 0
                && outodexs != null) {
            for (Map.Entry<String, String> entry : this.pluginInfo.properties.entrySet()) {
                String innerFileName = entry.getKey();
                String innerFileMd5 = entry.getValue();
                if (!TextUtils.isEmpty(innerFileMd5)) {
                    boolean fileExist = false;
                    for (File f : outodexs) {
                        String md5 = FileMd5.getMd5(f);
                        if (f.getName().equals(innerFileName)) {
                            fileExist = true;
                            if (!TextUtils.equals(md5, innerFileMd5)) {
                                deleteFiles(outodexs);
                                StringBuilder builder = new StringBuilder();
                                builder.append(f.getName());
                                TextHelper.appendDecoded(new byte[]{}, 237, builder, md5);
                                throw new PluginError.LoadError(
                                        new Exception(
                                                TextHelper.appendDecodedAndBuild(new byte[]{}, 235, builder, innerFileMd5)),
                                        4008);
                            }
                            // The search stops at the first file whose name matches, so only that
                            // file is checked for the entry.
                            break;
                        }
                    }
                    if (!fileExist) {
                        throw new PluginError.LoadError(
                                new Exception(
                                        TextHelper.buildWithDecoded(new byte[]{}, 36,
                                                TextHelper.newBuilder(innerFileName))),
                                4001);
                    }
                }
            }
        }
    }

    private static void deleteFiles(Set<File> outodexs) {
        for (File file : outodexs) {
            FileUtils2.delete(file);
        }
    }

    private File createTempDir(File patchFile) throws IOException {
        // The directory name comes from settings and sits in the archive's parent directory,
        // beside the extract directory used by extractFiles.
        File file = new File(patchFile.getParentFile(), settings.getTempDirName());
        FileUtils2.forceMkdir(file);
        return file;
    }
}
