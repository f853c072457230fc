package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.core.BasePlugin;
import com.kwad.library.solder.lib.core.PluginInstaller;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.io.Md5Utils;
import com.kwad.sdk.utils.FileMd5;
import com.kwad.sdk.utils.FileUtils2;
import com.x.q.NativeStringDecoder;

import java.io.File;
import java.io.IOException;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

/**
 * The default implementation of {@link PluginInstaller}
 */
public final class PluginInstallerImpl implements PluginInstaller {

    /**
     * Context
     */
    private final Context mContext;

    /**
     * Configuration that was supplied, maintained internally for further use
     */
    private final PluginConfig config;

    /**
     * Plugin related directory and cache file related directory
     */
    private final File pluginDir;
    private final File cacheDir;

    public PluginInstallerImpl(Context context, PluginConfig config) {
        mContext = context.getApplicationContext();
        this.config = config;
        this.pluginDir = mContext.getDir(config.getPluginDirName(), Context.MODE_PRIVATE);
        this.cacheDir = mContext.getCacheDir();
    }


    /**
     * Build a path
     * @param id Unique identification
     * @param version Version number
     * @return path
     */
    private String buildPath(String id, String version) {
        return this.getRootDir() + File.separator + id + File.separator + version;
    }

    /**
     * Get the plugin installation path of the plug-in object
     * @param plugin Plugin object
     * @return path
     */
    @Nullable
    private String getPluginPath(BasePlugin plugin) {
        return getVersionPath(plugin.getId(), plugin.getVersion());
    }

    /**
     * Delete a file
     * @param path file path
     */
    private static void deleteFile(String path) {
        FileUtils2.delete(path);
    }

    /**
     * Verify that the file is correct. If the verification fails, the file will be deleted.
     * @param path file path
     * @param verifyMd5 Expected MD5 digest, or empty to skip the check
     * @param notExistsAsVerifyFailed unused
     * @return Whether the file verification is successful
     */
    private boolean verifyFile(String path, String verifyMd5, boolean notExistsAsVerifyFailed) {
        if (!FileUtils2.isFileExists(path)) {
            return false;
        }
        boolean success = false;
        if (TextUtils.isEmpty(verifyMd5)) {
            success = true;
        } else if (TextUtils.equals(verifyMd5, FileMd5.getFileMd5(path))) {
            success = true;
        } else {
            StringBuilder builder = new StringBuilder(Base64XorKt.decodeText(new byte[0], 166)).append(verifyMd5);
            TextHelper.appendDecodedString(new byte[0], 46, builder, path);
            deleteFile(path);
        }
        return success;
    }

    /**
     * Get the root directory where all plugins are located
     * @return absolute path
     */
    private String getRootDir() {
        return pluginDir.getAbsolutePath();
    }

    @Override
    public final void removeVersion(String id, String version) {
        File file = new File(buildPath(id, version));
        if (!file.exists()) {
            return;
        }
        FileUtils2.deleteRecursively(file);
    }

    @Override
    public final String getVersionPath(String id, String version) {
        StringBuilder builder = new StringBuilder();
        builder.append(getRootDir());
        String separator = File.separator;
        TextHelper.appendAll(builder, separator, id, separator, version);
        return builder.append(separator).append(config.getPluginFileName()).toString();
    }

    @Override
    public final String install(BasePlugin plugin) throws PluginError.InstallError {
        String path = getPluginPath(plugin);
        if (TextUtils.isEmpty(path)) {
            throw new PluginError.InstallError(Base64XorKt.decodeText(new byte[0], 79), 3006);
        } else {
            new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 236)).append(plugin.getId()).append(NativeStringDecoder.decodeString(new byte[0], 1)).append(path);
        }

        File postLoadFile = new File(path);
        // If the file already exists and reinstalling is not forced, there is no need to install it again, just go straight back.
        if (postLoadFile.exists() && !this.config.isForceReinstall()) {
            // Verify that this installed file is also correct
            boolean codeError = !verifyFile(postLoadFile.getAbsolutePath(), plugin.getPluginSource(), true);
            if (!codeError) {
                // Nothing is wrong with the file, return the installed path
                return path;
            }
        }

        String pluginPath = plugin.getPluginName();
        new StringBuilder(Base64XorKt.decodeText(new byte[0], 192)).append(plugin.getId()).append(Base64XorKt.decodeText(new byte[0], 179)).append(pluginPath);
        File afterLoadFile = new File(pluginPath);
        if (!afterLoadFile.exists()) {
            throw new PluginError.InstallError(Base64XorKt.decodeText(new byte[0], 5), 3001);
        }

        // Verify that the downloaded file matches the expected one
        new StringBuilder(Base64XorKt.decodeText(new byte[0], 77)).append(plugin.getId());
        if (!verifyFile(pluginPath, plugin.getPluginSource(), true)) {
            throw new PluginError.InstallError(NativeStringDecoder.decodeString(new byte[0], 222), 3003);
        }

        if (afterLoadFile.renameTo(postLoadFile)) {
			// The installation is complete and the operation is completed.
            new StringBuilder(Base64XorKt.decodeText(new byte[0], 184)).append(plugin.getId());
        } else {
			// It cannot be installed through rename. We can only try copying it again.
            try {
                checkFreeSpace();
            } catch (Throwable e) {
                SolderLogger.e(Base64XorKt.decodeText(new byte[0], 50), e);
                throw new PluginError.InstallError(e, 3005);
            }

            try {
                FileUtils2.copyFile(afterLoadFile, postLoadFile);
                FileUtils2.deleteRecursively(afterLoadFile);
            } catch (Throwable e) {
                SolderLogger.e(NativeStringDecoder.decodeString(new byte[0], 241), e);
                throw new PluginError.InstallError(e, 3004);
            }
        }

        return path;
    }

    @Override
    public final void deleteByName(String name) {
        File file = new File(getPathByName(name));
        if (!file.exists()) {
            return;
        }
        FileUtils2.deleteRecursively(file);
    }

    @Override
    public final String getPathByName(@NonNull String name) {
        return TextHelper.appendAndBuild(new StringBuilder().append(getRootDir()), File.separator, name);
    }

    @Override
    public final File createFileFor(String url, boolean useFixedName) throws IOException {
        if (url == null) {
            return null;
        }

        String verifyCode = Md5Utils.getMD5(url);
        if (verifyCode == null) {
            return null;
        }

        if (useFixedName) {
            // Reuse a cache file whose name is derived from the URL digest
            StringBuilder builder = TextHelper.newBuilderWith(verifyCode);
            if (config.getFileSuffix() != null) {
                builder.append(config.getFileSuffix());
            }
            File file = new File(cacheDir, builder.toString());
            if (file.exists()) {
                return file;
            }
            if (!file.createNewFile()) {
                return null;
            }
            return file;
        }
        return File.createTempFile(TextHelper.newBuilderWith(verifyCode)
                .append(System.currentTimeMillis()).toString(), config.getFileSuffix(), cacheDir);
    }

    @Override
    public final void checkFreeSpace() throws IOException {
        if (pluginDir.getFreeSpace() < 10000000) {
            throw new IOException(Base64XorKt.decodeText(new byte[0], 46));
        }
    }

    @Override
    public final boolean verifyInstalled(String id, String version, String versionMd5) {
        if (config.isForceReinstall()) {
            return false;
        }
        return verifyFile(getVersionPath(id, version), versionMd5, true);
    }
}
