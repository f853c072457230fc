/*
 * Resolves the device OAID and caches it in the static field oaid, which every public getter
 * returns. getOaid checks sources in order: a custom OAID from DeviceUtils, then the cache, then
 * either a background lookup or a read of the value stored in KeyValueStore. The background task
 * reloads the stored value and, if it is still empty, runs a manufacturer-specific fetcher through
 * fetchOaidFromVendor. It then asks OADIDSDKHelper or OADIDSDKHelper25, when either is supported,
 * for the ID through a callback that caches and stores it. Two AtomicBoolean flags stop the store
 * read and the background lookup from running again.
 */
package com.kwad.sdk.core.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.kwad.sdk.core.oaid.OaidClassFetcher;
import com.kwad.sdk.core.oaid.OaidCursorFetcher;
import com.kwad.sdk.core.oaid.OaidFetcher;
import com.kwad.sdk.core.oaid.OaidIdClassFetcher;
import com.kwad.sdk.core.oaid.OaidIdFetcher;
import com.kwad.sdk.core.oaid.OaidPackageFetcher;
import com.kwad.sdk.core.oaid.OaidProviderFetcher;
import com.kwad.sdk.core.oaid.OaidQueryFetcher;
import com.kwad.sdk.core.oaid.OaidReflectFetcher;
import com.kwad.sdk.core.oaid.OaidSignatureFetcher;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.oaid.OADIDSDKHelper;
import com.kwad.sdk.oaid.OADIDSDKHelper25;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.KeyValueStore;
import com.kwad.sdk.utils.SystemUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskScheduler;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OaidHelper {
    /**
     * Claimed by initAsync before its task is queued and cleared when the task body ends, so only
     * one background lookup runs at a time.
     */
    private static final AtomicBoolean oaidInitializing = new AtomicBoolean();
    /**
     * Set on the first loadOaid call and never reset here, so persistent storage is read at most
     * once per process.
     */
    private static final AtomicBoolean oaidLoading = new AtomicBoolean();
    /**
     * Latches after a vendor fetch yields an empty ID, so fetchOaidFromVendor does not query the
     * vendor again in this process.
     */
    private static boolean sGetOaidFail;
    /**
     * Cached OAID, where empty means not yet known; it is written both from the caller's thread
     * and from the background task.
     */
    private static String oaid = "";

    private static String loadOaid() {
        // Only the first caller reads storage; every later caller gets the cached field, which may
        // still be empty.
        if (oaidLoading.getAndSet(true)) {
            return oaid;
        }
        // Reads the stored ID, defaulting to empty when nothing is stored, and caches it.
        return (oaid = KeyValueStore.getString(NativeStringDecoder.decodeString(new byte[]{}, 247),
                NativeStringDecoder.decodeString(new byte[]{}, 247), ""));
    }

    public static String fetchOaid() {
        return loadOaid();
    }

    public static AtomicBoolean getOaidInitializing() {
        return oaidInitializing;
    }

    public static String getOaid(Context context) {
        // A non-empty custom OAID takes priority over every other source and is returned without
        // being cached.
        if (DeviceUtils.usesCustomOaid() && !TextUtils.isEmpty(DeviceUtils.getCustomOaid())) {
            String oaid = DeviceUtils.getCustomOaid();
            return oaid;
        }

        if (!TextUtils.isEmpty(OaidHelper.oaid)) {
            return OaidHelper.oaid;
        }

        // With async init enabled the call does not block: it starts the background lookup and
        // returns the cache, which is always empty on this path because the check above already
        // returned any non-empty value, so callers must ask again later.
        if (!DeviceUtils.usesCustomOaid() && SystemUtils.isAsyncInitEnabled()) {
            initAsync(context);
            return oaid;
        }

        // Synchronous path: reads storage only and never queries the vendor; after the first read
        // it just returns the cache.
        return (oaid = loadOaid());
    }

    private static void fetchOaidFromVendor(Context context) {
        if (!TextUtils.isEmpty(oaid) || context == null) {
            return;
        }
        // Once a vendor fetch has come back empty, later calls return at once.
        if (sGetOaidFail) {
            return;
        }
        // The fetchers get the long-lived application context rather than the caller's context.
        Context applicationContext = context.getApplicationContext();
        try {
            // Pick the vendor-specific fetcher by device manufacturer.
            String upperCase = Build.MANUFACTURER.toUpperCase();
            // c selects the fetcher; -1 means no match, so the second switch leaves oaid empty and
            // the failure flag below is set.
            byte c = -1;
            // Matches by String.hashCode first, then confirms with equals, because distinct
            // strings can share a hash code.
            switch (upperCase.hashCode()) {
                case 74632627:
                    if (upperCase.equals(Base64XorKt.decodeText(new byte[]{}, 71))) {
                         c = 9;
                    }
                    break;
                case 89163:
                    if (upperCase.equals(Base64XorKt.decodeText(new byte[]{}, 160))) {
                         c = 12;
                    }
                    break;
                case 630905871:
                    if (upperCase.equals(Base64XorKt.decodeText(new byte[]{}, 158))) {
                         c = 7;
                    }
                    break;
                case 2018896:
                    if (upperCase.equals(Base64XorKt.decodeText(new byte[]{}, 73))) {
                         c = 11;
                    }
                    break;
                case 2141820391:
                    if (upperCase.equals(Base64XorKt.decodeText(new byte[]{}, 159))) {
                         c = 0;
                    }
                    break;
                case -2053026509:
                    if (upperCase.equals(Base64XorKt.decodeText(new byte[]{}, 177))) {
                         c = 6;
                    }
                    break;
                case 2432928:
                    if (upperCase.equals(Base64XorKt.decodeText(new byte[]{}, 188))) {
                         c = 3;
                    }
                    break;
                case -1706170181:
                    if (upperCase.equals(Base64XorKt.decodeText(new byte[]{}, 249))) {
                         c = 1;
                    }
                    break;
                case 2634924:
                    if (upperCase.equals(Base64XorKt.decodeText(new byte[]{}, 113))) {
                         c = 5;
                    }
                    break;
                case 2555124:
                    if (upperCase.equals(NativeStringDecoder.decodeString(new byte[]{}, 39))) {
                         c = 14;
                    }
                    break;
                case 73239724:
                    if (upperCase.equals(NativeStringDecoder.decodeString(new byte[]{}, 141))) {
                         c = 8;
                    }
                    break;
                case 976565563:
                    if (upperCase.equals(NativeStringDecoder.decodeString(new byte[]{}, 17))) {
                         c = 13;
                    }
                    break;
                case -602397472:
                    if (upperCase.equals(NativeStringDecoder.decodeString(new byte[]{}, 56))) {
                         c = 4;
                    }
                    break;
                case -1134767290:
                    if (upperCase.equals(NativeStringDecoder.decodeString(new byte[]{}, 248))) {
                         c = 2;
                    }
                    break;
                case -1712043046:
                    if (upperCase.equals(NativeStringDecoder.decodeString(new byte[]{}, 15))) {
                         c = 10;
                    }
                    break;
            }
            // Several codes share one fetcher: for example 1 and 2 both use OaidReflectFetcher,
            // and 12, 13 and 14 all use OaidFetcher.
            switch (c) {
                case 0:
                    oaid = new OaidPackageFetcher(applicationContext).getOAID();
                    break;
                case 1:
                case 2:
                    oaid = new OaidReflectFetcher(applicationContext).getOAID();
                    break;
                case 3:
                case 4:
                    oaid = new OaidSignatureFetcher(applicationContext).getOAID();
                    break;
                case 5:
                    oaid = new OaidQueryFetcher(applicationContext).getOAID();
                    break;
                case 6:
                case 7:
                    oaid = new OaidClassFetcher(applicationContext).getOAID();
                    break;
                case 8:
                    oaid = new OaidCursorFetcher(applicationContext).getOAID();
                    break;
                case 9:
                    oaid = new OaidProviderFetcher(applicationContext).getOAID();
                    break;
                case 10:
                    oaid = new OaidIdClassFetcher(applicationContext).getOAID();
                    break;
                case 11:
                    oaid = new OaidIdFetcher(applicationContext).getOAID();
                    break;
                case 12:
                case 13:
                case 14:
                    oaid = new OaidFetcher(applicationContext).getOAID();
                    break;
            }
            // Logs the upper-cased manufacturer together with the result, even when that result is
            // empty.
            LogManager.i(NativeStringDecoder.decodeString(new byte[]{}, 146), new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 207))
                    .append(upperCase).append(Base64XorKt.decodeText(new byte[]{}, 120)).append(oaid)
                    .toString());
            // An empty result latches the failure flag, so every later call in this process skips
            // the vendor lookup.
            if (TextUtils.isEmpty(oaid)) {
                sGetOaidFail = true;
            }
            // saveOaid ignores empty values, so a failed fetch never overwrites a stored ID.
            saveOaid(oaid);
        } catch (Throwable th) {
            // Any fetcher failure, including errors, is logged and swallowed; oaid stays as it was
            // before the throw and the failure flag is not set.
            LogManager.printStackTraceOnly(th);
        }
    }

    public static void requestOaid(Context context) {
        fetchOaidFromVendor(context);
    }

    /**
     * Persists non-empty IDs only.
     */
    private static void saveOaid(String oaid) {
        if (!TextUtils.isEmpty(oaid)) {
            KeyValueStore.putString(NativeStringDecoder.decodeString(new byte[]{}, 22),
                    NativeStringDecoder.decodeString(new byte[]{}, 206), oaid);
        }

    }

    /**
     * Replaces the cache without storing it and returns the new value.
     */
    public static String setOaid(String oaid) {
        return OaidHelper.oaid = oaid;
    }

    /**
     * Stores the value without touching the cache; the SDK callbacks pair it with setOaid.
     */
    public static void notifyOaid(String oaid) {
        saveOaid(oaid);
    }

    /**
     * Empty hook, run after an SDK callback has cached and stored an ID.
     */
    public static void onOaidReady() {
    }

    private static void initAsync(final Context context) {
        if (context == null) {
            return;
        }
        // getAndSet checks and claims the flag in one atomic step, so a second caller returns
        // while a task is pending or running.
        if (oaidInitializing.getAndSet(true)) {
            return;
        }
        TaskScheduler.execute(new Task() {
            @Override
            public final void doTask() {
                // Reloads from storage; if storage was already read, fetchOaid just returns the
                // cache.
                OaidHelper.setOaid(OaidHelper.fetchOaid());
                if (!TextUtils.isEmpty(OaidHelper.oaid)) {
                    return;
                }
                // The vendor lookup runs first on the worker thread; the SDK helpers are asked
                // even when it has just filled oaid, and at most one of them, with OADIDSDKHelper
                // taking precedence.
                OaidHelper.requestOaid(context);
                if (OADIDSDKHelper.isSupport()) {
                    OADIDSDKHelper.getOAId(context, new OADIDSDKHelper.OaidCallback() {
                        @Override
                        public final void onOaidResult(String oaid) {
                            // Caches and stores the SDK result; an empty result clears the cache,
                            // but saveOaid does not store it.
                            OaidHelper.setOaid(oaid);
                            OaidHelper.notifyOaid(oaid);
                            OaidHelper.onOaidReady();
                        }
                    });
                } else if (OADIDSDKHelper25.isSupport()) {
                    OADIDSDKHelper25.getOAId(context, new OADIDSDKHelper25.OaidCallback() {
                        @Override
                        public final void onOaidResult(String oaid) {
                            OaidHelper.setOaid(oaid);
                            OaidHelper.notifyOaid(oaid);
                            OaidHelper.onOaidReady();
                        }
                    });
                }
                // Cleared right after the SDK request is issued, not when its callback fires, so a
                // later getOaid with an empty cache may start another task.
                OaidHelper.getOaidInitializing().set(false);
            }
        });
    }

}
