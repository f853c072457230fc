/*
 * Gathers device identifiers and hardware facts into static fields that fill lazily, so most
 * values are queried again only while they are still empty. The static block preloads did and
 * savedId from the preferences returned by StorageCleaner.getPrimaryDisplay(). getDid() then tries
 * AppLog, then the Android ID from getAndroidId2(), then a stored or newly generated UUID, and
 * puts a prefix from NativeStringDecoder in front of the last two. The IMEI, IMSI and Android ID
 * lookups ask SdkState's privacy controller first and return its values instead when it disallows
 * access.
 */
package app.cache.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.cleanup.AppContextHolder;
import app.cleanup.SdkState;
import app.cleanup.StorageCleaner;
import app.util.crypto.Base64XorKt;
import com.bytedance.applog.AppLog;
import com.x.q.NativeStringDecoder;

import java.util.UUID;

public class DeviceInfo {
    /**
     * Filled together with imsi by getImei2() or getImsi2(); once it is non-empty, getImei2()
     * returns it without another TelephonyManager call.
     */
    public static String imei;

    public static String model;

    public static String brand;

    /**
     * Cache for getOsVersion(), refilled from Build.VERSION.RELEASE whenever it is null or empty.
     */
    public static String releaseName;


    public static String getOsVersion() {
        if (TextUtils.isEmpty(releaseName)) {
            releaseName = Build.VERSION.RELEASE;
        }
        return releaseName;
    }

    /**
     * Set by getScreenType() only when the result is 3; zero or below means nothing is cached yet.
     */
    public static int screenType;

    /**
     * Starts as the value the static block reads from preferences, then is replaced in getDid() by
     * AppLog's id or a prefixed fallback.
     */
    public static String did;
    public static String savedId;

    public static String imsi;
    public static String androidId;

    /**
     * Set before the AppLog query, so AppLog is asked at most once per process even when it
     * returns an empty id.
     */
    public static boolean didFetched;

    static {
        // Runs when the class first loads, so a persisted did is in place before the first
        // getDid() call; each read yields null when its key is absent.
        SpHelper helper = StorageCleaner.getPrimaryDisplay();
        String didKey = NativeStringDecoder.decodeString(new byte[]{}, 218);
        did = helper.prefs.getString(didKey, null);
        SpHelper savedHelper = StorageCleaner.getPrimaryDisplay();
        String savedKey = Base64XorKt.decodeText(new byte[]{}, 10);
        savedId = savedHelper.prefs.getString(savedKey, null);
    }

    public static String getDid() {
        if (!didFetched) {
            didFetched = true;
            String appLogDid = AppLog.getDid();

            // An empty AppLog id leaves the preloaded did untouched, while a non-empty one
            // overrides it and is persisted with apply(), which writes in the background.
            if (!TextUtils.isEmpty(appLogDid)) {
                did = appLogDid;
                SpHelper helper = StorageCleaner.getPrimaryDisplay();
                String key = Base64XorKt.decodeText(new byte[]{}, 126);
                helper.prefs.edit().putString(key, did).apply();
            }
        }

        // First fallback: the Android ID, which gets a prefix only when it is non-empty.
        if (TextUtils.isEmpty(did)) {
            did = getAndroidId2();
            if (!TextUtils.isEmpty(did)) {
                did = NativeStringDecoder.decodeString(new byte[]{}, 62) + did;
            }
        }

        // Last fallback: reuse a value stored in preferences, or generate a random UUID and store
        // it, so did ends up non-empty and prefixed.
        if (TextUtils.isEmpty(did)) {
            SpHelper helper = StorageCleaner.getPrimaryDisplay();
            String readKey = Base64XorKt.decodeText(new byte[]{}, 150);
            String stored = helper.prefs.getString(readKey, null);
            if (TextUtils.isEmpty(stored)) {
                stored = UUID.randomUUID().toString();
                SpHelper writer = StorageCleaner.getPrimaryDisplay();
                String writeKey = NativeStringDecoder.decodeString(new byte[]{}, 124);
                writer.prefs.edit().putString(writeKey, stored).apply();
            }

            did = stored;
            if (!TextUtils.isEmpty(stored)) {
                did = NativeStringDecoder.decodeString(new byte[]{}, 217) + did;
            }
        }

        // Later calls skip AppLog and return the cached did directly once it is non-empty.
        return did;
    }

