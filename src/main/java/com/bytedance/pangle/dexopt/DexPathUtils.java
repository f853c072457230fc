/*
 * Names optimized dex products, builds the argument array for an external optimization command,
 * and checks that products exist. buildDexOptArgs serves both runDexOpt here and the relocating
 * optimizer, and chooses extra arguments by mode and API level. getOptimizedName and
 * getOatFileName choose a naming rule from the file extension, using a suffix that changes at API
 * 26. checkOptimizedFiles uses getOatFileName to find products under a directory.
 */
package com.bytedance.pangle.dexopt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.bytedance.pangle.util.MethodUtils;
import com.bytedance.pangle.util.SystemUtils;
import com.x.q.NativeStringDecoder;

import java.io.File;
import java.util.ArrayList;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

/**
 * DEX 优化共用的路径与命令参数工具。
 * 提供优化产物命名、命令参数构建以及文件存在性校验等功能。
 */
public final class DexPathUtils {

    // 模式一，用于 runDexOpt 构建对应命令参数
    public static int MODE_PRIMARY = 1;
    // 模式二，用于 DexRelocator 构建对应命令参数
    public static int MODE_SECONDARY = 2;

    /** 获取应用级 SharedPreferences */
    public static SharedPreferences getPreferences(Context context) {
        // The application context keeps the preferences independent of the caller's component;
        // mode 0 is Context.MODE_PRIVATE.
        return context.getApplicationContext().getSharedPreferences(Base64XorKt.decode(new byte[]{}, 107), 0);
    }

    /**
     * 根据原始路径的后缀和 API level 生成优化产物名称。
     */
    public static String getOptimizedName(String path) {
        // If the marker is absent, lastIndexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        String suffix = path.substring(path.lastIndexOf(NativeStringDecoder.decode(new byte[]{}, 248)));
        String optSuffix;
        if (Build.VERSION.SDK_INT >= 26) {
            optSuffix = Base64XorKt.decode(new byte[]{}, 3);
        } else {
            optSuffix = NativeStringDecoder.decode(new byte[]{}, 11);
        }
        // One extension is returned unchanged, two others yield only the API-dependent suffix, and
        // anything else gets that suffix appended to the full path.
        if (Base64XorKt.decode(new byte[]{}, 86).equals(suffix)) {
            return suffix;
        } else if (NativeStringDecoder.decode(new byte[]{}, 125).equals(suffix)
                || NativeStringDecoder.decode(new byte[]{}, 222).equals(suffix)) {
            return optSuffix;
        } else {
            return TextHelper.concat(path, optSuffix);
        }
    }

    /**
     * 构建优化命令参数数组。
     * <p>
     * API 24 及以上会追加额外参数；mode 为 {@link #MODE_PRIMARY} 时根据
     * {@link SystemUtils#isFlagSet()} 选择参数，为 {@link #MODE_SECONDARY} 时追加固定参数。
     */
    public static String[] buildDexOptArgs(String dexPath, String optimizedOutputPath, int mode) {
        // Arguments are added in a fixed order: the base argument, four more on API 24 and above,
        // the reflected value, the mode argument, then the input and output paths, so a known mode
        // gives 9 entries on API 24+ and 5 below.
        ArrayList<String> args = new ArrayList<>();
        args.add(Base64XorKt.decode(new byte[]{}, 194));
        if (Build.VERSION.SDK_INT >= 24) {
            args.add(NativeStringDecoder.decode(new byte[]{}, 82));
            args.add(Base64XorKt.decode(new byte[]{}, 138));
            args.add(NativeStringDecoder.decode(new byte[]{}, 149));
            args.add(NativeStringDecoder.decode(new byte[]{}, 176));
        }
        // Concatenation turns a null reflected value into the text "null" instead of throwing.
        args.add(Base64XorKt.decode(new byte[]{}, 19) + getReflectedValue());
        // Any other mode adds no mode argument, which leaves 8 entries on API 24+ or 4 below.
        if (mode == MODE_PRIMARY) {
            if (SystemUtils.isFlagSet()) {
                args.add(NativeStringDecoder.decode(new byte[]{}, 110));
            } else {
                args.add(Base64XorKt.decode(new byte[]{}, 186));
            }
        } else if (mode == MODE_SECONDARY) {
            args.add(Base64XorKt.decode(new byte[]{}, 46));
        }
        args.add(Base64XorKt.decode(new byte[]{}, 148).concat(String.valueOf(dexPath)));
        args.add(NativeStringDecoder.decode(new byte[]{}, 122).concat(String.valueOf(optimizedOutputPath)));

        return (String[]) args.toArray(new String[args.size()]);
    }

