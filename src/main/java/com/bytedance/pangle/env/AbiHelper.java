/*
 * Works out which native CPU ABI the running process uses and unpacks the matching shared
 * libraries from a plugin archive into a target directory. Detection runs in the static
 * initializer and is cached in currentAbi. It first reads an ABI field from the host
 * ApplicationInfo and accepts it when its width in abiBits agrees with the process. Failing that,
 * it groups the host APK's library entries by ABI directory and picks the first device-supported
 * ABI the APK contains. scanPlugin and extractSharedLibs reuse the same grouping, so a caller can
 * scan once and pass the map on to extraction, while a JSON object gathers detection details along
 * the way.
 */
package com.bytedance.pangle.env;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.util.FieldUtils;
import com.bytedance.pangle.util.FileUtils;
import com.bytedance.pangle.util.Pair2;
import com.bytedance.pangle.util.StreamUtils;
import com.bytedance.pangle.util.SystemUtils;
import com.x.q.NativeStringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.util.crypto.Base64XorKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 辅助动态库的解压
 *
 */
public final class AbiHelper {

    /**
     * Maps each known ABI directory name to its pointer width, 32 or 64. Its key set also acts as
     * the filter in groupEntriesByAbi, so an archive directory whose name is not a key here is
     * ignored.
     */
    private static Map<String, Integer> abiBits = new HashMap<>();

    static {
        abiBits.put(NativeStringDecoder.decode(new byte[]{}, 208), 64);
        abiBits.put(Base64XorKt.decode(new byte[]{}, 247), 32);
        abiBits.put(Base64XorKt.decode(new byte[]{}, 113), 32);
        abiBits.put(Base64XorKt.decode(new byte[]{}, 208), 64);
        abiBits.put(NativeStringDecoder.decode(new byte[]{}, 201), 32);
        abiBits.put(Base64XorKt.decode(new byte[]{}, 147), 64);
        abiBits.put(NativeStringDecoder.decode(new byte[]{}, 26), 32);
        // Detection runs at class load, after the puts above, because resolveAbi looks widths up
        // in abiBits; public methods therefore normally find currentAbi already set.
        currentAbi = detectAbi();
    }

    /**
     * Detected ABI, written by the static initializer and lazily by getAbi; scanPlugin and
     * extractSharedLibs read the field directly rather than through getAbi.
     */
    private static String currentAbi;


