/*
 * Checks that a plugin file on disk matches the version record stored beside it. validate reads
 * the record with readFile and expects exactly two delimited parts, a version number and a
 * checksum. It then asks the PluginSignatureVerifier singleton to check that checksum against the
 * plugin file. The version and checksum are stored only when that check passes. fileContent is set
 * as soon as the record is read, even if later checks reject it, and any exception makes validate
 * return false.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.comm.util.GDTLogger;
import com.x.q.NativeStringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import app.util.crypto.Base64XorKt;

public class PluginVersionChecker {
    public final File versionFile;
    public final File pluginFile;
    /**
     * Stays 0 until a validate call succeeds.
     */
    public int version;
    public String checksum;
    public String fileContent;

    public PluginVersionChecker(File pluginFile, File versionFile) {
        this.pluginFile = pluginFile;
        this.versionFile = versionFile;
    }

    public boolean validate(Context context, boolean appliquerReadOnly) {
        try {
            if (!versionFile.exists() || !pluginFile.exists())
                return false;

            fileContent = readFile(versionFile);
            if (TextUtils.isEmpty(fileContent))
                return false;

            // String.split treats the delimiter as a regular expression and drops trailing empty
            // parts. A record ending in the delimiter therefore yields one part and is rejected.
            String[] split = fileContent.split(Base64XorKt.decodeText(new byte[]{}, 93));
            if (split.length != 2)
                return false;

            // A version that cannot be parsed falls back to 0 instead of rejecting the record; for
            // example, "abc" paired with a valid checksum stores version 0.
            int version = 0;
            try {
                version = Integer.parseInt(split[0]);
            } catch (Throwable ignore) {
            }

            String checksum = split[1];
            if (PluginSignatureVerifier.Holder.INSTANCE.verifyFileSignature(checksum, pluginFile)) {
                this.checksum = checksum;
                this.version = version;

                // On API 34+ with a target of 34+, the plugin file has to end up read-only when requested
                if (Build.VERSION.SDK_INT >= 34 &&
                        context != null && context.getApplicationInfo() != null &&
                        context.getApplicationInfo().targetSdkVersion >= 34 &&
                        appliquerReadOnly) {
                    // A file that is still writable or executable must be locked now, and success
                    // depends on setReadOnly. A file already locked only needs to stay readable.
                    if (pluginFile.canWrite() || pluginFile.canExecute())
                        return pluginFile.setReadOnly();
                    return pluginFile.canRead();
                }
                return true;
            }

            return false;
        } catch (Throwable th) {
            GDTLogger.d(Base64XorKt.decodeText(new byte[]{}, 209));
        }

        return false;
    }

    public String getFileContent() {
        return fileContent;
    }

    /**
     * Returns null for a null or missing file, which validate treats as empty. Lines are joined
     * without separators, so a record written as "3" plus a newline reads back as "3".
     */
    public final String readFile(File file) throws IOException {
        if (file != null && file.exists()) {
            InputStreamReader inputStreamReader = null;
            BufferedReader bufferedReader = null;
            String content;
            try {
                inputStreamReader = new InputStreamReader(new FileInputStream(file), Base64XorKt.decodeText(new byte[]{}, 153));
                bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder stringBuilder = new StringBuilder();
                String temp;
                while ((temp = bufferedReader.readLine()) != null) {
                    stringBuilder.append(temp);
                }
                content = stringBuilder.toString();
            } catch (Throwable th) {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (Exception e3) {
                        GDTLogger.d(Base64XorKt.decodeText(new byte[]{}, 213));
                    }
                }
                throw th;
            }
            try {
                bufferedReader.close();
            } catch (Exception e3) {
                GDTLogger.d(NativeStringDecoder.decodeString(new byte[]{}, 187));
            }
            return content;
        }
        return null;
    }
}
