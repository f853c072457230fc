// Stand-in for the Kuaishou SDK's processor check (outside code): a 64-bit process takes the 64-bit libraries.
package com.kwad.sdk.utils;

import android.content.Context;

public final class AbiUtil {
    private AbiUtil() {
    }

    public static boolean isArm64(Context context) {
        return android.os.Process.is64Bit();
    }
}
