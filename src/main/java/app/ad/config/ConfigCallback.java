/*
 * Handles the result of the config request. On success it stores the raw response text, replaces
 * ConfigCache's map with the parsed entries, and switches the active config if the response has an
 * entry for the current config's uptime key. onError only hands the status and message to
 * K2JsBridge helpers and changes no state.
 */
package app.ad.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.x.q.NativeStringDecoder;

import app.cleanup.SdkState;
import app.cache.util.Logger2;
import app.cache.util.SpHelper;
import app.net.model2.MapResponse;
import app.net.util.Callback2;
import app.telemetry.model.DeviceInfo;
import app.util.bridge.K2JsBridge;
import app.util.crypto.Base64XorKt;

public class ConfigCallback implements Callback2 {

    public final ConfigCache cache;

    public ConfigCallback(ConfigCache cache) {
        this.cache = cache;
    }

    @Override
    public void onSuccess(Object data) {
        MapResponse response = (MapResponse) data;
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 49), Base64XorKt.decodeText(new byte[]{}, 255)+response.data.toString(), null);
        // 保存原始配置并刷新内存中的配置表
        try {
            String json = response.data.toString();
            if (!TextUtils.isEmpty(json)) {
                SpHelper prefsStore = cache.prefsStore;
                String key = NativeStringDecoder.decodeString(new byte[]{}, 69);
                prefsStore.prefs.edit().putString(key, json).apply();
            }
            // Clear then putAll makes the map mirror this response exactly; an exception ends this
            // block, but the config switch below still runs.
            cache.adConfigs.clear();
            cache.adConfigs.putAll(response.entries);
        } catch (Throwable ignored) {
        }
        // SdkState.sdkConfig must be non-null here; its uptime value names the entry to activate,
        // and an empty value or missing entry keeps the current config.
        String targetId = SdkState.sdkConfig.uptime;
        DeviceInfo currentConfig = TextUtils.isEmpty(targetId) ? null : response.entries.get(targetId);
        if (currentConfig != null) {
            // Both holders get the same object, so AdParamsApplier's defaults and outside
            // overrides then come from one entry.
            SdkState.sdkConfig = currentConfig;
            AdConfigManager.getInstance().adConfig = currentConfig;
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 201), NativeStringDecoder.decodeString(new byte[]{}, 231) + SdkState.sdkConfig.toString(), null);
        }
    }

    @Override
    public void onError(int status, String message, @Nullable Object data) {
        MapResponse response = (MapResponse) data;
        String tag = NativeStringDecoder.decodeString(new byte[]{}, 240);
        StringBuilder builder = new StringBuilder();
        K2JsBridge.appendDecodedInt(new byte[]{}, 123, builder, status);
        K2JsBridge.decodeString(new byte[]{}, 164, builder, message, tag, null);
    }
}
