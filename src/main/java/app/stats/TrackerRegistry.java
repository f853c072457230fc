/*
 * Keeps one process-wide registry of analytics bridges keyed by a non-empty provider name, and
 * routes string lookups, requests and errors to the matching bridge. getInstance creates the
 * registry lazily. translate, track and reportError each log, find the bridge through getTracker
 * and swallow any Throwable, so an unknown provider or a failing bridge does not reach the caller.
 * Those three methods lock on the instance.
 */
package app.stats;

import android.text.TextUtils;

import com.x.q.NativeStringDecoder;

import app.api.contract.AnalyticsBridge;
import app.dp.core.impl.feature.cleanup.AdStatusHelper;
import app.log.util.Logger2;
import app.util.crypto.Base64XorKt;

import java.util.HashMap;
import java.util.Map;

import banner.model.HostResolver;
import banner.model.ParamsHolder;
import app.core.sdk.ui.list.base.ItemBase;

public class TrackerRegistry {
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built registry.
     */
    public static volatile TrackerRegistry sInstance;
    public Map<String, AnalyticsBridge> mTrackers = new HashMap<>();

    /**
     * Rejects a null config or an unset AdStatusHelper.RouteHandler, then requires a non-empty
     * config name; it does not change mTrackers.
     */
    public final void register(ItemBase config) {
        if (config == null) {
            throw new IllegalArgumentException(NativeStringDecoder.decodeString(new byte[]{}, 235));
        }
        if (AdStatusHelper.RouteHandler == null) {
            throw new IllegalArgumentException(NativeStringDecoder.decodeString(new byte[]{}, 17));
        }
        String provider = config.getName();
        checkKey(provider);
    }

    /**
     * Throws IllegalArgumentException for an empty name or a name with no entry; the routing
     * methods below catch it.
     */
    public final AnalyticsBridge getTracker(String provider) {
        checkKey(provider);
        if (mTrackers.get(provider) == null) {
            throw new IllegalArgumentException(NativeStringDecoder.decodeString(new byte[]{}, 150));
        }
        return mTrackers.get(provider);
    }

    public synchronized String translate(String str, String value) {
        Logger2.logFields(Base64XorKt.decodeText(new byte[]{}, 73), Base64XorKt.decodeText(new byte[]{}, 167), str, Base64XorKt.decodeText(new byte[]{}, 115), "");
        try {
            // Any failure, including an unregistered provider, falls through to returning value
            // unchanged.
            return getTracker(str).getString(value);
        } catch (Throwable e) {
        }
        return value;
    }

    public synchronized void track(String str, HostResolver jsRequest, ParamsHolder paramsHolder) {
        Logger2.logFields(NativeStringDecoder.decodeString(new byte[]{}, 72), Base64XorKt.decodeText(new byte[]{}, 193), str, Base64XorKt.decodeText(new byte[]{}, 196), "");
        try {
            getTracker(str).sendRequest(jsRequest, paramsHolder);
        } catch (Throwable th) {
        }
    }

    public synchronized void reportError(String str, HostResolver htmlRequest, Throwable exception) {
        Logger2.logFields(Base64XorKt.decodeText(new byte[]{}, 47), NativeStringDecoder.decodeString(new byte[]{}, 62), str, NativeStringDecoder.decodeString(new byte[]{}, 185), "");
        try {
            getTracker(str).onError(htmlRequest, exception);
        } catch (Throwable th) {
        }
    }

    public static TrackerRegistry getInstance() {
        if (sInstance == null) {
            synchronized (TrackerRegistry.class) {
                if (sInstance == null) {
                    sInstance = new TrackerRegistry();
                }
            }
        }
        return sInstance;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both are rejected.
     */
    public final void checkKey(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException(Base64XorKt.decodeText(new byte[]{}, 0));
        }
    }
}
