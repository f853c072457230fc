/*
 * Probes at runtime whether two classes can be loaded and caches each answer, then combines those
 * probes with the luck flag from SdkState.luckConfig to decide whether the luck feature may be
 * used. Each probe runs on the first call to its method, and later calls return the cached answer.
 */
package app.dp.widgetfactory;

import com.bytedance.sdk.dp.DPSdkConfig;

import app.cleanup.SdkState;

import com.x.q.NativeStringDecoder;

public class ClassAvailability {
    public static boolean luckEnabled;
    /**
     * -1 means not yet probed, 0 means the class loaded, and 1 means ClassNotFoundException was
     * thrown. Only ClassNotFoundException is caught, so any other error leaves the state at -1 and
     * the next call probes again.
     */
    public static int classAState = -1;
    public static int classBState = -1;

    public static boolean hasClassA() {
        if (classAState < 0) {
            try {
                Class.forName(NativeStringDecoder.decodeString(new byte[]{}, 124));
                classAState = 0;
            } catch (ClassNotFoundException e) {
                classAState = 1;
            }
        }
        return classAState == 0;
    }

    public static boolean hasClassB() {
        if (classBState < 0) {
            try {
                Class.forName(NativeStringDecoder.decodeString(new byte[]{}, 248));
                classBState = 0;
            } catch (ClassNotFoundException e) {
                classBState = 1;
            }
        }
        return classBState == 0;
    }

    public static boolean isLuckAvailable() {
        boolean classAAvailable = hasClassA();
        boolean classBAvailable = hasClassB();
        DPSdkConfig.LuckConfig config = SdkState.luckConfig;
        boolean configEnabled = config != null && config.mEnableLuck;
        // Luck is available only when class A loads, class B does not, and a config exists with
        // mEnableLuck set. A null config yields false even when the classes match.
        return classAAvailable && !classBAvailable && configEnabled;
    }
}
