/*
 * Sends a one-time device report over HTTP and passes the reply to ConfigStore. uploadDeviceInfo
 * puts the device model, the OS release, a key from VodManager and fixed values into a map. It
 * URL-encodes the non-empty entries into a query string and fetches the resulting URL on a new
 * thread. A config object taken from the JSON reply goes to
 * ConfigStore.Holder.INSTANCE.loadConfig. Four failures call scheduleRetry: an empty reply, a
 * JSONException, a missing config, or a config that loadConfig rejects. scheduleRetry hands the
 * reporter to a SchedulerTask five seconds later.
 */
package app.config2;

import android.os.Build;
import android.text.TextUtils;

import app.net.logging.facade.LogFacade;
import app.util.crypto.Base64XorKt;
import app.vod.config.VodManager;
import com.x.q.NativeStringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only instance is SingletonHolder.INSTANCE, because the constructor is private; the JVM
 * creates it when the holder class is first initialized.
 */
public class DeviceReporter {

    public static class SingletonHolder {
        public static final DeviceReporter INSTANCE = new DeviceReporter();
    }

    private DeviceReporter() {

    }


    /**
     * Returns at once. The request and the reply handling run on a new thread, so the caller sees
     * neither the result nor any exception from them.
     */
    public void uploadDeviceInfo() {

        String requestPrefix = NativeStringDecoder.decodeString(new byte[]{}, 149);

        // Entries whose value is null or empty are dropped later by the isEmpty check and never
        // reach the URL. That includes the two empty and the two null entries put here.
        Map<String, String> params = new HashMap<>();
        params.put(Base64XorKt.decodeText(new byte[]{}, 173), NativeStringDecoder.decodeString(new byte[]{}, 74));
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 181), VodManager.getDefaultKey());
        params.put(Base64XorKt.decodeText(new byte[]{}, 17), "");
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 226), "");
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 150), Build.MODEL);
        params.put(Base64XorKt.decodeText(new byte[]{}, 195), Build.VERSION.RELEASE);
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 159), Base64XorKt.decodeText(new byte[]{}, 185));
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 228), null);
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 234), null);

        StringBuilder sb = new StringBuilder();
        try {
            // HashMap iteration order is unspecified, so the order of the pairs in the query
            // string is not fixed. A separator string is appended before each pair, including the
            // first.
            for (String key : params.keySet()) {
                if (!TextUtils.isEmpty(params.get(key))) {
                    // URLEncoder throws UnsupportedEncodingException only for an unknown charset
                    // name. The catch then keeps whatever pairs were appended before the failure.
                    String enValue = URLEncoder.encode(params.get(key), Base64XorKt.decodeText(new byte[]{}, 203));
                    sb.append(NativeStringDecoder.decodeString(new byte[]{}, 191));
                    sb.append(key);
                    sb.append(NativeStringDecoder.decodeString(new byte[]{}, 208));
                    sb.append(enValue);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String paramStr = null;
        // If no value survived, paramStr stays null and the thread is started with a null URL.
        // Otherwise substring(1) drops the first character of the joined pairs before they are
        // formatted after requestPrefix.
        if (sb.length() != 0) {
            paramStr = String.format(NativeStringDecoder.decodeString(new byte[]{}, 158), requestPrefix, sb.substring(1));
        }

        // Copied into a final local so that the anonymous Runnable can capture it.
        final String requestUrl = paramStr;
        new Thread(new Runnable() {

            @Override
            public void run() {
                String result = HttpUtils.fetchUrl(requestUrl);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A reply without this key is handled as an error. The nested objects are
                        // read and discarded. If either is missing, getJSONObject throws
                        // JSONException, and the catch below also turns that into a retry.
                        if (!jsonObject.has(Base64XorKt.decodeText(new byte[]{}, 56))) {
                            JSONObject jsonError = jsonObject.getJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 12));
                            jsonError.getJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 237)).toString();
                            LogFacade.infoFormatted(NativeStringDecoder.decodeString(new byte[]{}, 86), NativeStringDecoder.decodeString(new byte[]{}, 251));
                            // decoded values are not used
                            Base64XorKt.decodeText(new byte[]{}, 30);
                            Base64XorKt.decodeText(new byte[]{}, 156);
                            NativeStringDecoder.decodeString(new byte[]{}, 60);
                            scheduleRetry(DeviceReporter.this);
                            return;
                        }

                        JSONObject configJson = (JSONObject) jsonObject.get(NativeStringDecoder.decodeString(new byte[]{}, 250));
                        if (configJson == null) {
                            LogFacade.infoFormatted(Base64XorKt.decodeText(new byte[]{}, 169), Base64XorKt.decodeText(new byte[]{}, 125));
                            scheduleRetry(DeviceReporter.this);
                            return;
                        }

                        // A false result from loadConfig counts as a failure and schedules another
                        // attempt. A true result ends the cycle with no further call.
                        if (!ConfigStore.Holder.INSTANCE.loadConfig(configJson)) {
                            scheduleRetry(DeviceReporter.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        scheduleRetry(DeviceReporter.this);
                    }

                } else {
                    LogFacade.infoFormatted(NativeStringDecoder.decodeString(new byte[]{}, 234), Base64XorKt.decodeText(new byte[]{}, 66));
                    scheduleRetry(DeviceReporter.this);
                }
            }
        }).start();

    }

    // Runs a SchedulerTask for the reporter after five seconds.
    public static void scheduleRetry(DeviceReporter reporter) {
        Objects.requireNonNull(reporter);
        // A new Timer is created on every call and not stored. Nothing here can cancel a pending
        // retry, and repeated failures start one timer each.
        Timer timer = new Timer();
        timer.schedule(new SchedulerTask(reporter), 5000);
    }
}
