/*
 * Checks whether AppLog and the ad SDK in the app are older than fixed minimum versions, and shows
 * a toast about it. The two check methods store their findings in the static appLogMessage and
 * sdkMessage fields, which reportUpdateMessage reads afterwards, so the checks must run before the
 * report. Nothing here clears those fields, so a later report repeats the same text.
 */
package app.cache.util;

import android.text.TextUtils;

import com.bykv.vk.openvk.TTVfSdk;
import com.bytedance.applog.AppLog;
import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ttshell.sdk.api.config.TTObSdk;
import com.x.q.NativeStringDecoder;
import app.cleanup.AppContextHolder;
import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public class SdkVersionReporter {
    public static String appLogMessage = "";
    public static String sdkMessage = "";

    /**
     * Compares the AppLog version from its header against a minimum and records a message if it is older.
     */
    public static void checkAppLogVersion() {
        // A null header skips the check and leaves appLogMessage unchanged.
        JSONObject header = AppLog.getHeader();
        if (header != null) {
            try {
                String version = header.getString(Base64XorKt.decodeText(new byte[]{}, 226));
                // compareVersions is positive when the minimum (the first argument) is higher,
                // meaning the installed version is older. A missing header field throws
                // JSONException, which is caught below.
                if (compareVersions(NativeStringDecoder.decodeString(new byte[]{}, 2), version) > 0) {
                    appLogMessage = NativeStringDecoder.decodeString(new byte[]{}, 176);
                }
                Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 232),
                        NativeStringDecoder.decodeString(new byte[]{}, 98) + version, null);
            } catch (Throwable e) {
                Logger2.warn(NativeStringDecoder.decodeString(new byte[]{}, 109),
                        NativeStringDecoder.decodeString(new byte[]{}, 26), e);
            }
        }
    }

    /**
     * Finds the first available ad SDK, compares its version against a minimum and records a message if it is older.
     */
    public static void checkSdkVersion() {
        try {
            String sdkVersion;
            // The three SDK classes are probed in order, and the first one present decides which
            // manager reports the version; the later ones are not checked.
            if (isClassPresent(NativeStringDecoder.decodeString(new byte[]{}, 31))) {
                sdkVersion = TTObSdk.getAdManager().getSDKVersion();
                if (compareVersions(Base64XorKt.decodeText(new byte[]{}, 7), sdkVersion) > 0) {
                    sdkMessage = NativeStringDecoder.decodeString(new byte[]{}, 74);
                }
            } else if (isClassPresent(Base64XorKt.decodeText(new byte[]{}, 155))) {
                sdkVersion = TTVfSdk.getVfManager().getSDKVersion();
                if (compareVersions(Base64XorKt.decodeText(new byte[]{}, 122), sdkVersion) > 0) {
                    sdkMessage = NativeStringDecoder.decodeString(new byte[]{}, 25);
                }
            } else if (isClassPresent(NativeStringDecoder.decodeString(new byte[]{}, 125))) {
                sdkVersion = TTAdSdk.getAdManager().getSDKVersion();
                if (compareVersions(Base64XorKt.decodeText(new byte[]{}, 167), sdkVersion) > 0) {
                    sdkMessage = NativeStringDecoder.decodeString(new byte[]{}, 216);
                }
            } else {
                // With none present, sdkMessage gets a fixed text and the version is logged as
                // "null" through String.valueOf.
                sdkMessage = Base64XorKt.decodeText(new byte[]{}, 140);
                sdkVersion = null;
            }
            String tag = NativeStringDecoder.decodeString(new byte[]{}, 170);
            byte[] encoded = new byte[]{65, 88, 69, 87, 100, 82, 120, 71, 74, 43, 105, 106, 55, 54, 116,
                    88, 98, 86, 82, 102, 112, 48, 110, 114, 97, 81, 61, 61, 10};
            Logger2.info(tag, Base64XorKt.decodeText(encoded, 167) + String.valueOf(sdkVersion));
        } catch (Throwable e) {
            Logger2.warn(NativeStringDecoder.decodeString(new byte[]{}, 108),
                    NativeStringDecoder.decodeString(new byte[]{}, 235), e);
        }
    }

    /**
     * Shows the recorded version messages, joined when both are present.
     */
    public static void reportUpdateMessage() {
        String message;
        // When both are set they are joined with a decoded separator. Otherwise the non-blank one
        // is used; when both are blank the message is blank and no toast appears.
        if (!StringUtils.isBlank(appLogMessage) && !StringUtils.isBlank(sdkMessage)) {
            message = appLogMessage + NativeStringDecoder.decodeString(new byte[]{}, 223) + sdkMessage;
        } else if (StringUtils.isBlank(appLogMessage)) {
            message = sdkMessage;
        } else {
            message = appLogMessage;
        }
        if (!StringUtils.isBlank(message)) {
            ToastHelper.showToast(AppContextHolder.APP, null, 17, 0, 0, message, true, DPToastType.NONE);
        }
    }

    /**
     * Compares two dotted version texts part by part as numbers (a part's leading digits; none or missing count as 0).
     */
    private static int compareVersions(String version, String other) {
        // For example, "3.9.1" against "3.10" compares 3 with 3, then 9 with 10, and returns a
        // negative value. "4.2" against "4.2.0" returns 0, since the missing third part counts as
        // 0. A null argument, or a part too large for an int, throws; the callers' catch blocks
        // absorb this.
        String[] parts = version.split("\\.");
        String[] otherParts = other.split("\\.");
        for (int index = 0; index < Math.max(parts.length, otherParts.length); index++) {
            int diff = Integer.compare(versionPart(parts, index), versionPart(otherParts, index));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int index) {
        // The regex drops everything from the first non-digit on, so "2beta" gives 2 and "rc1"
        // gives nothing, which is read as 0.
        String digits = index < parts.length ? parts[index].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public static boolean isClassPresent(String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        try {
            // Class.forName also initializes the class. Only ClassNotFoundException becomes false;
            // other errors propagate to the caller.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
