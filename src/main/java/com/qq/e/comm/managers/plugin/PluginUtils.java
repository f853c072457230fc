/*
 * Helpers for the plugin loader: cache the current process name, derive a suffix from a hash of
 * that name, and install the bundled plugin from assets into a sandbox file. getProcessName fills
 * the shared processName field and appendPluginDigest reads it, so the suffix is only added after
 * a name has been cached. copyAssetPlugin writes the version file first, then copies the asset
 * either as-is or XOR-decoded depending on whether a key is configured, and finally marks the
 * target read-only.
 */
package com.qq.e.comm.managers.plugin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import app.util.crypto.Base64XorKt;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;
import com.x.q.NativeStringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Plugin相关工具类
 */
public class PluginUtils {
    /**
     * Shared cache written by getProcessName; volatile so a name stored by one thread is visible
     * to code that reads the field outside the class lock.
     */
    public static volatile String processName;

    /**
     * Returns the input unchanged when it or the cached process name is empty. Otherwise it
     * appends a separator, omitted when the name already ends with a decoded suffix, followed by
     * the hex hash of the process name.
     */
    public static synchronized String appendPluginDigest(String originalString) {
        if (TextUtils.isEmpty(originalString)) {
            return originalString;
        }
        String currentProcessName = processName;
        if (TextUtils.isEmpty(currentProcessName)) {
            return originalString;
        }
        boolean hasSuffix = currentProcessName.endsWith(Base64XorKt.decodeText(new byte[]{}, 117));
        StringBuilder sb = new StringBuilder().append(originalString)
                .append(hasSuffix ? "" : NativeStringDecoder.decodeString(new byte[]{}, 55));
        String digest = null;
        try {
            // If hashing throws, digest still holds this copy of the raw process name, so the
            // appended text falls back to the name itself rather than to null.
            digest = new String(currentProcessName);
            // 通过MessageDigest 计算出字符串的摘要值
            MessageDigest messageDigest = MessageDigest.getInstance(NativeStringDecoder.decodeString(new byte[]{}, 190));
            byte[] encryption = messageDigest.digest(digest.getBytes(NativeStringDecoder.decodeString(new byte[]{}, 124)));

            digest = HexUtils.toHex(encryption);
        } catch (Exception e) {
        }
        sb.append(digest);
        return sb.toString();
    }

