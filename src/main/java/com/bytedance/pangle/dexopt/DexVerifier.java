/*
 * Optimizes plugin dex files by loading each one through DexFile.loadDex, which writes its
 * optimized product to the name from DexPathUtils.getOatFileName inside the plugin cache
 * directory. The paths arrive as one string split on a decoded delimiter. They are handled in
 * order, and the first failure ends the loop.
 */
package com.bytedance.pangle.dexopt;

import androidx.annotation.NonNull;

import com.bytedance.pangle.env.StoragePaths;
import com.bytedance.pangle.log.ZeusLogger;
import com.x.q.NativeStringDecoder;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

/**
 * 通过 {@link DexFile#loadDex(String, String, int)} 逐个加载 dex 的优化实现。
 * 实现 {@link DexOptManager.DexOptAction} 接口，任一 dex 加载失败即返回 false。
 */
public final class DexVerifier implements DexOptManager.DexOptAction {

    @Override
    public final boolean tryOptimize(String dexPaths, int bundleId) {
        String pluginApk = FileUtils.buildPathList(dexPaths, bundleId);
        String optimizedDir = StoragePaths.getPluginCachePath(dexPaths, bundleId);
        String[] dexPathArray = pluginApk.split(Base64XorKt.decode(new byte[]{}, 48));
        ZeusLogger.i(Base64XorKt.decode(new byte[]{}, 110),
                NativeStringDecoder.decode(new byte[]{}, 95).concat(pluginApk));
        long startCheck = System.currentTimeMillis();
        // Stays false when the split yields no entries, so an empty path list counts as failure.
        boolean result = false;
        for (String dexPath : dexPathArray) {
            String outputPath = TextHelper.newBuilder(optimizedDir).append(File.separator)
                    .append(DexPathUtils.getOatFileName(dexPath)).toString();
            boolean verifyResult = tryLoadDex(dexPath, outputPath);
            if (verifyResult) {
                result = true;
                ZeusLogger.i(Base64XorKt.decode(new byte[]{}, 240), NativeStringDecoder.decode(new byte[]{}, 231));
            } else {
                // Later dex files are not attempted once one fails.
                result = false;
                break;
            }
        }
        ZeusLogger.d(NativeStringDecoder.decode(new byte[]{}, 220),
                Base64XorKt.decode(new byte[]{}, 226) + (System.currentTimeMillis() - startCheck)
                        + Base64XorKt.decode(new byte[]{}, 220) + result);
        return result;
    }

    /**
     * 通过 {@link DexFile#loadDex(String, String, int)} 加载指定 dex，
     * 优化产物输出到 optimizedPath；出现 IOException 时返回 false。
     */
    private static boolean tryLoadDex(@NonNull String dexPath, @NonNull String optimizedPath) {
        try {
            // Flags 0 request no special loading options; only IOException is caught, so other
            // runtime exceptions reach the caller of tryOptimize.
            DexFile.loadDex(dexPath, optimizedPath, 0);
            return true;
        } catch (IOException ignored) {
            return false;
        }
    }
}
