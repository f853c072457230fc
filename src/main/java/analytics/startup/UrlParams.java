/*
 * Builds the common set of request parameters that an analytics client attaches to its server
 * calls, and merges them into URLs. fillCommonParams gathers these parameters into a map supplied
 * by the caller, from several sources: device properties, values read from a JSON header (or from
 * AppLog's header when that JSON is null, through getJsonValue), the app info from
 * AppLog.getAppContext(), an optional extraParamsProvider and, in new-user mode, AdBase's extra
 * params. appendParams runs that fill into a fresh map and adds each entry to a URL's query
 * string. getUrls applies appendParams in SECONDARY mode to every configured params or headers URL
 * and then passes each result through HttpHelper.filterQuery.
 */
package analytics.startup;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.applog.AppLog;
import com.encoded.strings.StringDecoder;

import app.core.text.codec.impl.TextDecoder;
import app.sdk.api.ParamMode;
import app.sdk.api.ParamsProvider;
import app.sdk.api.RemoteConfig;
import app.sdk.device.info.DeviceIdentity;
import app.util.device.info.ScreenInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * URL 参数注入和 header 构建。
 */
public class UrlParams {

    /**
     * Each spec copies the value under jsonKey, cast to valueType, into the header map as a string
     * under headerName; fillCommonParams walks the specs in array order.
     */
    public static final ParamSpec[] paramSpecs = {};

    /**
     * Read on every fillCommonParams call; it is volatile so that a provider set on another thread
     * is seen without locking.
     */
    public static volatile ParamsProvider extraParamsProvider;

    /**
     * Returns the value under key cast to cls, or defaultValue when the key is absent, cls is null
     * or the cast fails. A null json is not an error: the lookup goes to AppLog's own header
     * instead.
     */
    @Nullable
    public static <T> T getJsonValue(JSONObject json, String key, T defaultValue, Class<T> cls) {
        if (json == null) {
            return AppLog.getHeaderValue(key, defaultValue, cls);
        }
        Object value = json.opt(key);
        T result = null;
        if (value != null && cls != null) {
            try {
                // A value of another type, for example an Integer asked for as String, throws
                // ClassCastException here; it is logged and the method falls through to
                // defaultValue.
                result = cls.cast(value);
            } catch (Throwable e) {
                Logger2.logError(StringDecoder.decode(new byte[]{}, 60), e);
            }
        }
        if (result != null) {
            return result;
        }
        return defaultValue;
    }

    /**
     * Pairs a JSON source key with the header name and expected value type used by
     * fillCommonParams.
     */
    public static class ParamSpec {
        public final String headerName;
        public final String jsonKey;
        public final Class valueType;

        /**
         * Note that the argument order is jsonKey first, then headerName, unlike the order in
         * which the fields are declared.
         */
        public ParamSpec(String jsonKey, String headerName, Class valueType) {
            this.jsonKey = jsonKey;
            this.headerName = headerName;
            this.valueType = valueType;
        }
    }

