/*
 * Probes the classpath for ad SDK classes by name and, depending on which one is present, reads
 * the version or init status from that SDK's entry point. Class names come from decoder calls, and
 * each probe is a Class.forName lookup.
 */
package ad.cache;

import android.text.TextUtils;

import com.bykv.vk.openvk.TTVfSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

public class SdkUtils {
    /**
     * A null or empty name gives false without a lookup. Otherwise the result is true only if
     * Class.forName finds the class, and that lookup also initializes it.
     */
    public static boolean isClassAvailable(String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        } else {
            try {
                Class.forName(className);
            } catch (ClassNotFoundException e) {
                return false;
            }

            return true;
        }
    }

    /**
     * Returns the version of the first SDK found among the two probes, or an empty string if
     * neither is present. If any call throws, it returns null, because the catch leaves the
     * initial value in place.
     */
    public static String getSdkVersion() {
        String sdkVersion = null;

        try {
            if (isClassAvailable(Base64XorKt.decodeText(new byte[]{}, 35))) {
                sdkVersion = TTVfSdk.getVfManager().getSDKVersion();
            } else if (isClassAvailable(Base64XorKt.decodeText(new byte[]{}, 121))) {
                sdkVersion = TTAdSdk.getAdManager().getSDKVersion();
            } else {
                sdkVersion = "";
            }
        } catch (Throwable e) {
        }

        return sdkVersion;
    }

    /**
     * True as soon as any of three probes finds its class, checked in turn and stopping at the
     * first hit.
     */
    public static boolean hasAdSdk() {
        if (isClassAvailable(Base64XorKt.decodeText(new byte[]{}, 61))) {
            return true;
        } else {
            return isClassAvailable(NativeStringDecoder.decodeString(new byte[]{}, 207)) ? true : isClassAvailable(NativeStringDecoder.decodeString(new byte[]{}, 47));
        }
    }

    /**
     * Checks three probes in order: the first two return their SDK's own init flag, the third
     * returns true without a check, and no match gives false. Any exception is reported as true.
     */
    public static boolean isSdkInitialized() {
        try {
            if (isClassAvailable(NativeStringDecoder.decodeString(new byte[]{}, 244))) {
                return TTAdSdk.isInitSuccess();
            }

            if (isClassAvailable(Base64XorKt.decodeText(new byte[]{}, 159))) {
                return TTVfSdk.isInitSuccess();
            }

            if (isClassAvailable(NativeStringDecoder.decodeString(new byte[]{}, 249))) {
                return true;
            }

            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