    /**
     * When the controller disallows the Android ID, its value is returned and the androidId cache
     * is neither read nor written; otherwise Settings.Secure is queried while the cache is empty,
     * and a thrown lookup leaves the result as whatever was cached, possibly null.
     */
    public static String getAndroidId2() {
        String androidId2;
        if (!SdkState.getPrivacyController().isCanUseAndroidId()) {
            androidId2 = SdkState.getPrivacyController().getAndroidId();
        } else {
            if (TextUtils.isEmpty(androidId)) {
                try {
                    Context appContext = AppContextHolder.appContext;
                    androidId2 = Settings.Secure.getString(appContext.getContentResolver(),
                            NativeStringDecoder.decodeString(new byte[]{}, 177));
                    androidId = androidId2;
                } catch (Throwable e) {
                    // the ID stays unset when the lookup fails
                }
            }

            androidId2 = androidId;
        }
        return androidId2;
    }

    @SuppressLint({"MissingPermission"})
    public static String getImei2() {
        // A single TelephonyManager query fills both imei and imsi, so a call here also primes
        // getImsi2(); getDeviceId() can throw SecurityException without phone-state permission,
        // and the catch then leaves both fields as they were.
        if (!SdkState.getPrivacyController().isCanUsePhoneState()) {
            return SdkState.getPrivacyController().getImei();
        } else {
            if (TextUtils.isEmpty(imei)) {
                try {
                    Context appContext = AppContextHolder.appContext;
                    TelephonyManager tm = (TelephonyManager) appContext.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 225));
                    if (tm != null) {
                        imei = tm.getDeviceId();
                        imsi = tm.getSubscriberId();
                    }
                } catch (Throwable e) {
                    // the IDs stay unset when the lookup fails
                }
            }

            return imei;
        }
    }

    public static String getSavedId() {
        // The preference is read again on every call while savedId is empty, and a missing value
        // is returned as the empty string, never null.
        if (TextUtils.isEmpty(savedId)) {
            SpHelper helper = StorageCleaner.getPrimaryDisplay();
            String key = NativeStringDecoder.decodeString(new byte[]{}, 83);
            savedId = helper.prefs.getString(key, null);
        }

        String result = savedId;
        if (result == null) {
            result = "";
        }

        return result;
    }

    @SuppressLint({"MissingPermission"})
    public static String getImsi2() {
        String imsi2;
        // Same rule as getImei2(), but the query runs only while imsi is empty, and it refreshes
        // imei as well.
        if (!SdkState.getPrivacyController().isCanUsePhoneState()) {
            imsi2 = SdkState.getPrivacyController().getImsi();
        } else {
            if (TextUtils.isEmpty(imsi)) {
                try {
                    Context appContext = AppContextHolder.appContext;
                    TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Base64XorKt.decodeText(new byte[]{}, 20));
                    if (tm != null) {
                        imei = tm.getDeviceId();
                        imsi = tm.getSubscriberId();
                    }
                } catch (Throwable e) {
                    // the IDs stay unset when the lookup fails
                }
            }

            imsi2 = imsi;
        }
        return imsi2;
    }

    public static String getModel() {
        if (TextUtils.isEmpty(model)) {
            model = Build.MODEL;
        }
        return model;
    }

    public static String getBrand() {
        if (TextUtils.isEmpty(brand)) {
            brand = Build.BRAND;
        }
        return brand;
    }

    // 3 = television, 2 = large screen, 1 = other; only the television result is cached
    public static int getScreenType(Context context) {
        // A cached value above zero returns at once; since only 3 is cached, large and regular
        // screens are recomputed on every call.
        if (screenType <= 0) {
            boolean isTelevision = false;

            try {
                // The low four bits of uiMode are the UI mode type, and 4 is
                // Configuration.UI_MODE_TYPE_TELEVISION.
                if ((context.getResources().getConfiguration().uiMode & 15) == 4) {
                    isTelevision = true;
                }
            } catch (Throwable e) {
                isTelevision = false;
            }

            if (isTelevision) {
                screenType = 3;
                return 3;
            }

            boolean isLargeScreen = false;

            try {
                // The low four bits of screenLayout are the size class; 3 and 4 are the large and
                // extra-large sizes, so a size of 4 returns 2 and a size of 2 returns 1.
                if ((context.getResources().getConfiguration().screenLayout & 15) >= 3) {
                    isLargeScreen = true;
                }
            } catch (Throwable e) {
                // treated as a regular screen
            }

            if (isLargeScreen) {
                return 2;
            }

            return 1;
        } else {
            return screenType;
        }
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Read from the JVM default locale on every call and never cached, so locale changes show up
     * at once.
     */
    public static String getLanguage() {
        return java.util.Locale.getDefault().getLanguage();
    }
}
