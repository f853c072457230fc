/*
 * Resolves an advertising identifier once per process and caches it. The first caller queries
 * Google Play services' AdvertisingIdClient while holding a class lock. If no identifier comes
 * back, it falls back to a value kept in the config store's preferences, and it writes a newly
 * seen identifier back to those preferences. The result is published in a volatile static field
 * that later calls read without locking.
 */
package analytics.startup;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.x.q.NativeStringDecoder;

/**
 * Retrieves the advertising ID with google play service.
 */
public class AdvertisingIdHelper {
    /**
     * Volatile so that a value written inside the synchronized block is visible to the unlocked
     * emptiness check in other threads.
     */
    public static volatile String cachedAdvertisingId = null;

    /**
     * Returns the cached advertising id, fetching it from google play service on first use.
     *
     * @return the advertising id, or the stored one if google play service can't provide it.
     */
    public static String getAdvertisingId(Context context, ConfigStore configStore) {
        if (TextUtils.isEmpty(cachedAdvertisingId)) {
            synchronized (AdvertisingIdHelper.class) {
                // This is the second half of double-checked locking: a thread that waited for the
                // lock returns the value another thread stored meanwhile, instead of querying
                // again.
                if (!TextUtils.isEmpty(cachedAdvertisingId)) {
                    return cachedAdvertisingId;
                }

                AdvertisingIdClient.Info advertisingIdInfo = null;
                String maid = null;
                try {
                    // getAdvertisingIdInfo blocks on Play services, so this method must not be
                    // called on the main thread.
                    advertisingIdInfo =
                            AdvertisingIdClient.getAdvertisingIdInfo(context);
                    if (advertisingIdInfo != null) {
                        maid = advertisingIdInfo.getId();
                    }
                } catch (Throwable e) {
                    // When Play services classes are absent, the failure is swallowed silently,
                    // while any other failure is printed; in both cases maid stays null and the
                    // preference fallback below runs.
                    if (!(e instanceof ClassNotFoundException
                            || e instanceof NoClassDefFoundError)) {
                        e.printStackTrace();
                    }
                }

                if (TextUtils.isEmpty(maid)) {
                    maid = configStore.configPrefs.getString(
                            NativeStringDecoder.decodeString(
                                    new byte[]{},
                                    235
                            ), null);
                } else if (!TextUtils.equals(
                        configStore.configPrefs.getString(
                                NativeStringDecoder.decodeString(
                                        new byte[]{},
                                        237
                                ), null),
                        maid)
                        && !TextUtils.isEmpty(maid)) {
                    configStore.configPrefs.edit().putString(
                            NativeStringDecoder.decodeString(
                                    new byte[]{},
                                    99
                            ),
                            maid).apply();
                }
                // If neither source yields a value, null is cached, so the next call repeats the
                // whole lookup.
                cachedAdvertisingId = maid;
            }
        }
        return cachedAdvertisingId;
    }
}