    /**
     * Returns url unchanged when context is null or url is empty. Otherwise it gathers the common
     * params for mode and appends them to the query.
     */
    public static String appendParams(Context context, JSONObject json, String url, boolean includeSnapshot, ParamMode mode) {
        if (context == null || TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Set<String> existingParams = uri.getQueryParameterNames();
        Uri.Builder builder = uri.buildUpon();
        Map<String, String> newParams = new HashMap<>();
        fillCommonParams(context, json, includeSnapshot, newParams, mode);
        for (Map.Entry<String, String> entry : newParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Null or empty values, such as a missing Build.MODEL, are dropped here. HashMap
            // iteration means the order of the appended parameters is not fixed.
            if (!existingParams.contains(key) && !TextUtils.isEmpty(value)) {
                builder.appendQueryParameter(key, entry.getValue());
            }
        }
        return builder.build().toString();
    }

    /**
     * Produces one URL per configured entry, in the same order, taking them from config.params
     * when isParams is true and from config.headers otherwise.
     */
    public static String[] getUrls(EventManager mgr, JSONObject json, boolean isParams) {
        RemoteConfig config = mgr.getConfig();
        String[] configUrls = isParams ? config.params : config.headers;
        String[] result = new String[configUrls.length];
        boolean compressEnabled = AppLog.getEncryptAndCompress();
        for (int i = 0; i < result.length; i++) {
            result[i] = configUrls[i];
            if (compressEnabled) {
                // The suffix is added before appendParams so that generated parameters land after
                // it in the final query.
                result[i] = result[i] + StringDecoder.decode(new byte[]{}, 190);
            }
            // includeSnapshot is always true here, and SECONDARY mode leaves out the PRIMARY-only
            // identifiers.
            result[i] = appendParams(mgr.application, json, result[i], true, ParamMode.SECONDARY);
            result[i] = HttpHelper.filterQuery(result[i], HttpHelper.defaultHeaders);
        }
        return result;
    }

    /**
     * Does nothing when context, headerMap or mode is null. Later puts replace earlier ones under
     * the same key, and the provider step only fills gaps.
     */
    public static void fillCommonParams(Context context, JSONObject json, boolean includeSnapshot, Map<String, String> headerMap, ParamMode mode) {
        if (context == null) {
            return;
        }
        if (headerMap == null || mode == null) {
            return;
        }
        String nowString = String.valueOf(System.currentTimeMillis());
        headerMap.put(StringDecoder.decode(new byte[]{}, 65), nowString);
        headerMap.put(TextDecoder.decode(new byte[]{}, 179), StringDecoder.decode(new byte[]{}, 58));
        if (includeSnapshot) {
            headerMap.put(StringDecoder.decode(new byte[]{}, 225), TextDecoder.decode(new byte[]{}, 134));
        }
        String screenSize = ScreenInfo.getScreenSize(context);
        if (!TextUtils.isEmpty(screenSize)) {
            headerMap.put(TextDecoder.decode(new byte[]{}, 187), screenSize);
        }
        int dpi = ScreenInfo.getDensity(context);
        if (dpi > 0) {
            String dpiStr = String.valueOf(dpi);
            headerMap.put(StringDecoder.decode(new byte[]{}, 234), dpiStr);
        }
        // Build fields can be null; HashMap accepts a null value, and appendParams skips it.
        String model = Build.MODEL;
        headerMap.put(TextDecoder.decode(new byte[]{}, 47), model);
        String brand = Build.BRAND;
        headerMap.put(StringDecoder.decode(new byte[]{}, 220), brand);
        String language = context.getResources().getConfiguration().locale.getLanguage();
        headerMap.put(TextDecoder.decode(new byte[]{}, 12), language);
        String dpiStr2 = String.valueOf(Build.VERSION.SDK_INT);
        headerMap.put(TextDecoder.decode(new byte[]{}, 127), dpiStr2);
        String version = Build.VERSION.RELEASE;
        // Caps the release string at 10 characters, so "12.1.0-beta-xyz" becomes "12.1.0-bet".
        if (version != null && version.length() > 10) {
            version = version.substring(0, 10);
        }
        headerMap.put(TextDecoder.decode(new byte[]{}, 179), version);
        String imei = DeviceIdentity.getImei(context);
        if (!TextUtils.isEmpty(imei)) {
            headerMap.put(TextDecoder.decode(new byte[]{}, 175), imei);
        }
        for (ParamSpec spec : paramSpecs) {
            Object value = getJsonValue(json, spec.jsonKey, null, spec.valueType);
            if (value != null) {
                headerMap.put(spec.headerName, value.toString());
            }
        }
        // The default "" keeps udid non-null; the second key is tried only when the first yields
        // nothing.
        String udid = getJsonValue(json, StringDecoder.decode(new byte[]{}, 154), "", String.class);
        if (TextUtils.isEmpty(udid)) {
            udid = getJsonValue(json, StringDecoder.decode(new byte[]{}, 119), "", String.class);
        }
        if (!TextUtils.isEmpty(udid)) {
            headerMap.put(TextDecoder.decode(new byte[]{}, 98), udid);
        }
        String ssid = getJsonValue(json, TextDecoder.decode(new byte[]{}, 250), null, String.class);
        if (!TextUtils.isEmpty(ssid)) {
            headerMap.put(TextDecoder.decode(new byte[]{}, 132), ssid);
        }
        boolean isTracingEnabled = PrefsFlags.isEnabled(context);
        // Session, user and OAID values are added only in PRIMARY mode, and the session and
        // user-key pair additionally needs PrefsFlags.isEnabled.
        ParamMode paramMode = ParamMode.PRIMARY;
        if (mode == paramMode) {
            if (isTracingEnabled) {
                String session_id = getJsonValue(json, TextDecoder.decode(new byte[]{}, 133), null, String.class);
                String user_key = getJsonValue(json, TextDecoder.decode(new byte[]{}, 166), null, String.class);
                if (!TextUtils.isEmpty(session_id)) {
                    headerMap.put(TextDecoder.decode(new byte[]{}, 250), session_id);
                }
                if (StringUtils.isValid(user_key)) {
                    headerMap.put(TextDecoder.decode(new byte[]{}, 1), user_key);
                }
            }
            String user_unique_id = getJsonValue(json, StringDecoder.decode(new byte[]{}, 236), null, String.class);
            if (!TextUtils.isEmpty(user_unique_id)) {
                headerMap.put(TextDecoder.decode(new byte[]{}, 222), user_unique_id);
            }
        }
        String user_agent = getJsonValue(json, TextDecoder.decode(new byte[]{}, 233), null, String.class);
        if (!TextUtils.isEmpty(user_agent)) {
            headerMap.put(TextDecoder.decode(new byte[]{}, 241), user_agent);
        }
        if (mode == paramMode) {
            String oaId = getJsonValue(json, StringDecoder.decode(new byte[]{}, 103), null, String.class);
            if (!TextUtils.isEmpty(oaId)) {
                headerMap.put(StringDecoder.decode(new byte[]{}, 44), oaId);
            }
        }
        // When AppLog has no app context, none of the ABI, channel, version or device fields are
        // added.
        AppInfoSource appInfoSource = AppLog.getAppContext();
        if (appInfoSource != null) {
            String abi = String.valueOf(appInfoSource.getAbi());
            headerMap.put(StringDecoder.decode(new byte[]{}, 62), abi);
            String channel = appInfoSource.getChannel();
            // Falls back to the default channel when the configured channel is empty; if both are
            // empty, no channel key is written.
            if (TextUtils.isEmpty(channel)) {
                channel = appInfoSource.getDefaultChannel();
            }
            if (!TextUtils.isEmpty(channel)) {
                headerMap.put(TextDecoder.decode(new byte[]{}, 57), channel);
            }
            String clientUdid = appInfoSource.getClientUdid();
            if (!TextUtils.isEmpty(clientUdid)) {
                headerMap.put(TextDecoder.decode(new byte[]{}, 84), clientUdid);
            }
            String vcStr = String.valueOf(appInfoSource.getVersionCode());
            headerMap.put(StringDecoder.decode(new byte[]{}, 109), vcStr);
            String iid = appInfoSource.getDeviceId();
            if (!TextUtils.isEmpty(iid)) {
                headerMap.put(TextDecoder.decode(new byte[]{}, 211), iid);
            }
            String updateVcStr = String.valueOf(appInfoSource.getUpdateVersionCode());
            headerMap.put(TextDecoder.decode(new byte[]{}, 73), updateVcStr);
            String mcStr = String.valueOf(appInfoSource.getManifestVersionCode());
            headerMap.put(StringDecoder.decode(new byte[]{}, 112), mcStr);
            String mcc = appInfoSource.getSimRegion();
            if (!TextUtils.isEmpty(mcc)) {
                headerMap.put(StringDecoder.decode(new byte[]{}, 236), mcc);
            }
            String appName = appInfoSource.getAppName();
            if (!TextUtils.isEmpty(appName)) {
                headerMap.put(TextDecoder.decode(new byte[]{}, 115), appName);
            }
            String versionCode = String.valueOf(appInfoSource.getVersionCode());
            if (!TextUtils.isEmpty(versionCode)) {
                headerMap.put(TextDecoder.decode(new byte[]{}, 125), versionCode);
            }
            String versionName = appInfoSource.getVersionName();
            if (!TextUtils.isEmpty(versionName)) {
                headerMap.put(StringDecoder.decode(new byte[]{}, 194), versionName);
            }
            // A timestamp of zero or below is treated as unset and left out.
            long clientTimeMills = appInfoSource.getLegacyTimestamp();
            if (clientTimeMills > 0) {
                headerMap.put(StringDecoder.decode(new byte[]{}, 184), String.valueOf(clientTimeMills));
            }
        }
        try {
            Map<String, String> extraParams = null;
            // A provider that throws, or returns null or an empty map, adds nothing; the exception
            // is logged, and the params collected so far remain in headerMap.
            if (extraParamsProvider != null) {
                extraParams = extraParamsProvider.buildParams(mode);
            }
            // Provider params never override keys that are already set.
            if (extraParams != null && !extraParams.isEmpty()) {
                for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                    if (entry != null) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) && !headerMap.containsKey(key)) {
                            headerMap.put(key, value);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 42), e);
        }
        // This runs last and uses putAll, so AdBase's entries replace any existing keys with the
        // same names, unlike the provider step above.
        if (AppLog.isNewUserMode(context)) {
            headerMap.putAll(AdBase.getInstance(context).extraParams);
        }
    }
}
