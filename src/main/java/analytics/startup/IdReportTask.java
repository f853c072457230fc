/*
 * Periodic report task that builds a JSON body from the session header, adds a fresh UUID and the
 * limit-ad-tracking flag, compresses it and posts it to the configured host. The server reply is
 * parsed, cached and fed into the session through applyConfig. When that reports a new config with
 * a different token, the session may be reset and the timer task is dispatched again. The retry
 * delay schedule depends on the session mode, and the base interval depends on debug mode.
 */
package analytics.startup;

import android.app.Application;

import com.bytedance.applog.AppLog;

import app.sdk.api.AppConfig;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import app.sdk.api.ParamMode;
import app.sdk.api.RemoteConfig;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class IdReportTask extends ReportTask {
    public static final long[] NO_DELAYS =
    {};
    public static final long[] SHORT_DELAYS =
    {};
    public static final long[] LONG_DELAYS =
    {};

    @Override
    public long getInterval() {
        // 21600000 ms is 6 hours in debug mode, and 43200000 ms is 12 hours otherwise.
        return this.configHolder.appConfig.config.debugMode ? 21600000L : 43200000L;
    }

    @Override
    public long[] getIntervals() {
        long[] delays;
        // Mode 0 selects LONG_DELAYS, 1 selects SHORT_DELAYS and 2 selects NO_DELAYS; any other
        // mode is logged and falls back to SHORT_DELAYS.
        int mode = this.configHolder.session.getMode();
        if (mode != 0) {
            if (mode == 1) {
                delays = SHORT_DELAYS;
            } else if (mode != 2) {
                Logger2.log(Base64XorKt.decodeText(new byte[]{}, 165), null);
                delays = SHORT_DELAYS;
            } else {
                delays = NO_DELAYS;
            }
        } else {
            delays = LONG_DELAYS;
        }
        return delays;
    }

    @Override
    public String getName() {
        return NativeStringDecoder.decodeString(new byte[]{}, 211);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean upload() throws JSONException {
        Logger2.log(NativeStringDecoder.decodeString(new byte[]{}, 97) + Base64XorKt.decodeText(new byte[]{}, 102), null);
        JSONObject data = new JSONObject();
        EventManager configHolder = this.configHolder;
        JsonUtils taskState = configHolder.session;
        ConfigStore configStore = this.configHolder.appConfig;
        Objects.requireNonNull(configStore.config);
        JSONObject header = taskState.getHeader();
        // Without a session header nothing is sent: the method logs and falls through to return
        // false.
        if (header != null) {
            Objects.requireNonNull(configStore.config);
            JSONObject irId = new JSONObject();
            // Copying into a new object keeps the fields added below out of the session's own
            // header.
            IoUtils.copy(irId, header);
            Objects.requireNonNull(configStore.config);
            String uuid = UuidSupplier.uuidSupplier.get();
            irId.put(NativeStringDecoder.decodeString(new byte[]{}, 25), uuid);
            // The advertising ID lookup can throw; the failure is logged and the flag is simply
            // left out of the report.
            try {
                boolean enabled = AdvertisingIdClient.getAdvertisingIdInfo(configHolder.application).isLimitAdTrackingEnabled();
                Logger2.log(NativeStringDecoder.decodeString(new byte[]{}, 242) + enabled, null);
                irId.put(NativeStringDecoder.decodeString(new byte[]{}, 211), enabled);
            } catch (Throwable th) {
                Logger2.log(NativeStringDecoder.decodeString(new byte[]{}, 115), th);
            }
            data.put(Base64XorKt.decodeText(new byte[]{}, 58), irId);
            data.put(NativeStringDecoder.decodeString(new byte[]{}, 183), NativeStringDecoder.decodeString(new byte[]{}, 194));
            data.put(NativeStringDecoder.decodeString(new byte[]{}, 230), System.currentTimeMillis());
            Application appCtx = configHolder.application;
            RemoteConfig configStore2 = configHolder.getConfig();
            // The URL parameters come from a second getHeader call, and the host comes from the
            // remote config.
            String url = UrlParams.appendParams(appCtx, taskState.getHeader(), configStore2.host, true, ParamMode.PRIMARY);
            HashMap<String, String> headers = HttpHelper.buildHeaders();
            String response = null;
            // Any failure while compressing, building the URL or posting leaves response null, so
            // no config is applied and the method returns false.
            try {
                byte[] compressedData = DeviceIdUtils.compressString(data.toString());
                HttpClientAdapter netClient = AppLog.getNetClient();
                String safeUrl = HttpHelper.encryptUrl(url);
                response = ((HttpClientAdapter) netClient).post(safeUrl, compressedData, headers);
                Logger2.log(Base64XorKt.decodeText(new byte[]{}, 114) + response, null);
            } catch (Exception e) {
                Logger2.log(NativeStringDecoder.decodeString(new byte[]{}, 176), e);
                e.printStackTrace();
            }
            JSONObject body2 = null;
            if (response != null) {
                // A reply that does not parse leaves body2 null and takes the same false path; a
                // parsed reply is cached before its fields are read.
                try {
                    body2 = new JSONObject(response);
                    HttpHelper.cacheReport(body2);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger2.log(Base64XorKt.decodeText(new byte[]{}, 143) + response, e);
                }
            }
            if (body2 != null) {
                // Missing fields become empty strings rather than null before they reach
                // applyConfig.
                String mode = body2.optString(NativeStringDecoder.decodeString(new byte[]{}, 132), "");
                String string = body2.optString(Base64XorKt.decodeText(new byte[]{}, 21), "");
                String string2 = body2.optString(NativeStringDecoder.decodeString(new byte[]{}, 156), "");
                String string3 = body2.optString(Base64XorKt.decodeText(new byte[]{}, 237), "");
                String string4 = body2.optString(NativeStringDecoder.decodeString(new byte[]{}, 142), "");
                // The token is read before applyConfig runs, so the comparison below sees the
                // value from before this reply.
                String oldToken = taskState.getToken();
                boolean newConfig = taskState.applyConfig(body2, mode, string, string2, string3, string4);
                // This runs only for a new config whose third field differs from the earlier
                // token. It resets the session when networking is enabled, then always
                // re-dispatches the timer task.
                if (newConfig && !oldToken.equals(string2)) {
                    AppConfig appCfg = configHolder.appConfig.config;
                    boolean isEnable = appCfg != null && appCfg.netEnabled;
                    if (isEnable) {
                        taskState.reset(null);
                    }
                    configHolder.dispatchTask(configHolder.timerTask);
                }
                // The result is whatever applyConfig reported, even when the follow-up step above
                // was skipped.
                return newConfig;
            }
        } else {
            Logger2.log(NativeStringDecoder.decodeString(new byte[]{}, 151), null);
        }
        Logger2.log(Base64XorKt.decodeText(new byte[]{}, 1) + NativeStringDecoder.decodeString(new byte[]{}, 36), null);
        return false;
    }

    public IdReportTask(EventManager configHolder) {
        // The initial value for the superclass comes from a key in the session config and defaults
        // to 0 when that key is absent.
        super(configHolder, configHolder.session.config.optLong(NativeStringDecoder.decodeString(new byte[]{}, 185), 0L));
    }
}
