/*
 * Optimizes a plugin apk by running the external command in secondary mode, which writes its
 * product under a temporary name in the plugin cache directory. The product and a companion file
 * are then renamed to the names that the oat-file lookups expect. Success depends on validating
 * the renamed product, not on the command's exit code alone.
 */
package com.bytedance.pangle.dexopt;

import android.os.Build;

import androidx.annotation.NonNull;

import com.bytedance.pangle.env.StoragePaths;
import com.bytedance.pangle.log.ZeusLogger;
import com.x.q.NativeStringDecoder;

import java.io.File;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

/**
 * 通过外部命令生成优化产物、再将产物重命名到目标路径的优化实现。
 * 实现 {@link DexOptManager.DexOptAction} 接口。
 */
public final class DexRelocator implements DexOptManager.DexOptAction {

    @Override
    public final boolean tryOptimize(String dexPaths, int bundleId) {
        String apkFullPath = StoragePaths.getPluginApkPath(dexPaths, bundleId);
        ZeusLogger.d(NativeStringDecoder.decode(new byte[]{}, 137),
                NativeStringDecoder.decode(new byte[]{}, 18).concat(String.valueOf(apkFullPath)));
        String oatDir = StoragePaths.getPluginCachePath(dexPaths, bundleId);
        String separator = File.separator;
        String optimizedDexPath = TextHelper.newBuilder(oatDir).append(separator)
                .append(Base64XorKt.decode(new byte[]{}, 242)).append(DexPathUtils.getOptimizedName(apkFullPath)).toString();
        String oatPath = TextHelper.joinToBuilder(oatDir, separator).append(DexPathUtils.getOatFileName(apkFullPath)).toString();
        // A failed or throwing command returns false before any rename takes place.
        boolean optResult = executeDexOpt(apkFullPath, optimizedDexPath);
        if (!optResult) {
            return false;
        } else {
            File optFile = new File(optimizedDexPath);
            // The boolean from renameTo is ignored; a failed rename shows up later as a failed
            // isValidDexFile check on oatPath.
            if (optFile.exists()) optFile.renameTo(new File(oatPath));
            String preFix;
            if (Build.VERSION.SDK_INT >= 26) {
                preFix = Base64XorKt.decode(new byte[]{}, 174);
            } else {
                preFix = Base64XorKt.decode(new byte[]{}, 15);
            }
            // 附带产物同样重命名到目标路径
            File ret = new File(optimizedDexPath.replace(preFix, Base64XorKt.decode(new byte[]{}, 13)));
            // The companion path swaps the API-dependent prefix in both names; String.replace
            // changes every occurrence, not just the first.
            if (ret.exists()) ret.renameTo(new File(oatPath.replace(preFix, NativeStringDecoder.decode(new byte[]{}, 57))));
            boolean isOk = DexPathUtils.isValidDexFile(new String[]{oatPath});
            ZeusLogger.i(Base64XorKt.decode(new byte[]{}, 69),
                    Base64XorKt.decode(new byte[]{}, 184).concat(String.valueOf(isOk)));
            return isOk;
        }

    }

    /**
     * 以 {@link DexPathUtils#MODE_SECONDARY} 构建命令参数并执行；出现异常时返回 false。
     */
    private static boolean executeDexOpt(@NonNull String srcDexPath, @NonNull String dstOptimizedDexPath) {
        // Any exception, including one thrown while building the arguments, leaves success false.
        boolean success = false;
        try {
            String[] dexoptArgs = DexPathUtils.buildDexOptArgs(srcDexPath, dstOptimizedDexPath, DexPathUtils.MODE_SECONDARY);
            success = ShellCommandRunner.runCommand(dexoptArgs);
        } catch (Exception ignored) {
        }
        return success;
    }
}
