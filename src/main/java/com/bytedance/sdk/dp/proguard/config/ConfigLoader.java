/*
 * Loads an SDK configuration record from a bundled asset, reconciles it with the cached copy, and
 * requests fresh configuration from the server. loadFromAssets reads and parses the asset.
 * applyConfig then prefers any entry already in ConfigCache under the same uptime key and
 * publishes the chosen record to SdkState.sdkConfig and the AdConfigManager singleton.
 * sendConfigRequest reads that shared SdkState.sdkConfig, so it only sends after a record with a
 * non-empty uptime has been published.
 */
package com.bytedance.sdk.dp.proguard.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.x.q.NativeStringDecoder;

import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

import app.ad.config.AdConfigManager;
import app.ad.config.ConfigCache;
import app.ad.config.ConfigCallback;
import app.ad.parse.AdConfigParser;
import app.ad.parse.ApiStringCallback;
import app.ad.parse.ResponseParser;
import app.cache.util.HashUtil;
import app.cache.util.IoUtils;
import app.cache.util.JsonUtils;
import app.cache.util.Logger2;
import app.cache.util.StorageUtils;
import app.cleanup.AppContextHolder;
import app.cleanup.SdkState;
import app.net.request.ReportRequest;
import app.net.util.StatReporter;
import app.net.util.UrlHelper;
import app.telemetry.model.DeviceInfo;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public class ConfigLoader {

    /**
     * Returns true only when the asset parses into a non-null record; any failure while opening,
     * reading or parsing is swallowed and yields false without touching shared state.
     */
    public static boolean loadFromAssets(Context context, @NonNull String filename) {
        DeviceInfo sdkConfig = null;
        boolean success = false;
        InputStream inputStream = null;
        try {
            // Prefer the stored application context over the one passed in
            Context ctx = AppContextHolder.appContext;
            inputStream = (ctx != null ? ctx : context).getAssets().open(filename);
            byte[] data = StorageUtils.readBytes(inputStream);
            // Bytes become text with the platform default charset.
            String jsonString = new String(data);
            sdkConfig = ResponseParser.parseItem(JsonUtils.parseObject(jsonString));
            if (sdkConfig != null) {
                success = true;
            }
        } catch (Throwable th) {
        } finally {
            if (inputStream != null) {
                IoUtils.close(inputStream);
            }
        }
        // applyConfig runs outside the try, so an exception it throws, such as from
        // requireNonNull, is not swallowed.
        if (success) {
            applyConfig(sdkConfig);
        }
        return success;
    }

    private static void applyConfig(DeviceInfo sdkConfig) {
        // A record without an uptime is neither cached nor published, yet loadFromAssets still
        // reports success for it.
        if (sdkConfig == null || TextUtils.isEmpty(sdkConfig.uptime)) {
            return;
        }
        ConfigCache localCache = ConfigCache.getInstance();
        Objects.requireNonNull(localCache);
        DeviceInfo cachedConfig;
        if (TextUtils.isEmpty(sdkConfig.uptime)) {
            cachedConfig = null;
        } else {
            cachedConfig = localCache.adConfigs.get(sdkConfig.uptime);
        }
        // A cached entry with the same uptime replaces the freshly parsed one, so the asset record
        // is used only when the cache holds nothing for that key.
        if (cachedConfig != null) {
            sdkConfig = cachedConfig;
        }
        SdkState.sdkConfig = sdkConfig;
        AdConfigManager adConfigManager = AdConfigManager.getInstance();
        adConfigManager.adConfig = sdkConfig;
    }

    public static void sendConfigRequest() {
        // Both guards log and return without sending when no record has been published or its
        // uptime is empty.
        if (SdkState.sdkConfig == null) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 239), Base64XorKt.decodeText(new byte[]{}, 231), null);
            return;
        }
        if (TextUtils.isEmpty(SdkState.sdkConfig.uptime)) {
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 18), Base64XorKt.decodeText(new byte[]{}, 114), null);
            return;
        }
        String[] uptimes = new String[]{SdkState.sdkConfig.uptime};
        ConfigCache localCache = ConfigCache.getInstance();
        Objects.requireNonNull(localCache);
        StatReporter statReporter = StatReporter.getInstance();
        Objects.requireNonNull(statReporter);

        ConfigCallback callback = new ConfigCallback(localCache);
        ReportRequest request = new ReportRequest();
        request.url = TextHelper.appendAndReturn(new byte[]{}, 200, new StringBuilder().append(UrlHelper.loadSetting()));
        request.addParam(NativeStringDecoder.decodeString(new byte[]{}, 212), Base64XorKt.decodeText(new byte[]{}, 218));
        request.addParam(Base64XorKt.decodeText(new byte[]{}, 108), HashUtil.randomId());
        Map<String, String> headers = AdConfigParser.buildRequestParams();
        // uptimes holds exactly one element, so the loop runs once and the header value is just
        // that uptime.
        StringBuilder uptimeString = new StringBuilder();
        int i = 0;
        while (i < 1) {
            uptimeString.append(uptimes[i]);
            if (i < 0) {
                uptimeString.append(NativeStringDecoder.decodeString(new byte[]{}, 128));
            }
            i++;
        }
        headers.put(NativeStringDecoder.decodeString(new byte[]{}, 232), uptimeString.toString());
        request.headers = headers;
        // The response passes through ApiStringCallback to the ConfigCallback bound to the same
        // cache instance.
        ApiStringCallback apiCallback = new ApiStringCallback(callback);
        request.enqueue(apiCallback);
    }
}