    /**
     * copyAssetPlugin: 插件预置逻辑: 把assets内插件复制到沙盒内指定路径, 配置了异或key时解码后写入
     *
     * @param context     上下文
     * @param target      沙盒内目标路径
     * @param versionFile 写入插件版本和签名的文件
     */
    public static void copyAssetPlugin(Context context, File target, File versionFile) throws Throwable {
        AssetManager assets = context.getAssets();
        InputStream open = null;
        boolean copyOk = true;
        FileOutputStream dec = null;
        try {
            String pluginDirName = PluginFileUtil.pluginDirName;
            NativeStringDecoder.decodeString(new byte[]{}, 97);
            // 1. 确认assets下是否有插件stash
            String[] assetFileNames = assets.list(Base64XorKt.decodeText(new byte[]{}, 195));
            // binarySearch gives correct results only on a sorted array; a result of zero or more
            // means the stash name was found among the listed assets.
            if (Arrays.binarySearch(assetFileNames, Base64XorKt.decodeText(new byte[]{}, 156)) >= 0) {
                // 2. 拷贝Assets下stash到sdk沙盒内
                String sourceFileName = new StringBuilder().append(Base64XorKt.decodeText(new byte[]{}, 48)).append(File.separator)
                        .append(Base64XorKt.decodeText(new byte[]{}, 197)).toString();

                // The version file is written before the copy. It holds the built-in version, a
                // decoded separator, and the asset signature, or an empty string when no signature
                // is set.
                PluginFileUtil.writeStringToFile(SDKStatus.getBuildInPluginVersion() + Base64XorKt.decodeText(new byte[]{}, 221)
                        + (Sig.ASSET_PLUGIN_SIG == null ? "" : Sig.ASSET_PLUGIN_SIG), versionFile);
                // With no XOR key, the asset is copied as-is and copyOk takes the copy result. The
                // key path below leaves copyOk true unless an exception is thrown.
                if (TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                    copyOk = PluginFileUtil.copyToFile(assets.open(sourceFileName), target);
                } else {
                    open = assets.open(sourceFileName);
                    // The target may already be read-only from an earlier applyReadOnly, so it is
                    // made writable before the FileOutputStream opens it.
                    if (!target.canWrite()) {
                        target.setWritable(true); // 解决已经被设置为readonly无法写的问题
                    }
                    dec = new FileOutputStream(target);
                    byte[] xorKeyBytes = CustomPkgConstants.getAssetPluginXorKey()
                            .getBytes(Charset.forName(NativeStringDecoder.decodeString(new byte[]{}, 243)));
                    byte[] buffer = new byte[1024];
                    int read;
                    // total counts every byte across chunks, so the 64-byte skip spans chunk
                    // boundaries; index advances only on decoded bytes, so the key cycle starts at
                    // byte 64. With a 4-byte key, byte 64 uses key[0], byte 67 uses key[3], and
                    // byte 68 uses key[0] again.
                    int total = 0, index = 0;
                    while ((read = open.read(buffer)) > 0) {
                        for (int i = 0; i < read; i++) {
                            if (total++ < 64) { // 跳过前64bytes
                                continue;
                            }
                            buffer[i] = (byte) (buffer[i] ^ xorKeyBytes[index % xorKeyBytes.length]);
                            index++;
                        }
                        // The whole chunk is written, including any of the first 64 bytes, which
                        // are left unchanged.
                        dec.write(buffer, 0, read);
                    }
                }
            } else {
                // assets下没有插件stash: 记录现有文件列表并报错
                String assetNames;
                // Builds a diagnostic string from the asset names found, or a decoded placeholder
                // when there are none, then throws so the caller knows no plugin was installed.
                if (assetFileNames != null && assetFileNames.length > 0) {
                    assetNames = TextUtils.join(NativeStringDecoder.decodeString(new byte[]{}, 254), assetFileNames);
                } else {
                    assetNames = Base64XorKt.decodeText(new byte[]{}, 53);
                }
                String errorMessage = Base64XorKt.decodeText(new byte[]{}, 1) + assetNames;
                GDTLogger.e(errorMessage);
                throw new Exception(errorMessage);
            }
            // Read-only is applied only after a successful copy. Its result replaces copyOk, so a
            // failure here also ends in the exception below.
            if (copyOk) {
                copyOk = PluginFileUtil.applyReadOnly(target, context);
            }
        } catch (Throwable e) { // assets.list 和copy过程中可能有异常
            GDTLogger.e(NativeStringDecoder.decodeString(new byte[]{}, 34), e);
            throw e;
        } finally {
            if (open != null) {
                try {
                    open.close();
                } catch (IOException e) {
                }
            }
            if (dec != null) {
                try {
                    dec.close();
                } catch (IOException e) {
                }
            }
        }
        // Reached when either the plain copy or applyReadOnly reported false.
        if (!copyOk) {
            throw new Exception(NativeStringDecoder.decodeString(new byte[]{}, 235));
        }
    }

    /**
     * getProcessName: 获取当前进程名
     *
     * @param context 上下文
     * @return 当前进程名
     */
    public static synchronized String getProcessName(Context context) { // [兼容android9]
        // Only a lookup made while the cache is empty queries the system; later calls return the
        // cached name. A null result leaves the cache empty, so the lookup runs again on the next
        // call.
        if (TextUtils.isEmpty(processName)) {
            // API 28 and above expose the name directly through Application.getProcessName.
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
                return processName;
            }

            // Older versions scan the running processes for an entry whose pid matches this
            // process. A null list from getRunningAppProcesses gives a null result.
            int pid = Process.myPid();
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 3));
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager
                    .getRunningAppProcesses();
            if (runningAppProcessInfoList == null) {
                return null;
            }
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcessInfoList.iterator();
            while (iterator.hasNext()) {
                // An exception while reading one entry is swallowed and the scan moves on to the
                // next.
                try {
                    ActivityManager.RunningAppProcessInfo info = iterator.next();
                    if (info.pid == pid) {
                        processName = info.processName;
                        return processName;
                    }
                } catch (Exception e) {

                }
            }
            return null;
        } else {
            return processName;
        }
    }
}
