/*
 * Decides whether the device counts as a vendor ROM; ToastHandler uses the answer to skip its
 * proxy step when notifications are disabled. A true DeviceProbe check returns early; otherwise
 * Build manufacturer, brand and model are compared with decoded text.
 */
package toast;

import android.os.Build;
import android.text.TextUtils;

import com.x.q.NativeStringDecoder;

import app.cache.util.DeviceProbe;
import app.util.crypto.Base64XorKt;

public class VendorRomCheck {
    // True when the probe succeeds, or when manufacturer/brand and model both match.
    public static boolean isVendorRom() {
        if (DeviceProbe.isClassAvailable()) {
            return true;
        }
        // Manufacturer and brand are joined and lower-cased, so a match in either counts. The
        // model, upper-cased, must equal the decoded text exactly rather than just contain it.
        String maker = Build.MANUFACTURER + Build.BRAND;
        boolean makerMatches = false;
        if (!TextUtils.isEmpty(maker)) {
            String lowerMaker = maker.toLowerCase();
            makerMatches = lowerMaker.contains(NativeStringDecoder.decodeString(new byte[]{}, 90))
                    || lowerMaker.contains(NativeStringDecoder.decodeString(new byte[]{}, 156));
        }
        return makerMatches && Base64XorKt.decodeText(new byte[]{}, 58).equals(Build.MODEL.toUpperCase());
    }
}
