/*
 * Static app helpers: width-limited text truncation, a cached package name, version name and app
 * label, clipboard copy, minute-second formatting and abbreviation of counts in units of ten
 * thousand. loadPackageInfo fills the three public static fields. The synchronized getters call it
 * whenever their field is empty, and they share the AppInfo.class lock with its package-name step.
 * Failures while loading or copying are swallowed, so callers see the earlier values or null.
 */
package app.cache.util;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.cleanup.AppContextHolder;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.text.DecimalFormat;

public class AppInfo {

    public static String appName;
    public static String versionName;
    public static String packageName;

    public static String truncateText(String text, int maxWidth) {
        if (TextUtils.isEmpty(text)) return "";
        // index of the first character that no longer fits, 0 if the whole text fits
        int cutIndex = 0;
        if (!TextUtils.isEmpty(text)) {
            String regex = Base64XorKt.decodeText(new byte[]{}, 108);
            int count = 0;

            // Each single character that matches the decoded pattern adds 2 to the running width,
            // and any other character adds 1. The loop stops at the first index whose width would
            // pass maxWidth. For "abcde" with maxWidth 3, index 3 brings the width to 4, so
            // cutIndex is 3 and only "abc" is kept.
            for (int i = 0; i < text.length(); i++) {
                String character = text.substring(i, i + 1);
                if (character.matches(regex)) {
                    count += 2;
                    if (count > maxWidth) {
                        cutIndex = i;
                        break;
                    }
                } else {
                    count++;
                    if (count > maxWidth) {
                        cutIndex = i;
                        break;
                    }
                }
            }
        }
        // cutIndex also stays 0 when the very first character already exceeds maxWidth, for
        // example with maxWidth 0, so such text is returned whole. Otherwise the kept prefix goes
        // through TextHelper, and its result replaces the text.
        if (cutIndex > 0) {
            text = TextHelper.toStringAfterDecoded(new byte[]{}, 54,
                    new StringBuilder().append(text.substring(0, cutIndex))
            );
        }

        return text;
    }

    /**
     * 读取包信息
     */
    public static void loadPackageInfo() {
        // Without an application context nothing is read and the fields keep their values. Only
        // the package-name lookup runs under the class lock. Any Throwable, including an unknown
        // package, leaves versionName and appName as they were.
        if (AppContextHolder.appContext != null) {
            try {
                String pkg;
                synchronized (AppInfo.class) {
                    if (TextUtils.isEmpty(packageName)) {
                        Context context = AppContextHolder.appContext;
                        if (context != null) {
                            try {
                                packageName = context.getPackageName();
                            } catch (Throwable e) {
                            }
                        }
                    }
                    pkg = packageName;
                }

                PackageManager pm = AppContextHolder.appContext.getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(pkg, 0);
                Integer.toString(packageInfo.versionCode);
                versionName = packageInfo.versionName;
                appName = packageInfo.applicationInfo.loadLabel(pm).toString();
            } catch (Throwable e) {
            }
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void copyToClipboard(Context context, String content) {
        // A null context or empty content returns at once. Otherwise a clip with a decoded label
        // replaces the primary clip, and any error is dropped.
        if (context == null || TextUtils.isEmpty(content)) {
            return;
        }

        try {
            ClipboardManager clip = (ClipboardManager) context
                    .getSystemService(Base64XorKt.decodeText(new byte[]{}, 221));
            if (clip != null) {
                ClipData data = ClipData.newPlainText(Base64XorKt.decodeText(new byte[]{}, 127), content);
                clip.setPrimaryClip(data);
            }
        } catch (Throwable e) {
        }

    }

    /**
     * 将秒数转换为分和秒
     *
     * @param seconds second to convert
     * @return array of long of size 2: {minute, second}
     */
    @NonNull
    public static long[] toMinutesAndSeconds(long seconds) {
        long[] result = new long[2];
        // Integer division truncates toward zero, so 125 gives {2, 5} and -75 gives {-1, -15}.
        result[0] = seconds / 60;
        result[1] = seconds % 60;
        return result;
    }

    public static synchronized String getVersionName() {
        // An empty field triggers a reload on every call until loading succeeds.
        if (TextUtils.isEmpty(versionName)) {
            loadPackageInfo();
        }
        return versionName;
    }

    public static synchronized String getAppName() {
        if (TextUtils.isEmpty(appName)) {
            loadPackageInfo();
        }
        return appName;
    }

    public static String formatDuration(long duration) {
        long[] times = AppInfo.toMinutesAndSeconds(duration);

        StringBuilder builder = new StringBuilder();

        // Each part is padded to two digits when below 10, with a decoded separator after the
        // minutes. 125 seconds yields "02", separator, "05". 6000 seconds yields "100", separator,
        // "00", since minutes are not capped.
        if (times[0] > 9) {
            builder.append(times[0]);
            builder.append(Base64XorKt.decodeText(new byte[]{}, 116));
        } else {
            builder.append(0);
            builder.append(times[0]);
            builder.append(Base64XorKt.decodeText(new byte[]{}, 135));
        }

        if (times[1] > 9) {
            builder.append(times[1]);
        } else {
            builder.append(0);
            builder.append(times[1]);
        }

        return builder.toString();
    }

    public static String formatCount(int count, int flag) {
        if (count < 0) {
            count = 0;
        }
        if (count < 10000) {
            return String.valueOf(count);
        } else {
            // 12345 becomes 1.2345, is formatted with the decoded DecimalFormat pattern and is
            // passed through TextHelper with a key chosen by flag. A flag other than 1 or 2
            // returns the decoded default without the number.
            float countR = (float) (count / 10000.0);
            String result = NativeStringDecoder.decodeString(new byte[]{70}, 227);
            DecimalFormat df = new DecimalFormat(Base64XorKt.decodeText(new byte[]{}, 213));
            if (flag == 1) {
                result = TextHelper.appendAndReturn(new byte[]{}, 86,
                        new StringBuilder().append(df.format(countR))
                );
            } else if (flag == 2) {
                result = TextHelper.appendAndReturn(new byte[]{}, 228,
                        new StringBuilder().append(df.format(countR))
                );
            }
            return result;
        }
    }
}