    /**
     * 分组： 根据 abi 把 zip 中的文件分组
     *
     * @return abi 到条目列表的映射
     */
    private static Map<String, List<ZipEntry>> groupEntriesByAbi(final ZipFile file) {
        // Within each list, entries keep archive order. A key is added only when its first entry
        // arrives, so an archive with no qualifying entries yields an empty map, never null.
        final Map<String, List<ZipEntry>> result = new HashMap<>();
        Enumeration<? extends ZipEntry> entries = file.entries();
        final Pattern pattern = Pattern.compile(Base64XorKt.decode(new byte[]{}, 22));
        //遍历
        while (entries.hasMoreElements()) {
            //枚举
            ZipEntry entry = entries.nextElement();
            // An entry qualifies only if all four checks hold: it is a file, its name lacks a
            // fixed substring, starts with a fixed prefix and matches the whole pattern.
            if (!entry.isDirectory() && !entry.getName().contains(NativeStringDecoder.decode(new byte[]{}, 201)) && entry.getName().startsWith(Base64XorKt.decode(new byte[]{}, 123)) && pattern.matcher(entry.getName()).matches()) {
                //用分隔符分隔
                String[] split = entry.getName().split(File.separator);
                // split never returns null; the length check drops names with no directory
                // segment, which have no ABI to read.
                if (split != null && split.length >= 2) {
                    // 倒数第二段为 abi 目录
                    String cpu = split[split.length - 2];
                    if (abiBits.containsKey(cpu)) {
                        if (result.get(cpu) == null) {
                            result.put(cpu, new LinkedList<ZipEntry>());
                        }
                        result.get(cpu).add(entry);
                    }
                }
            }
        }
        // Logs the archive name together with the full grouping, which helps when an expected ABI
        // directory is missing.
        ZeusLogger.i(NativeStringDecoder.decode(new byte[]{}, 133), new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 61)).append(file.getName()).append(Base64XorKt.decode(new byte[]{}, 155)).append(result.toString()).toString());
        return result;
    }

    /**
     * Goes through getAbi, so detection runs if currentAbi is still null; the width is unboxed
     * from abiBits.
     */
    public static int getAbiBits() {
        return abiBits.get(getAbi());
    }

    /**
     * 获取检测当前 abi
     */
    private static String detectAbi() {
        // The cheap ApplicationInfo check is tried first; the host APK is opened and scanned only
        // when it yields null.
        final JSONObject abiInfo = buildAbiInfo();
        String abi = resolveAbi(abiInfo);
        if (abi == null) {
            abi = pickSupportedAbi(abiInfo);
        }

        return abi;
    }

    private static JSONObject buildAbiInfo() {
        // Seeds the diagnostic object with fixed key/value pairs; resolveAbi and pickSupportedAbi
        // later add their findings through putJsonValue.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 79), Base64XorKt.decode(new byte[]{}, 254));
            jsonObject.put(Base64XorKt.decode(new byte[]{}, 192), Base64XorKt.decode(new byte[]{}, 188));
            jsonObject.put(Base64XorKt.decode(new byte[]{}, 115), Base64XorKt.decode(new byte[]{}, 38));
            jsonObject.put(Base64XorKt.decode(new byte[]{}, 128), NativeStringDecoder.decode(new byte[]{}, 62));
            jsonObject.put(Base64XorKt.decode(new byte[]{}, 219), Base64XorKt.decode(new byte[]{}, 27));
            jsonObject.put(Base64XorKt.decode(new byte[]{}, 126), Base64XorKt.decode(new byte[]{}, 145));
            jsonObject.put(Base64XorKt.decode(new byte[]{}, 154), NativeStringDecoder.decode(new byte[]{}, 67));
            jsonObject.put(Base64XorKt.decode(new byte[]{}, 79), Base64XorKt.decode(new byte[]{}, 218));
        } catch (JSONException e) {
            // A failed put is only printed, and the partly filled object is still returned, so
            // detection never stops here.
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * 获取设备支持的 abi
     */
    private static String pickSupportedAbi(final JSONObject abiInfo) {
        try {
            //版本信息
            final PackageInfo packageInfo = Zeus.getAppApplication().getPackageManager().getPackageInfo(Zeus.getAppApplication().getPackageName(), 0);
            final File apk = new File(packageInfo.applicationInfo.sourceDir);
            ZipFile zipFile = new ZipFile(apk);
            //分组之后
            Map<String, List<ZipEntry>> abiEntries = groupEntriesByAbi(zipFile);
            //转化成 set
            Set<String> apkSupportedAbi = new HashSet<>(abiEntries.keySet());
            // Only the key set of the grouping is needed, so the archive is closed straight away;
            // a close failure is logged and not fatal.
            try {
                zipFile.close();
            } catch (IOException e) {
                ZeusLogger.w(NativeStringDecoder.decode(new byte[]{}, 174), Base64XorKt.decode(new byte[]{}, 254));
            }
            final String[] deviceSupportedAbis;
            // supportsAbiList selects Build.SUPPORTED_ABIS, otherwise the older pair CPU_ABI and
            // CPU_ABI2; both are read in the device's preference order.
            if (SystemUtils.supportsAbiList()) {
                deviceSupportedAbis = Build.SUPPORTED_ABIS;
            } else {
                // default device abi
                deviceSupportedAbis = new String[]{
                        Build.CPU_ABI,
                        Build.CPU_ABI2
                };
            }
            // When the APK ships no qualifying library directories there is nothing to match, so
            // the device's first ABI is chosen and recorded.
            if (apkSupportedAbi.isEmpty()) {
                ZeusLogger.w(NativeStringDecoder.decode(new byte[]{}, 78), Base64XorKt.decode(new byte[]{}, 235) + deviceSupportedAbis[0]);
                putJsonValue(abiInfo, Base64XorKt.decode(new byte[]{}, 70), deviceSupportedAbis[0]);
                return deviceSupportedAbis[0];
            }
            // The device list is walked in its own order, so the most preferred device ABI among
            // those the APK ships wins. Example: device [A, B] and APK {B, C} gives B.
            for (String abi : deviceSupportedAbis) {
                if (apkSupportedAbi.contains(abi)) {
                    ZeusLogger.w(NativeStringDecoder.decode(new byte[]{}, 65), NativeStringDecoder.decode(new byte[]{}, 240) + abi);
                    //放置 abi 到 jsonobject 中
                    putJsonValue(abiInfo, Base64XorKt.decode(new byte[]{}, 114), abi);
                    //返回 abi
                    return abi;
                }
            }
        } catch (Throwable t) {
            // Any failure, such as the package lookup or opening the archive, is reported and
            // recorded, then falls through to the fallback below instead of propagating.
            ZeusLogger.errReport(NativeStringDecoder.decode(new byte[]{}, 103), NativeStringDecoder.decode(new byte[]{}, 33), t);
            putJsonValue(abiInfo, Base64XorKt.decode(new byte[]{}, 76), Base64XorKt.decode(new byte[]{}, 51));
        }
        // Reached after an exception or when no device ABI appears in the APK; the device's
        // primary ABI is returned even though the APK does not ship it.
        if (SystemUtils.supportsAbiList()) {
            putJsonValue(abiInfo, Base64XorKt.decode(new byte[]{}, 81), Build.SUPPORTED_ABIS[0]);
            return Build.SUPPORTED_ABIS[0];
        } else {
            putJsonValue(abiInfo, NativeStringDecoder.decode(new byte[]{}, 17), Build.CPU_ABI);
            return Build.CPU_ABI;
        }
    }

    /**
     * Callers invoke this in priority order with one shared name set, so a library present under
     * both a preferred and a fallback ABI is taken only from the preferred one. A missing or empty
     * list for source adds nothing.
     */
    private static void collectEntries(final Map<String, List<ZipEntry>> allEntries, final String source, final List<ZipEntry> targetList, final Set<String> hashSet) {
        final List<ZipEntry> zipEntries = allEntries.get(source);
        //不为空
        if (zipEntries != null && zipEntries.size() != 0) {
            for (final ZipEntry zipEntry : zipEntries) {
                // lastIndexOf gives -1 when there is no separator, so +1 becomes 0 and the whole
                // entry name is used as the file name.
                final String entryName = zipEntry.getName().substring(zipEntry.getName().lastIndexOf(File.separator) + 1);
                if (!hashSet.contains(entryName)) {
                    targetList.add(zipEntry);
                    hashSet.add(entryName);
                }
            }
        }
    }

    /**
     * The entry is written under its base name only, so every ABI's libraries land flat in
     * targetDir.
     */
    private static void extractEntry(final ZipFile zipFile, final ZipEntry entry, final File targetDir) throws IOException {
        final String entryName = entry.getName();
        // Entries whose names contain a fixed substring are skipped without writing anything.
        if (entryName.contains(Base64XorKt.decode(new byte[]{}, 17))) {
            return;
        }
        String soName = entryName.substring(entryName.lastIndexOf(File.separator) + 1);
        File targetFile = new File(targetDir, soName);
        // 失败时重试，第四次仍失败则抛出
        for (int i = 0; i <= 3; i++) {
            if (targetFile.exists()) {
                targetFile.delete();
            }
            try {
                ZeusLogger.i(NativeStringDecoder.decode(new byte[]{}, 35), new StringBuilder(Base64XorKt.decode(new byte[]{}, 35)).append(entry).append(Base64XorKt.decode(new byte[]{88, 72, 119, 75, 90, 104, 120, 70, 77, 117, 50, 101, 110, 101, 107, 90, 80, 82, 74, 78, 10}, 174)).append(targetFile).toString());
                StreamUtils.copy(zipFile.getInputStream(entry), new FileOutputStream(targetFile));
                break;
            } catch (IOException e) {
                if (i >= 3) {
                    throw e;
                }
            }
        }
    }

    /**
     * Returns true at the first non-directory entry whose full name matches a fixed pattern. An
     * IOException is reported and yields false; any other Throwable is rethrown after closing. The
     * archive is closed on every path.
     */
    public static boolean hasMatchingEntry(final File apk) {
        ZipFile zipFile = null;
        boolean found = false;
        try {
            zipFile = new ZipFile(apk);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            Pattern pattern = Pattern.compile(Base64XorKt.decode(new byte[]{}, 147));
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }
                String fileName = entry.getName();
                if (pattern.matcher(fileName).matches()) {
                    found = true;
                    break;
                }
            }
        } catch (IOException e) {
            ZeusLogger.errReport(NativeStringDecoder.decode(new byte[]{}, 200), NativeStringDecoder.decode(new byte[]{}, 236), e);
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e1) {
                    ZeusLogger.w(NativeStringDecoder.decode(new byte[]{}, 120), NativeStringDecoder.decode(new byte[]{}, 171));
                }
            }
            return false;
        } catch (Throwable t) {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e1) {
                    ZeusLogger.w(NativeStringDecoder.decode(new byte[]{}, 127), NativeStringDecoder.decode(new byte[]{}, 252));
                }
            }
            throw t;
        }
        // Both normal exits close the archive here because the catch blocks only cover failures.
        if (found) {
            try {
                zipFile.close();
            } catch (IOException e) {
                ZeusLogger.w(NativeStringDecoder.decode(new byte[]{}, 104), Base64XorKt.decode(new byte[]{}, 238));
            }
            return true;
        }
        try {
            zipFile.close();
        } catch (IOException e) {
            ZeusLogger.w(Base64XorKt.decode(new byte[]{}, 43), NativeStringDecoder.decode(new byte[]{}, 115));
        }
        return false;
    }

    /**
     * Returns the cached value and re-runs detection only while the cache is null.
     */
    public static String getAbi() {
        if (currentAbi != null) {
            return currentAbi;
        } else {
            currentAbi = detectAbi();
            return currentAbi;
        }
    }

    private static String resolveAbi(final JSONObject abiInfo) {
        // Runs only where supportsAbiList holds; otherwise it returns null at once and detection
        // falls back to scanning the APK.
        if (SystemUtils.supportsAbiList()) {
            try {
                // Reads an ApplicationInfo field by name through reflection; a missing field or
                // wrong type lands in the catch below.
                String appInfoAbi = (String) FieldUtils.readField(Zeus.getAppApplication().getApplicationInfo(), NativeStringDecoder.decode(new byte[]{}, 203));
                ZeusLogger.w(NativeStringDecoder.decode(new byte[]{}, 145), Base64XorKt.decode(new byte[]{118, 116, 43, 112, 122, 98, 80, 111, 116, 110, 81, 50, 69, 107, 87, 119, 105, 75, 101, 51, 65, 79, 107, 102, 50, 57, 116, 104, 80, 54, 73, 83, 82, 111, 79, 122, 113, 50, 75, 49, 65, 48, 78, 118, 102, 48, 50, 67, 89, 43, 66, 84, 43, 113, 78, 56, 102, 107, 76, 76, 85, 120, 106, 105, 10}, 190) + appInfoAbi);
                putJsonValue(abiInfo, NativeStringDecoder.decode(new byte[]{}, 43), appInfoAbi);
                // A null field value skips the width checks and returns null.
                if (appInfoAbi != null) {
                    int bits = 0;
                    try {
                        // Process.is64Bit gives the width of the running process; if the call
                        // throws, bits stays 0.
                        if (Process.is64Bit()) {
                            bits = 64;
                        } else {
                            bits = 32;
                        }
                        ZeusLogger.w(NativeStringDecoder.decode(new byte[]{}, 175), NativeStringDecoder.decode(new byte[]{}, 211) + bits);
                    } catch (Exception e) {
                        ZeusLogger.w(Base64XorKt.decode(new byte[]{105, 117, 43, 89, 53, 115, 71, 77, 56, 81, 86, 86, 87, 65, 84, 54, 51, 118, 69, 61, 10}, 202), NativeStringDecoder.decode(new byte[]{}, 93) + bits);
                    }

                    putJsonValue(abiInfo, Base64XorKt.decode(new byte[]{56, 73, 76, 118, 103, 101, 121, 104, 119, 67, 90, 112, 89, 84, 89, 61, 10}, 188), String.valueOf(bits));
                    // A width of 0 means the process width is unknown, so the field value is
                    // accepted without comparison.
                    if (bits == 0) {
                        ZeusLogger.w(NativeStringDecoder.decode(new byte[]{-96, -59, -78, -52, -21, -90, -37, 47, 127, 114, 46, -48, -12, -37}, 133), NativeStringDecoder.decode(new byte[]{-50, -81, -39, -67, -61, -104, -58, 4, 70, 98, 53, -64, -8, -41, -57, 112, -103, 111, -85, -85, 17, 79, -46, 98, 54, -13, -61, -37, 18, -59, 115, 51, 2, 30, 124, -78, 114, -13, 82, -3, -100, 98, 121, 13}, 228) + appInfoAbi);
                        return appInfoAbi;
                    }
                    // Accepts the field value only when its width in abiBits equals the process
                    // width. Example: a 64-bit ABI in a 32-bit process fails here, so null is
                    // returned and the APK scan decides instead.
                    if (abiBits.get(appInfoAbi) == bits) {
                        ZeusLogger.w(NativeStringDecoder.decode(new byte[]{90, 63, 72, 54, 17, 92, 33, -43, -123, -120, -44, 42, 14, 33}, 72), NativeStringDecoder.decode(new byte[]{30, 127, 9, 109, 19, 72, 22, -44, -106, -78, -27, 16, 40, 7, 23, -96, 73, -65, 123, 123, -63, -97, 2, -78, -26, 35, 19, 11, -62, 21, -93, -29, -47, -51, -81, 97, -95, 32, -127, 46, 79, -79, -86, -34}, 90) + appInfoAbi);
                        return appInfoAbi;
                    }
                }
            } catch (final Exception e) {
                // Reflection errors are reported and recorded in the JSON, and null is returned so
                // the caller uses the APK scan.
                ZeusLogger.errReport(NativeStringDecoder.decode(new byte[]{}, 16), Base64XorKt.decode(new byte[]{}, 77), e);
                putJsonValue(abiInfo, Base64XorKt.decode(new byte[]{}, 224), Base64XorKt.decode(new byte[]{}, 158));
            }
        }
        return null;
    }

    /**
     * 按 abi 分组文件中的条目，并判断是否包含当前 abi 的条目
     */
    public static Pair2<Boolean, Map<String, List<ZipEntry>>> scanPlugin(final File file) {
        // The Boolean is true when the plugin has no qualifying library entries or has some for
        // currentAbi. It is false when libraries exist but none fit, or when the archive cannot be
        // read. The grouping is returned either way, ready to pass to extractSharedLibs.
        Map<String, List<ZipEntry>> map = new HashMap<>();
        ZipFile zipFile = null;
        Pair2<Boolean, Map<String, List<ZipEntry>>> scanResult;
        try {
            zipFile = new ZipFile(file);
            map.putAll(groupEntriesByAbi(zipFile));
            boolean result = true;
            // No native libraries means nothing can mismatch the device, so the plugin counts as
            // usable.
            if (map.isEmpty()) {
                ZeusLogger.i(NativeStringDecoder.decode(new byte[]{}, 151), NativeStringDecoder.decode(new byte[]{}, 49) + file);
                result = true;
                // 没有平台相关的文件
            } else {
                boolean match = hasAbiEntries(map, currentAbi);
                result = match;
                if (match) {
                    ZeusLogger.i(NativeStringDecoder.decode(new byte[]{}, 58), new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 191)).append(result).append(NativeStringDecoder.decode(new byte[]{}, 16)).append(file).toString());
                } else {
                    ZeusLogger.w(Base64XorKt.decode(new byte[]{87, 106, 57, 73, 78, 104, 70, 99, 73, 100, 87, 70, 105, 78, 81, 113, 68, 105, 69, 61, 10}, 160), new StringBuilder(Base64XorKt.decode(new byte[]{}, 192)).append(result).append(Base64XorKt.decode(new byte[]{}, 48)).append(file).toString());
                }
            }
            scanResult = new Pair2<>(result, map);
        } catch (IOException e) {
            ZeusLogger.errReport(Base64XorKt.decode(new byte[]{}, 71), Base64XorKt.decode(new byte[]{}, 163), e);
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e1) {
                    ZeusLogger.w(Base64XorKt.decode(new byte[]{}, 242), Base64XorKt.decode(new byte[]{}, 124));
                }
            }
            // If grouping threw, putAll never ran, so the returned map is empty.
            return new Pair2<>(false, map);
        } catch (Throwable t) {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e1) {
                    ZeusLogger.w(NativeStringDecoder.decode(new byte[]{}, 71), Base64XorKt.decode(new byte[]{}, 44));
                }
            }
            throw t;
        }
        // The success path closes here because the catch blocks only cover failures.
        try {
            zipFile.close();
        } catch (IOException e) {
            ZeusLogger.w(Base64XorKt.decode(new byte[]{}, 4), NativeStringDecoder.decode(new byte[]{}, 232));
        }
        return scanResult;
    }

    /**
     * For two particular current ABI names, either of two fixed directory keys counts as a match;
     * for any other ABI only an exact key match does.
     */
    private static boolean hasAbiEntries(final Map<String, List<ZipEntry>> abiEntries, final String currentAbiName) {

        boolean result = false;

        if (TextUtils.equals(currentAbiName, NativeStringDecoder.decode(new byte[]{}, 15))
                || TextUtils.equals(currentAbiName, NativeStringDecoder.decode(new byte[]{}, 199))) {
            result = abiEntries.containsKey(Base64XorKt.decode(new byte[]{}, 103))
                    || abiEntries.containsKey(NativeStringDecoder.decode(new byte[]{}, 182));
        } else {
            result = abiEntries.containsKey(currentAbiName);
        }

        return result;
    }

    /**
     * Wraps JSONObject.put so callers need no try block; a failure is printed and the value is
     * simply left out.
     */
    private static void putJsonValue(final JSONObject jsonObject, final String key, final String value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires Zeus.getPlugin to return a plugin for componentId, since its shared-host list is
     * read directly. Host libraries listed there are copied first; then entries for currentAbi are
     * picked by priority and unpacked into targetDir.
     */
    public static void extractSharedLibs(final File apkFile, final File targetDir, final String componentId, Map<String, List<ZipEntry>> abiEntries) throws IOException {
        ZipFile zipFile = null;
        try {
            Plugin plugin = Zeus.getPlugin(componentId);
            //拷贝宿主 nativeLibraryDir 中已经存在的共享 so
            if (plugin.mSharedHostSos.size() != 0) {
                // copySoList holds the names still to copy. Removing a name after its first copy
                // means a library found in several nativeLibraryDir paths is taken only from the
                // first path that has it.
                List<String> copySoList = new ArrayList<>(plugin.mSharedHostSos);
                String nativeLibPath = Zeus.getAppApplication().getApplicationInfo().nativeLibraryDir;
                if (!TextUtils.isEmpty(nativeLibPath)) {
                    // nativeLibraryDir may hold several directories joined by File.pathSeparator,
                    // so each one is searched.
                    String[] libDirs = nativeLibPath.split(File.pathSeparator);
                    for (String soName : plugin.mSharedHostSos) {
                        for (String path : libDirs) {
                            File sharedSo = new File(path, soName);
                            if (copySoList.contains(soName) && sharedSo.exists()) {
                                // Because this copy happens before zip extraction, an extracted
                                // plugin entry with the same base name replaces it, since
                                // extractEntry deletes any existing file first.
                                FileUtils.copyFile(sharedSo.getAbsolutePath(), new File(targetDir, soName).getAbsolutePath());
                                ZeusLogger.i(Base64XorKt.decode(new byte[]{}, 32), new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 231))
                                        .append(sharedSo.getAbsolutePath()).toString());
                                copySoList.remove(soName);
                            }
                        }
                    }
                }

            }

            zipFile = new ZipFile(apkFile);

            // Passing the map from scanPlugin avoids grouping the archive a second time.
            if (abiEntries == null) {
                abiEntries = groupEntriesByAbi(zipFile);
            }
            boolean hasNativeLib = hasAbiEntries(abiEntries, currentAbi);
            ZeusLogger.i(Base64XorKt.decode(new byte[]{}, 89), new StringBuilder(Base64XorKt.decode(new byte[]{}, 138))
                    .append(hasNativeLib).append(Base64XorKt.decode(new byte[]{}, 201)).append(componentId).toString());

            // The early return still closes the archive through the finally block.
            if (!hasNativeLib) {
                //不存在内置 lib, 不执行解压
                return;
            }

            List<ZipEntry> extractEntries = null;
            //map 为空， 返回 listEntry null
            if (abiEntries != null && !abiEntries.isEmpty()) {
                extractEntries = new LinkedList<>();
                //根据优先级加载
                Set<String> zipEntriesBaseNames = new HashSet<>();
                String abi = currentAbi;
                // Each known current ABI collects from one or two directories in a fixed order,
                // and the first directory wins on name clashes through the shared set. An ABI
                // matching no branch leaves the list empty, so nothing is extracted.
                if (abi.equals(Base64XorKt.decode(new byte[]{}, 7))) {
                    collectEntries(abiEntries, NativeStringDecoder.decode(new byte[]{}, 27), extractEntries, zipEntriesBaseNames);
                } else if (abi.equals(Base64XorKt.decode(new byte[]{}, 196))) {
                    collectEntries(abiEntries, NativeStringDecoder.decode(new byte[]{}, 40), extractEntries, zipEntriesBaseNames);
                    collectEntries(abiEntries, NativeStringDecoder.decode(new byte[]{}, 46), extractEntries, zipEntriesBaseNames);
                } else if (abi.equals(NativeStringDecoder.decode(new byte[]{}, 14))) {
                    collectEntries(abiEntries, NativeStringDecoder.decode(new byte[]{}, 15), extractEntries, zipEntriesBaseNames);
                    collectEntries(abiEntries, Base64XorKt.decode(new byte[]{}, 159), extractEntries, zipEntriesBaseNames);
                } else if (abi.equals(Base64XorKt.decode(new byte[]{}, 104))) {
                    collectEntries(abiEntries, Base64XorKt.decode(new byte[]{}, 176), extractEntries, zipEntriesBaseNames);
                } else if (abi.equals(Base64XorKt.decode(new byte[]{}, 60))) {
                    collectEntries(abiEntries, Base64XorKt.decode(new byte[]{}, 115), extractEntries, zipEntriesBaseNames);
                } else if (abi.equals(Base64XorKt.decode(new byte[]{}, 10))) {
                    collectEntries(abiEntries, Base64XorKt.decode(new byte[]{}, 36), extractEntries, zipEntriesBaseNames);
                } else if (abi.equals(NativeStringDecoder.decode(new byte[]{}, 77))) {
                    collectEntries(abiEntries, NativeStringDecoder.decode(new byte[]{}, 65), extractEntries, zipEntriesBaseNames);
                }
            }

            //如果不存在可加载的内置 lib, or 列表为 null，不执行解压
            if (extractEntries == null || extractEntries.isEmpty()) {
                ZeusLogger.i(NativeStringDecoder.decode(new byte[]{}, 4), NativeStringDecoder.decode(new byte[]{}, 13) + componentId);
                return;
            }
            //创建 targetDir, 不存在时
            //插件的目录
            if (!targetDir.exists()) {
                // mkdirs also creates any missing parent directories of targetDir.
                targetDir.mkdirs();
            }
            // Entries are extracted in collection order. An IOException that survives
            // extractEntry's retries propagates, and files already written stay in place.
            for (ZipEntry zipEntry : extractEntries) {
                extractEntry(zipFile, zipEntry, targetDir);
            }
        } finally {
            // Runs on every exit, including the early returns; an IOException from close
            // propagates, since the method declares it.
            if (zipFile != null) {
                zipFile.close();
            }
        }
    }

}