    /**
     * 通过反射调用静态方法获取字符串值，失败时返回 null。
     */
    public static String getReflectedValue() {
        String value = null;
        try {
            // Failures to load the class, invoke the method or cast its result are all caught by
            // the handler below, so callers get null instead of an exception.
            Class<?> clazz = Class.forName(NativeStringDecoder.decode(new byte[]{}, 170));
            value = (String) MethodUtils.invokeStaticMethod(clazz, NativeStringDecoder.decode(new byte[]{}, 144));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /** The running VM's instruction set (the same reflected value the optimisation arguments carry). */
    public static String getInstructionSet() {
        return getReflectedValue();
    }

    /**
     * 将 dex 文件路径转换为对应的优化产物文件名，后缀随 API Level 而定。
     */
    public static String getOatFileName(String dexPath) {
        // Without a separator, lastIndexOf gives -1 and adding 1 yields 0, so the whole path
        // becomes the name.
        String name = dexPath.substring(dexPath.lastIndexOf(NativeStringDecoder.decode(new byte[]{}, 153)) + 1);
        String suffix = name.substring(name.lastIndexOf(NativeStringDecoder.decode(new byte[]{}, 97)));
        String optSuffix;
        if (Build.VERSION.SDK_INT >= 26) {
            optSuffix = Base64XorKt.decode(new byte[]{}, 196);
        } else {
            optSuffix = Base64XorKt.decode(new byte[]{}, 182);
        }
        if (Base64XorKt.decode(new byte[]{}, 93).equals(suffix)) {
            return name;
        } else if (Base64XorKt.decode(new byte[]{}, 20).equals(suffix)
                || NativeStringDecoder.decode(new byte[]{}, 228).equals(suffix)) {
            // String.replace swaps every occurrence of the extension in the name, not only the
            // trailing one.
            return name.replace(suffix, optSuffix);
        } else {
            return TextHelper.concat(name, optSuffix);
        }
    }

    /**
     * 以 {@link #MODE_PRIMARY} 构建命令参数并执行。
     *
     * @return true 表示命令退出码为 0
     */
    public static boolean runDexOpt(String dexPath, String oatPath) {
        String[] dexoptArgs = buildDexOptArgs(dexPath, oatPath, MODE_PRIMARY);
        return ShellCommandRunner.runCommand(dexoptArgs);
    }

    /**
     * 校验第一个路径对应的文件是否存在且通过 {@link DexFileValidator} 校验。
     */
    public static boolean isValidDexFile(String... dexOrApkPaths) {
        // Only element 0 is checked; an empty array throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i <= 0; ++i) {
            String dex = dexOrApkPaths[0];
            File dexFile = new File(dex);
            if (!dexFile.exists() || !DexFileValidator.isValid(dexFile)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 检查每个 dex 在 dir 下对应的优化产物路径是否都存在
     */
    public static boolean checkOptimizedFiles(String dir, String... dexPaths) {
        // An empty dexPaths array returns true; the first missing product returns false.
        for (String dexPath : dexPaths) {
            StringBuilder sb = TextHelper.newBuilder(dir);
            sb.append(File.separator);
            sb.append(getOatFileName(dexPath));
            String oatPath = sb.toString();
            if (!TextHelper.fileExists(oatPath)) {
                return false;
            }
        }
        return true;
    }
}
