package app.sdk.device.info;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The device's IMEI where the app may read it (null where it may not, as without the phone-state permission). */
public final class DeviceIdentity {
    private DeviceIdentity() {
    }

    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getImei();
        } catch (Exception e) {
            return null;
        }
    }
}
